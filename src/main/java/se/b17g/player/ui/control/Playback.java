/*
 * Defines the contract between a playback controller and the views that react to it.
 * PlaybackController takes a SessionPlayer, key events, a mode and the ControlsView listeners, and
 * its generic parent hands it PlaybackListener objects. Each PlaybackListener receives its
 * controller through setController, and the listeners in this package answer by detaching from the
 * old controller and attaching to the new one. Events then flow one way, from the controller to
 * every attached listener.
 */
package se.b17g.player.ui.control;

import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.playback.SessionPlayer;
import se.b17g.player.ui.ControlsView;
import se.b17g.player.ui.common.LoadCallback;
import se.b17g.player.ui.common.TrackOption;

/**
 * Contracts between the playback controller and the listeners attached to it.
 */
public interface Playback {
  /* Playback controller */
  interface PlaybackController extends
    ControlListener<PlaybackListener> {

    /*----------------------------------------------------*/
    /* Controller methods
    /*----------------------------------------------------*/
    void setMode(int mode);

    boolean dispatchKeyEvent(KeyEvent event);

    SessionPlayer getMediaSource();

    void setPlayer(SessionPlayer player);

    ControlsView clearSurfaceCallbacks();

    void clearControls(PlaybackListener view);

    void setControls(PlaybackListener view);

    void addListener(ControlsView view);

    void removeListener(ControlsView view);

    /**
     * Has an empty default body, so a controller that shows no poster does not need to override
     * it.
     */
    default void
    setPoster(@NonNull String URL,
              @NonNull ImageView view,
              LoadCallback callback) {

    }
  }

  /* Playback listener */
  interface PlaybackListener {
    /**
     * This is the listener's only abstract method, so implementations receive the controller here,
     * attaching and detaching themselves in place.
     */
    void setController(PlaybackController controller);

    /**
     * Every callback except setController has an empty default. A listener overrides only the
     * events it uses, and must implement setController.
     */
    default void
    onMarker(String content, long position) {
    }

    /**
     * The int is a set of bit flags; ClientOverlayView tests flag 8 of it to decide whether it may
     * show itself.
     */
    default void
    onPlaybackState(int controllerState) {
    }

    default void
    onControlsVisibilityChanged(boolean isShown) {
    }

    default void
    onLoadingChanged(boolean live, String info, int code) {
    }

    /* State changed */
    default void
    onPlaybackStateChanged(int playbackState,
                           boolean playWhenReady,
                           boolean  isLoading) {
    }

    default void
    onMediaInfo(boolean ready, String id, String title, String URL) {
    }

    default void
    onTracksSelected(long[] availabilities, boolean[] enabled, int active) {
    }

    default void
    onTracksChanged(List<TrackOption> videoAvailabilities,
                    List<TrackOption> audioAvailabilities) {
    }

    default void
    onProgress(long currentPosition, long duration) {
    }

    default void
    onPositionUpdate(boolean live, long currentPosition, long duration, long buffered) {
    }

    default void
    onError(ExoPlaybackException error) {
    }

    default void
    onSeekChanged(long progress, boolean stopping) {
    }

    default void
    onVideoContentStart() {
    }

    default void
    onHide() {
    }

    /**
     * AdInfoView reacts to this only when the break's position is AdPosition.PAUSEAD, and
     * PlaybackStateRecorder keeps the break as its pending ad.
     */
    default void
    onPauseAd(AdBreak breakPlaying) {
    }

    default void
    onShow() {
    }

    default void
    onFullscreenChanged(boolean fullscreen) {
    }

    default void
    onContentEnd() {
    }

    default void
    onAdStateChanged(boolean loaded, boolean playing, boolean paused, String info) {
    }

    default void
    onTitleChanged(String title) {
    }

    default void
    onAdChanged(AdBreak breakPlaying) {
    }
  }

  /* Ad Playback listener */
  interface AdPlaybackListener extends PlaybackListener {
  }


}
