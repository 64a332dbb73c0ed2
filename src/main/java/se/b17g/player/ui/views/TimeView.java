/*
 * Shows the playback time as text and registers itself with a Playback.PlaybackController as both
 * listener and controls. Playback callbacks keep flags for playing, ad playback, suppression and
 * nearing the end. onMediaInfo uses them to pick the full or short time string for non-live media
 * or the countdown string for live media, and the seek, ad and content-start callbacks use them to
 * show or hide the view. With hideWhenEmpty the view starts hidden and only dispatchSeekStart
 * shows it.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.ControlsView;
import se.b17g.player.ui.control.Playback;

public class TimeView extends RelativeLayout implements ControlsView, Playback.PlaybackListener {
  private static final String CLASS_NAME = "se.b17g.player.ui.views.TimeView";
  private Playback.PlaybackController presenter;
  private boolean isStarted = false;
  private boolean isNearEnd = false;
  private boolean hideWhenEmpty = false;
  private boolean isPlaying = false;
  private boolean isAdPlaying = false;
  private boolean isSuppressed = false;
  private final TextView timeText;
  private final TextView countdownText;
  private final String timeFormat;

  public TimeView(Context ctx) {
    this(ctx, null);
  }

  public TimeView(Context ctx, AttributeSet attrs) {
    this(ctx, attrs, 0);
  }

  public TimeView(Context ctx, AttributeSet attrs, int defStyle) {
    super(ctx, attrs, defStyle);
    LayoutInflater inflater = LayoutInflater.from(ctx);
    inflater.inflate(AppResources.Layout2.time_view, this);
    timeText = findViewById(AppResources.Id.time_text);
    countdownText = findViewById(AppResources.Id.countdown_text);
    countdownText.setVisibility(View.INVISIBLE);
    String timeFormat = null;
    TypedArray typedArray = ctx.getTheme().obtainStyledAttributes(attrs,
            AppResources.Styleable.TimeView, 0, 0);
    try {
      // Defaults to 20 and applies to both labels; TextView.setTextSize(float) takes it as sp.
      float timeTextSize = typedArray.getFloat(AppResources.Styleable.TimeView_textSize, 20f);
      timeText.setTextSize(timeTextSize);
      countdownText.setTextSize(timeTextSize);
      timeFormat = typedArray.getString(AppResources.Styleable.TimeView_timeFormat);
      hideWhenEmpty = typedArray.getBoolean(AppResources.Styleable.TimeView_hideWhenEmpty, false);
    } finally {
      typedArray.recycle();
    }
    if (hideWhenEmpty) {
      setVisibility(View.GONE);
    }
    this.timeFormat = timeFormat;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Unregisters so the controller stops calling into a detached view.
    if (presenter != null) {
      presenter.clearControls(this);
      presenter.removeListener(this);
    }
    presenter = null;
  }

  @Override
  public final void setController(Playback.PlaybackController presenter) {
    // Leaves the previous controller before joining the new one; null only detaches.
    if (this.presenter != null) {
      this.presenter.clearControls(this);
      this.presenter.removeListener(this);
    }
    this.presenter = presenter;
    if (this.presenter != null) {
      this.presenter.addListener(this);
      this.presenter.setControls(this);
    }
  }

  @Override
  public final void onPositionUpdate(boolean playing, long currentTime, long duration, long readyTime) {
    // Recomputed on every update: true while playing past 0 and either within 30 s of the end or
    // in an item under 3 minutes. E.g. 580000 of 600000 ms is near the end, as is any playing
    // point in a 120000 ms item.
    isNearEnd = false;
    if (duration > 0) {
      if (currentTime > 0 && playing) {
        if (currentTime > duration - 30000 || duration < 180000) {
          isNearEnd = true;
        }
      }
    }
  }

  @Override
  public final void onAdStateChanged(boolean suppressed, boolean preroll, boolean ending, String reason) {
    // Only a suppressed preroll hides the view; other states clear the flag without showing it
    // again.
    if (suppressed && preroll) {
      isSuppressed = true;
      setVisibility(View.GONE);
    } else {
      isSuppressed = false;
    }
  }

  @Override
  public final void onMediaInfo(boolean live, String fullShort, String full, String countdown) {
    // With hideWhenEmpty, text changes only while playing, and never while suppressed.
    if (!hideWhenEmpty || isPlaying) {
      if (!isSuppressed) {
        if (live) {
          // Near the end of live content the countdown moves to its own label and the time label
          // is hidden; otherwise the countdown string goes into the time label.
          if (isNearEnd) {
            countdownText.setText(countdown);
            countdownText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
          } else {
            countdownText.setVisibility(View.GONE);
            timeText.setText(countdown);
            timeText.setVisibility(View.VISIBLE);
          }
        } else {
          // A missing timeFormat or "0" selects the full string, any other value the short one.
          if (timeFormat == null || timeFormat.equals("0")) {
            timeText.setText(full);
          } else {
            timeText.setText(fullShort);
          }
        }
      }
    }
  }

  @Override
  public final void dispatchSeekStart(long playStartTime) {
    isPlaying = true;
    if (hideWhenEmpty) {
      // Stays hidden during an ad or a suppressed preroll.
      if (!isAdPlaying && !isSuppressed) {
        setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final void dispatchSeekEnd(long playStopTime) {
    isPlaying = false;
    if (hideWhenEmpty) {
      setVisibility(View.GONE);
    }
  }

  @Override
  public final void onAdChanged(AdBreak adBreak) {
    isAdPlaying = true;
    // Any ad break hides the view until content start or seek start shows it again.
    setVisibility(View.GONE);
  }

  @Override
  public void onVideoContentStart() {
    isAdPlaying = false;
    // With hideWhenEmpty, showing is left to dispatchSeekStart.
    if (!hideWhenEmpty) {
      if (!isSuppressed) {
        setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Ignored; visibility follows the other callbacks.
   */
  @Override
  public final void onPlaybackStateChanged(int state, boolean visible, boolean waiting) {};
}
