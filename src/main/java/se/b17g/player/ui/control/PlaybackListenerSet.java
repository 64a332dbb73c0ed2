/*
 * Fans each playback event out to every registered listener, so the controller can treat a whole
 * group of listeners as one. It implements PlaybackListener itself, and each callback loops over
 * the set and forwards the same arguments unchanged. setController is the only callback it does
 * not forward, because the controller link belongs to each listener. The listeners are kept in one
 * copy-on-write set that the registration method and all the dispatch loops share.
 */
package se.b17g.player.ui.control;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.common.TrackOption;
import se.b17g.player.ui.control.Playback.PlaybackController;
import se.b17g.player.ui.control.Playback.PlaybackListener;

/**
 * Propagates events to a set of {@link Playback.PlaybackListener} listeners.
 */
public class PlaybackListenerSet
  implements PlaybackListener {
  /* Debug tag */
  private static final String TAG = "se.b17g.player.ui.c.e";

  //----------------------------------------------------
  // Fields
  //----------------------------------------------------

  /** Set of playback listeners */
  final CopyOnWriteArraySet<PlaybackListener> listeners =
    new CopyOnWriteArraySet<PlaybackListener>();

  //----------------------------------------------------
  // Managing
  //----------------------------------------------------

  public final void
  addListener(PlaybackListener listener) {
    // Adding a listener that is already present does nothing, so no listener receives an event
    // twice.
    this.listeners.add(listener);
  }

  //----------------------------------------------------
  // Propagation
  //----------------------------------------------------

  @Override
  public final void
  setController(PlaybackController controller) {
    // Not forwarded to the listeners
  }

  /**
   * Listeners are called in the order they were first added, because the set keeps insertion
   * order.
   */
  @Override
  public final void
  onMarker(String content, long position) {
    for (PlaybackListener listener : listeners) {
      listener.onMarker(content, position);
    }
  }

  @Override
  public final void
  onPlaybackState(int controllerState) {
    // The loop runs over a snapshot of the set. A listener that adds another listener during this
    // call does not cause an exception, and the new listener receives only the events that come
    // later.
    for (PlaybackListener listener : listeners) {
      listener.onPlaybackState(controllerState);
    }
  }

  @Override
  public final void
  onFullscreenChanged(boolean fullscreen) {
    for (PlaybackListener listener : listeners) {
      listener.onFullscreenChanged(fullscreen);
    }
  }

  @Override
  public final void
  onShow() {
    for (PlaybackListener listener : listeners) {
      listener.onShow();
    }
  }

  @Override
  public final void
  onHide() {
    for (PlaybackListener listener : listeners) {
      listener.onHide();
    }
  }

  @Override
  public final void
  onControlsVisibilityChanged(boolean isShown) {
    for (PlaybackListener listener : listeners) {
      listener.onControlsVisibilityChanged(isShown);
    }
  }

  @Override
  public final void
  onTitleChanged(String title) {
    for (PlaybackListener listener : listeners) {
      listener.onTitleChanged(title);
    }
  }

  @Override
  public final void
  onLoadingChanged(boolean live, String info, int code) {
    for (PlaybackListener listener : listeners) {
      // The int code is passed through unchanged, even though BufferingView ignores it.
      listener.onLoadingChanged(live, info, code);
    }

  }

  @Override
  public final void
  onAdStateChanged(boolean loaded, boolean playing, boolean paused, String info) {
    for (PlaybackListener listener : listeners) {
      listener.onAdStateChanged(loaded, playing, paused, info);
    }
  }

  @Override
  public final void
  onContentEnd() {
    for (PlaybackListener listener : listeners) {
      listener.onContentEnd();
    }
  }

  @Override
  public final void
  onPositionUpdate(boolean live, long currentPosition,
                   long duration, long buffered) {
    // All four values reach each listener as they are, and no clamping or ordering check is done
    // here.
    for (PlaybackListener l : listeners) {
      l.onPositionUpdate(live, currentPosition, duration, buffered);
    }
  }

  @Override
  public final void
  onProgress(long currentPosition, long duration) {
    for (PlaybackListener listener : listeners) {
      listener.onProgress(currentPosition, duration);
    }
  }

  @Override
  public final void
  onPlaybackStateChanged(int playbackState, boolean playWhenReady, boolean live) {
    // The third flag is named live here, but it goes into the interface's isLoading slot, and
    // PlaybackStateRecorder stores it as loading.
    for (PlaybackListener listener : listeners) {
      listener.onPlaybackStateChanged(playbackState, playWhenReady, live);
    }
  }

  @Override
  public final void
  onMediaInfo(boolean ready, String currentMediaId, String currentMediaTitle, String currentMediaUrl) {
    for (PlaybackListener l : listeners) {
      l.onMediaInfo(ready, currentMediaId, currentMediaTitle, currentMediaUrl);
    }
  }

  @Override
  public final void
  onSeekChanged(long progress, boolean stopping) {
    for (PlaybackListener l : listeners) {
      l.onSeekChanged(progress, stopping);
    }
  }

  /**
   * Unlike most forwarders this one is not final, so a subclass may override error dispatch, for
   * example to filter it.
   */
  @Override
  public void
  onError(ExoPlaybackException error) {
    for (PlaybackListener l : listeners) {
      l.onError(error);
    }
  }

  @Override
  public final void
  onAdChanged(AdBreak breakPlaying) {
    for (PlaybackListener l : listeners) {
      l.onAdChanged(breakPlaying);
    }
  }

  @Override
  public void onVideoContentStart() {
    for (PlaybackListener l : listeners) {
      l.onVideoContentStart();
    }
  }

  @Override
  public final void onPauseAd(AdBreak breakPlaying) {
    for (PlaybackListener l : listeners) {
      l.onPauseAd(breakPlaying);
    }
  }

  @Override
  public final void
  onTracksSelected(long[] availabilities, boolean[] enabled, int active) {
    // The arrays are passed by reference to every listener, so a change that one listener makes is
    // seen by the listeners called after it.
    for (PlaybackListener l : listeners) {
      l.onTracksSelected(availabilities, enabled, active);
    }
  }

  @Override
  public final void
  onTracksChanged(List<TrackOption> videoAvailabilities, List<TrackOption> audioAvailabilities) {
    for (PlaybackListener listener : listeners) {
      listener.onTracksChanged(videoAvailabilities, audioAvailabilities);
    }
  }
}
