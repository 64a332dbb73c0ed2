/*
 * Shows a loading overlay with an optional message and hides it when loading stops. All visibility
 * and text changes go through updateText, which onLoadingChanged, onContentEnd and onError drive
 * with different arguments. The view starts hidden and attaches to whichever controller it is
 * given through setController. It detaches from that controller when it leaves the window.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;

import se.b17g.player.ui.AppResources;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

public class BufferingView
  extends RelativeLayout
  implements PlaybackListener {

  //--------------------------------------------------
  // Views
  //--------------------------------------------------

  private final TextView label;
  private PlaybackController controller;

  //--------------------------------------------------
  // Constructors
  //--------------------------------------------------

  public BufferingView(Context context) {
    this(context, null);
  }

  public BufferingView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public BufferingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    LayoutInflater.from(context).inflate(AppResources.Layout2.buffering_view, this);
    label = findViewById(AppResources.Id.buffering_label);
    setVisibility(GONE);
  }

  //--------------------------------------------------
  // Internals
  //--------------------------------------------------

  private void
  updateText(final boolean loading, final String info) {
    // When loading stops the view is hidden and its label is also cleared, so the next time it
    // shows it does not carry stale text.
    if (!loading) {
      this.setVisibility(GONE);
      label.setText("");
    } else {
      if (this.getVisibility() != VISIBLE) {
        setVisibility(VISIBLE);
      }
      // A null message is shown as an empty label instead of being passed on as null.
      final String error = (info == null) ? "" : info;
      label.setText(error);
    }
  }

  //--------------------------------------------------
  // Overrides
  //--------------------------------------------------

  @Override
  public void
  onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  //--------------------------------------------------
  // Controller
  //--------------------------------------------------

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

  //--------------------------------------------------
  // Listeners
  //--------------------------------------------------

  @Override
  public final void
  onLoadingChanged(final boolean loading,
                   final String info,
                   final int code) {

    // The error code is not used, and only the loading flag and the message affect the view.
    this.updateText(loading, info);
  }

  @Override
  public final void
  onContentEnd() {
    // When content ends the overlay is shown with an empty label.
    updateText(true, "");
  }

  @Override
  public void
  onError(ExoPlaybackException error) {
    // An error hides the overlay and clears its text.
    updateText(false, "");
  }
}
