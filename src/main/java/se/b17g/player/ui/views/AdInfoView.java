/*
 * Displays ad information over the player. It shows a seconds-left countdown while the first
 * pending ad of a break plays, and a fixed text for a pause ad. It starts hidden and is shown only
 * by onAdChanged or onPauseAd. Playback state changes and the start of content hide it again.
 * adPosition links the callbacks: onProgress updates the countdown only while the view is visible
 * and adPosition is 1.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ads.AdPosition;
import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

public class AdInfoView
  extends RelativeLayout
  implements PlaybackListener {

  private final TextView label;
  /**
   * Both counters are -1 when no ad break is active. onVideoContentStart resets them to -1.
   */
  private int adIndex = -1;
  private int adPosition = -1;

  //--------------------------------------------------
  // Controller
  //--------------------------------------------------
  private PlaybackController controller;

  //--------------------------------------------------
  // Constructors
  //--------------------------------------------------

  public AdInfoView(@NonNull Context context) {
    this(context, null);
  }

  public AdInfoView(@NonNull Context context,
                    @Nullable AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public AdInfoView(@NonNull Context context,
                    @Nullable AttributeSet attributeSet,
                    int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    LayoutInflater.from(context).inflate(AppResources.Layout2.ad_info_view, this);
    label = findViewById(AppResources.Id.ad_info_label);
    this.setVisibility(GONE);
  }

  //--------------------------------------------------
  // Listeners
  //--------------------------------------------------

  @Override
  public final void
  onAdChanged(final AdBreak breakPlaying) {

    // A null break is ignored, so the view keeps its current state.
    if (breakPlaying != null) {
      adIndex = breakPlaying.index + 1;
      // The view appears only when pendingCount is exactly 1. Other counts update the fields but
      // leave the visibility as it is.
      adPosition = breakPlaying.pendingCount;

      if (adPosition == 1) {
        label.setText("");
        setVisibility(VISIBLE);
      }
    }
  }

  @Override
  public final void
  onPauseAd(AdBreak breakPlaying) {
    // Breaks at any position other than PAUSEAD are ignored here.
    if (breakPlaying != null &&
      breakPlaying.position.equals(AdPosition.PAUSEAD)) {
      String pauseString = getResources().getString(AppResources.Strings.pause_ad);
      label.setText(pauseString);
      setVisibility(VISIBLE);
    }
  }

  @Override
  public final void
  onPlaybackStateChanged(int state, boolean playWhenReady, boolean loading) {

    // Any non-loading change to ENDED, READY or BUFFERING hides the view, but STATE_IDLE leaves it
    // as it is.
    if (!loading && (state == ExoPlayer.STATE_ENDED ||
                     state == ExoPlayer.STATE_READY ||
                     state == ExoPlayer.STATE_BUFFERING)) {
      setVisibility(GONE);
    }

  }

  @Override
  public final void
  onProgress(long currentPosition, long duration) {
    boolean visible = getVisibility() == VISIBLE;

    // The countdown needs both conditions, so it stops updating once the view is hidden.
    if (visible && adPosition == 1) {
      long remainder = duration - currentPosition;

      // A non-positive remainder, such as when the position has reached the duration, leaves the
      // last text in place.
      if (remainder > 0) {
        // The cast to int happens before the division. For example, duration 30000 and position
        // 24500 give a remainder of 5500, then 5500 / 1000 = 5, which also picks the plural form
        // for 5.
        int sec = (int) remainder / 1000;
        String adLabel = getResources().getQuantityString(AppResources.Plurals.ad_seconds_left, sec, sec);

        label.setText(adLabel);
      }
    }
  }

  @Override
  public void
  onVideoContentStart() {
    adPosition = -1;
    adIndex = -1;
    setVisibility(GONE);
  }

  //--------------------------------------------------
  // Controller
  //--------------------------------------------------

  @Override
  public void
  onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Detaching from the controller stops it from delivering events to a view that is no longer on
    // screen.
    if (controller != null) {
      controller.detach(this);
    }
    controller = null;
  }

  @Override
  public final void
  setController(PlaybackController controller) {
    // The view leaves the old controller before it joins the new one, so it is never attached to
    // two controllers. Passing null only detaches it.
    if (this.controller != null) {
      this.controller.detach(this);
    }
    this.controller = controller;
    if (this.controller != null) {
      this.controller.attach(this);
    }
  }
}
