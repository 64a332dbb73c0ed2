/*
 * Provides an overlay that fades in and out with the player controls, driven by onShow and onHide.
 * Two 400 ms alpha animations each have a listener that sets the visibility, so the view becomes
 * VISIBLE when a fade starts and GONE only when the fade-out ends. The autoShow flag comes from
 * bit 8 of the controller state. While it is false, onShow does nothing and onHide hides the view
 * at once. The view starts hidden and attaches to whichever controller setController gives it.
 */
package se.b17g.player.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import se.b17g.player.ui.BitFlags;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

public class ClientOverlayView
  extends FrameLayout
  implements PlaybackListener {

  //--------------------------------------------------
  // Fields
  //--------------------------------------------------

  private PlaybackController controller;
  private final AnimatorSet showAnimator;
  private final AnimatorSet hideAnimator;
  private boolean autoShow;

  //--------------------------------------------------
  // Constructors
  //--------------------------------------------------

  public ClientOverlayView(Context context) {
    this(context, null);
  }

  public ClientOverlayView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public ClientOverlayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // autoShow starts true, so onShow can fade the overlay in before any controller state arrives.
    autoShow = true;
    this.setVisibility(GONE);

    ObjectAnimator fadeIn =
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(400);
    AnimatorSet set1 = new AnimatorSet();
    set1.play(fadeIn);
    showAnimator = set1;

    ObjectAnimator fadeOut =
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(400);
    AnimatorSet set2 = new AnimatorSet();
    set2.play(fadeOut);
    hideAnimator = set2;

    // listen for animation events
    showAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public final void
      onAnimationRepeat(Animator animation) {

      }

      @Override
      public final void
      onAnimationStart(Animator animation) {
        setVisibility(VISIBLE);
      }

      @Override
      public final void
      onAnimationEnd(Animator animation) {
        setVisibility(VISIBLE);
      }

      @Override
      public final void
      onAnimationCancel(Animator animation) {

      }
    });

    hideAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public final void
      onAnimationRepeat(Animator animation) {
      }

      @Override
      public final void
      onAnimationStart(Animator animation) {
        // The view is set VISIBLE when the fade-out starts, so it stays on screen while the alpha
        // drops and becomes GONE only in onAnimationEnd.
        setVisibility(VISIBLE);
      }

      @Override
      public final void
      onAnimationEnd(Animator animation) {
        setVisibility(GONE);
      }

      @Override
      public final void
      onAnimationCancel(Animator animation) {

      }
    });
  }

  //--------------------------------------------------
  // Internals
  //--------------------------------------------------

  private boolean
  isOverlayVisible() {
    return this.getVisibility() == VISIBLE;
  }
  //--------------------------------------------------
  // Listeners
  //--------------------------------------------------

  @Override
  public final void
  onShow() {
    if (!autoShow) {
      return;
    }

    // The fade-in starts only from a non-visible state, so repeated onShow calls do not restart
    // it. Cancelling the fade-out first stops the two animations from both driving alpha.
    if (!isOverlayVisible()) {
      hideAnimator.cancel();
      showAnimator.start();
    }
  }

  @Override
  public final void
  onHide() {
    // When auto-show is off, or the view is already hidden, it is set GONE at once without a fade.
    if (autoShow && isOverlayVisible()) {
      showAnimator.cancel();
      hideAnimator.start();
    } else {
      setVisibility(GONE);
    }
  }

  //--------------------------------------------------
  // Controller
  //--------------------------------------------------

  @Override
  public void
  onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (this.controller != null) {
      this.controller.detach(this);
    }
    this.controller = null;
  }

  @Override
  public final void
  setController(PlaybackController controller) {
    // The view detaches from the previous controller first, so it never listens to two controllers
    // at once. Passing null only detaches it.
    if (this.controller != null) {
      this.controller.detach(this);
    }
    this.controller = controller;
    if (this.controller != null) {
      this.controller.attach(this);
    }
  }

  @Override
  public final void
  onPlaybackState(int controllerState) {
    // The overlay may show only while flag 8 is set. When the flag is cleared the overlay is
    // hidden at once, whether or not a fade is running.
    autoShow = BitFlags.hasFlag(controllerState, 8);
    if (!autoShow) {
      this.setVisibility(GONE);
    }
  }
}
