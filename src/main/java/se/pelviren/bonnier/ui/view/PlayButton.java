package se.pelviren.bonnier.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.progress.PlayProgressDrawable;

/**
 * The round play button of the cards and detail pages, drawn with a PlayProgressDrawable. What a
 * click does is set by the owner through setOnClickListener.
 * <p/>
 * For a live event that has not started yet, setLiveStartTime takes the time left until the start.
 * The ring then fills up, once a second, until the event goes live and the ring is cleared.
 */
public class PlayButton extends View {

    private static final int DEFAULT_SIZE_DP = 48;
    private static final int STROKE_WIDTH_DP = 2;
    private static final long LIVE_TICK_MILLIS = 1000L;

    private final PlayProgressDrawable mDrawable;
    private final int mDefaultSize;

    /**
     * Elapsed-realtime of the live start, or 0 when no start is pending.
     */
    private long mLiveStartAt;
    /**
     * The time left when setLiveStartTime was called; the ring is full at the start.
     */
    private long mLiveWindow;

    private final Runnable mLiveTick = new Runnable() {
        @Override
        public void run() {
            updateLiveProgress();
        }
    };

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultSize = dpToPx(DEFAULT_SIZE_DP);

        mDrawable = new PlayProgressDrawable();
        mDrawable.setStrokeWidth(dpToPx(STROKE_WIDTH_DP));
        mDrawable.setPrimaryColor(Color.WHITE);
        mDrawable.setProgressColor(ContextCompat.getColor(context, R.color.mora));
        mDrawable.setSecondaryColor(ContextCompat.getColor(context, R.color.alpha_50_white));
        mDrawable.setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
        mDrawable.setCallback(this);

        setClickable(true);
        setFocusable(true);
    }

    /**
     * Takes the milliseconds left until a live event starts. Zero or less means it is live already
     * (or not a live event), and the ring stays empty.
     */
    public void setLiveStartTime(long timeLeftToLive) {
        removeCallbacks(mLiveTick);
        if (timeLeftToLive > 0) {
            mLiveStartAt = SystemClock.elapsedRealtime() + timeLeftToLive;
            mLiveWindow = timeLeftToLive;
        } else {
            mLiveStartAt = 0;
            mLiveWindow = 0;
        }
        updateLiveProgress();
    }

    private void updateLiveProgress() {
        final long timeLeft = mLiveStartAt - SystemClock.elapsedRealtime();
        if (mLiveStartAt == 0 || timeLeft <= 0) {
            mLiveStartAt = 0;
            mDrawable.setProgress(0f);
            return;
        }
        mDrawable.setProgress(1f - (float) timeLeft / mLiveWindow);
        postDelayed(mLiveTick, LIVE_TICK_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A recycled card picks up its countdown again where it is now.
        if (mLiveStartAt != 0) {
            updateLiveProgress();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLiveTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a 48dp button, plus padding.
        final int width = resolveSize(mDefaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        final int height = resolveSize(mDefaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDrawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawable.draw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mDrawable.isStateful()) {
            mDrawable.setState(getDrawableState());
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == mDrawable || super.verifyDrawable(who);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
