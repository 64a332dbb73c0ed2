/*
 * Stays gone until a pause ad image has loaded. When the controller reports a break at the
 * pause-ad position that has a url, the view asks the controller to load that url, passing itself
 * as both the target image view and the load callback. A successful load shows the view. A load
 * error, playWhenReady turning on, or the start of video content hides it. The view attaches
 * through setController and detaches when it leaves the window.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ads.AdPosition;
import se.b17g.player.ui.common.LoadCallback;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

/**
 * Shows the image of a pause ad while playback is paused. The controller loads the image from the
 * ad's url; the view shows once it has loaded and hides when playback goes on.
 */
public class PauseAdImageView
  extends ImageView
  implements PlaybackListener, LoadCallback {

  private PlaybackController controller;

  public PauseAdImageView(@NonNull Context context) {
    this(context, null);
  }

  public PauseAdImageView(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PauseAdImageView(@NonNull Context context,
                          @Nullable AttributeSet attributeSet,
                          int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    setVisibility(GONE);
  }

  @Override
  public final void
  onPauseAd(AdBreak breakPlaying) {
    // Breaks at any other position, or without a url, are ignored, and the current visibility
    // stays as it is.
    if (controller != null && breakPlaying != null
      && breakPlaying.position.equals(AdPosition.PAUSEAD) && breakPlaying.hasUrl()) {
      // The view is passed twice because it is both the ImageView and the LoadCallback.
      controller.setPoster(breakPlaying.url, this, this);
    }
  }

  @Override
  public final void
  onPlaybackStateChanged(int state, boolean playWhenReady, boolean loading) {
    // Only a resume hides the image. A pause-state change leaves it as it is, since showing waits
    // for onLoaded.
    if (playWhenReady) {
      setVisibility(GONE);
    }
  }

  @Override
  public void
  onVideoContentStart() {
    setVisibility(GONE);
  }

  @Override
  public final void
  onLoaded() {
    setVisibility(VISIBLE);
  }

  @Override
  public final void
  onError3() {
    // A failed load hides the view, so a broken image is never shown.
    setVisibility(GONE);
  }

  @Override
  public void
  onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (controller != null) {
      controller.detach(this);
    }
    controller = null;
  }

  @Override
  public final void
  setController(PlaybackController controller) {
    // The old controller is detached first, so pause ads from two controllers never mix.
    if (this.controller != null) {
      this.controller.detach(this);
    }
    this.controller = controller;
    if (this.controller != null) {
      this.controller.attach(this);
    }
  }
}
