/*
 * Rebuilds a vertical list of text rows each time the controller reports changed tracks: subtitle
 * options first, then audio options. Each row is bold when its option is selected and is labelled
 * from the option's format or, lacking one, its id. The view registers as a playback listener
 * through setController; a row click sends the choice back to that controller after
 * clearSurfaceCallbacks, and the view leaves the controller when it is detached from the window.
 */
package se.b17g.player.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import se.b17g.player.ui.common.TrackLabelFormatter;
import se.b17g.player.ui.common.TrackOption;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

/**
 * Lists the subtitle and audio languages that the controller offers. A click chooses the language
 * through the controller and hides the list; clicking the active subtitle language turns
 * subtitles off.
 */
public class LanguageTracksView
  extends LinearLayout
  implements PlaybackListener {

  private final TrackLabelFormatter formatter;

  private PlaybackController controller;

  public LanguageTracksView(@NonNull Context context) {
    this(context, null);
  }

  public LanguageTracksView(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LanguageTracksView(@NonNull Context context,
                            @Nullable AttributeSet attributeSet,
                            int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    setOrientation(VERTICAL);
    formatter = new TrackLabelFormatter(getResources());
    // Hidden until the first track update that brings at least one option.
    setVisibility(GONE);
  }

  @Override
  public final void
  onTracksChanged(List<TrackOption> subtitles, List<TrackOption> audio) {
    // Old rows go first, so a repeated update replaces the list instead of adding duplicates.
    removeAllViews();
    for (TrackOption option : subtitles) {
      addOption(option, true);
    }
    for (TrackOption option : audio) {
      addOption(option, false);
    }
    // With both lists empty no rows remain, and the view hides.
    setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
  }

  private void addOption(final TrackOption option, final boolean subtitle) {
    TextView row = new TextView(getContext());
    // An option with neither a format nor an id gets setText(null), which shows an empty row.
    row.setText(option.format != null ? formatter.getLabel(option.format) : option.id);
    row.setTypeface(null, option.selected ? Typeface.BOLD : Typeface.NORMAL);
    row.setOnClickListener(v -> {
      // The list hides on every click, even when there is no controller to act on it.
      setVisibility(GONE);
      if (controller == null) {
        return;
      }
      // A null id is sent as the empty string.
      String language = option.id != null ? option.id : "";
      if (subtitle) {
        // Clicking a bold, selected subtitle sends the empty string; clicking an unselected one
        // with id "sv" sends "sv".
        controller.clearSurfaceCallbacks().setSubtitleLanguage(option.selected ? "" : language);
      } else {
        controller.clearSurfaceCallbacks().setAudioLanguage(language);
      }
    });
    addView(row);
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
    if (this.controller != null) {
      // The old controller is detached first, so the view never listens to two controllers.
      this.controller.detach(this);
    }
    this.controller = controller;
    if (this.controller != null) {
      this.controller.attach(this);
    }
  }
}
