package se.pelviren.bonnier.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

import se.pelviren.bonnier.R;

/**
 * Counts down to the start of a live event, for example "Starts in 03:12:05", and stops at
 * 00:00:00. The time left is given in milliseconds through setTimeMilliSeconds.
 */
public class CountDownTimerView extends AppCompatTextView {

    private static final long TICK_MILLIS = 1000L;

    private CountDownTimer mTimer;
    /**
     * Kept so that the countdown can start again when the view is attached after a detach.
     */
    private long mEndAt;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts a new countdown from the given number of milliseconds, written as a decimal string
     * such as "3600000". Null stops the countdown and clears the text.
     */
    public void setTimeMilliSeconds(String timeMilliSeconds) {
        cancelTimer();
        if (timeMilliSeconds == null) {
            mEndAt = 0;
            setText(null);
            return;
        }
        final long millis = Long.parseLong(timeMilliSeconds);
        mEndAt = System.currentTimeMillis() + millis;
        startTimer(millis);
    }

    private void startTimer(long millis) {
        showTimeLeft(millis);
        if (millis <= 0) {
            return;
        }
        mTimer = new CountDownTimer(millis, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTimeLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTimeLeft(0);
            }
        };
        mTimer.start();
    }

    private void showTimeLeft(long millis) {
        final long totalSeconds = Math.max(0, millis) / 1000;
        final String time = String.format(Locale.US, "%02d:%02d:%02d",
                totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60);
        setText(getResources().getString(R.string.countdown_starts_in, time));
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEndAt != 0 && mTimer == null) {
            startTimer(mEndAt - System.currentTimeMillis());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
