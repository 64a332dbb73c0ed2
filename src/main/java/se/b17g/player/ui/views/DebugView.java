/*
 * While enabled, rewrites its text on every position update with the label that
 * TrackLabelFormatter gives for the current video format, read from the controller's media source.
 * Visibility follows the enabled flag exactly. The view registers as a playback listener through
 * setController, and it leaves that controller when it is replaced or when the view is taken off
 * the window.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;

import se.b17g.player.playback2.PlaybackInfo;
import se.b17g.player.ui.common.TrackLabelFormatter;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

/**
 * Shows the resolution and bitrate of the playing video while enabled. The player view enables it
 * with flag 32.
 */
public class DebugView
  extends TextView
  implements PlaybackListener {

  private final TrackLabelFormatter formatter;

  private PlaybackController controller;

  public DebugView(@NonNull Context context) {
    this(context, null);
  }

  public DebugView(@NonNull Context context,
                   @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DebugView(@NonNull Context context,
                   @Nullable AttributeSet attributeSet,
                   int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    formatter = new TrackLabelFormatter(getResources());
    // Starts disabled, which through the override below also makes it gone until someone enables
    // it.
    setEnabled(false);
  }

  @Override
  public void
  setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // GONE rather than INVISIBLE, so a disabled view takes no layout space.
    setVisibility(enabled ? VISIBLE : GONE);
  }

  @Override
  public final void
  onPositionUpdate(boolean live, long currentPosition, long duration, long buffered) {
    // While disabled or without a controller, the text keeps whatever it last showed.
    if (!isEnabled() || controller == null) {
      return;
    }
    PlaybackInfo info = controller.getMediaSource().getPlaybackInfo();
    Format format = info != null ? info.getVideoFormat() : null;
    // With no playback info or no video format yet, the text is cleared to empty instead of
    // keeping a stale label.
    setText(format != null ? formatter.getLabel(format) : "");
  }

  @Override
  public void
  onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (controller != null) {
      controller.detach(this);
    }
    // Clearing the field stops a later setController from detaching again from a controller this
    // view has already left.
    controller = null;
  }

  @Override
  public final void
  setController(PlaybackController controller) {
    // Detaching from the old controller first stops one view from listening to two controllers at
    // once.
    if (this.controller != null) {
      this.controller.detach(this);
    }
    this.controller = controller;
    if (this.controller != null) {
      this.controller.attach(this);
    }
  }
}
