/*
 * Shows a title and a time-to-start countdown while a stream has not started, and hides itself
 * when a playback state change arrives. The controller pushes onMarker updates after setController
 * registers the view, and detaching unregisters it.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.control.Playback;
import se.b17g.player.util.DebugLog;

public class StreamNotStartedView extends RelativeLayout implements Playback.PlaybackListener {

    private final TextView titleText;
    private final TextView countdownText;

    private Playback.PlaybackController listener;

    public StreamNotStartedView(@NonNull Context context) {
        this(context, null);
    }

    public StreamNotStartedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, NO_ID);
    }

    public StreamNotStartedView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View screen = LayoutInflater.from(context).inflate(AppResources.Layout2.streamNotStartedView, this);
        titleText = screen.findViewById(AppResources.Id.streamNotStartedTitle);
        countdownText = screen.findViewById(AppResources.Id.streamNotStartedCountdown);
        setVisibility(View.GONE);
    }

    @Override
    public final void onMarker(String title, long timeToStart) {
        "onCountDownToStart ".concat(String.valueOf(timeToStart));
        DebugLog.debug("CountdownView");
        // timeToStart is in milliseconds, and one second or less hides the view. Example: 90500
        // becomes 90 seconds and shows as 01:30.
        if (timeToStart > 1000) {
            titleText.setText(title);
            final String text = DateUtils.formatElapsedTime(timeToStart / 1000);
            countdownText.setText(text);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int status, boolean isStartoverPlaying,
                                     boolean isLiveUserStream) {
        // Any state change hides the view; the arguments are not used.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on detach so the controller stops sending markers to this view.
        if (listener != null) {
            listener.clearControls(this);
            listener = null;
        }
    }

    @Override
    public final void setController(Playback.PlaybackController listener) {
        // Replaces the old registration with the new one; null only unregisters.
        if (this.listener != null) {
            this.listener.clearControls(this);
        }
        this.listener = listener;
        if (this.listener != null) {
            this.listener.setControls(this);
        }
    }
}
