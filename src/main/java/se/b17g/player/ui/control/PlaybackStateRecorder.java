/*
 * Records the most recent value of each playback event in package-private fields, so code in the
 * same package can read the current state later. Each group of fields has a boolean *Set flag,
 * such as stateSet or tracksSet. The flag becomes true on the group's first event and stays true,
 * which tells a reader whether the group's values came from an event or are still the defaults.
 * Each event overwrites the group's values, so no history is kept. onProgress, onMarker,
 * onTracksChanged, onShow, onHide, onFullscreenChanged and setController record nothing.
 */
package se.b17g.player.ui.control;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.List;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ui.common.TrackOption;

public final class PlaybackStateRecorder
  implements Playback.PlaybackListener {

  //------------------------------------------------------
  // State
  //------------------------------------------------------

  int state = ExoPlayer.STATE_IDLE;
  /**
   * stateSet, playWhenReady and loading start false, and state starts as STATE_IDLE, until the
   * first onPlaybackStateChanged.
   */
  boolean playWhenReady = false;
  boolean loading = false;
  boolean stateSet = false;

  //------------------------------------------------------
  // Info
  //------------------------------------------------------

  boolean live = false;
  String label = "";
  int code = 0;
  boolean infoSet = false;

  //------------------------------------------------------
  // Progress
  //------------------------------------------------------

  boolean ended = false;
  /**
   * Position, duration and buffered all stay -1 until the first onPositionUpdate.
   */
  long position = -1;
  long duration = -1;
  long buffered = -1;
  boolean progressSet = false;

  //------------------------------------------------------
  // Media
  //------------------------------------------------------

  boolean paused = false;
  String mediaId = "";
  String title = "";
  String mediaUrl = "";
  boolean mediaSet = false;

  //------------------------------------------------------
  // Error
  //------------------------------------------------------

  ExoPlaybackException error = null;
  boolean errorSet = false;

  //------------------------------------------------------
  // Ads
  //------------------------------------------------------

  AdBreak pendingAd;
  /**
   * adActive is true only between an onAdChanged and the next onVideoContentStart.
   */
  AdBreak adBreak = null;
  boolean adActive = false;
  boolean contentChanged = false;

  //------------------------------------------------------
  // Tracks
  //------------------------------------------------------

  boolean tracksSet = false;
  /**
   * Holds the array reference it received without copying it, so later changes made by the sender
   * show through here.
   */
  long[] avails = null;
  boolean[] enabled = null;
  int active = 0;

  //------------------------------------------------------
  // Ad State
  //------------------------------------------------------

  boolean adsSet = false;
  boolean adLoaded = false;
  boolean adPlaying = false;
  boolean adPaused = false;
  String adLabel = "";

  //------------------------------------------------------
  // Title
  //------------------------------------------------------

  boolean titleSet = false;
  String channel = null;

  //------------------------------------------------------
  // Controls
  //------------------------------------------------------

  boolean controlsSet = false;
  boolean shown = false;

  //------------------------------------------------------
  // Controller state
  //------------------------------------------------------

  boolean fullscreenSet = false;
  int bitFlag = 0;

  //------------------------------------------------------
  // Listeners
  //------------------------------------------------------

  @Override
  public final void
  onPlaybackState(int controllerState) {
    // The controller's bit flags are stored in bitFlag, and fullscreenSet records that at least
    // one flag value has arrived.
    fullscreenSet = true;
    bitFlag = controllerState;
  }

  @Override
  public final void
  onControlsVisibilityChanged(boolean isShown) {
    controlsSet = true;
    shown = isShown;
  }

  @Override
  public final void
  onLoadingChanged(boolean isLive, String liveLabel, int errorCode) {
    infoSet = true;
    live = isLive;
    label = liveLabel;
    code = errorCode;
  }

  @Override
  public final void
  onPlaybackStateChanged(int newPlaybackState, boolean whenReady, boolean isLoading) {
    stateSet = true;
    state = newPlaybackState;
    playWhenReady = whenReady;
    loading = isLoading;
    // Once playback is requested, any pause ad held in pendingAd no longer applies, so it is
    // dropped.
    if (whenReady) {
      pendingAd = null;
    }
  }

  @Override
  public final void
  onPositionUpdate(boolean isEnded, long oldPosition, long newDuration, long newBuffered) {
    progressSet = true;
    // The first argument, which the interface names live, is stored in ended.
    ended = isEnded;
    position = oldPosition;
    duration = newDuration;
    buffered = newBuffered;
  }

  @Override
  public final void
  onProgress(long oldPosition, long newDuration) {
    // Nothing to be done
  }

  @Override
  public final void
  onMediaInfo(boolean ready, String oldId, String channel, String media) {
    mediaSet = true;
    // The ready flag is stored in the field paused.
    paused = ready;
    mediaId = oldId;
    title = channel;
    mediaUrl = media;
  }

  @Override
  public final void
  onMarker(String content, long marker) {
    // Nothing to be done
  }

  @Override
  public final void
  onError(ExoPlaybackException oldError) {
    errorSet = true;
    error = oldError;
  }

  @Override
  public final void
  onAdChanged(AdBreak breakPlaying) {
    // Both onAdChanged and onVideoContentStart raise contentChanged. A reader can see that a
    // switch happened and then use adActive to tell which way it went.
    contentChanged = true;
    adBreak = breakPlaying;
    adActive = true;
  }

  @Override
  public final void
  onVideoContentStart() {
    contentChanged = true;
    adBreak = null;
    adActive = false;
  }

  @Override
  public final void onPauseAd(AdBreak newAd) {
    // No *Set flag is raised here. pendingAd keeps this break until the next call here, or until
    // onPlaybackStateChanged arrives with playWhenReady true.
    pendingAd = newAd;
  }

  @Override
  public final void
  onTracksSelected(long[] oldAvails, boolean[] newEnabled, int newActive) {
    tracksSet = true;
    avails = oldAvails;
    enabled = newEnabled;
    active = newActive;
  }

  @Override
  public final void
  onTracksChanged(List<TrackOption> newAvails, List<TrackOption> selected) {
    // Nothing to be done
  }

  @Override
  public final void
  onAdStateChanged(boolean newLoaded, boolean playing, boolean paused, String oldLabel) {
    // The parameter named paused shadows the field of the same name, so only adPaused receives it
    // here.
    adsSet = true;
    adLoaded = newLoaded;
    adPlaying = playing;
    adPaused = paused;
    adLabel = oldLabel;
  }

  @Override
  public final void
  onTitleChanged(String title) {
    titleSet = true;
    channel = title;
  }

  @Override
  public final void
  setController(Playback.PlaybackController controller) {
    // Do nothing
  }

  //------------------------------------------------------
  // Extras
  //------------------------------------------------------

  @Override
  public final void onShow() {
  }

  @Override
  public final void onHide() {

  }

  @Override
  public final void onFullscreenChanged(boolean fullscreen) {
  }
}
