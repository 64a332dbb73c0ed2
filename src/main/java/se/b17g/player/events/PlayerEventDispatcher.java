/*
 * Relays player analytics callbacks and control requests to every registered PlayerListener on the
 * main thread. The constructor registers this object with the SessionPlayer. Callbacks and control
 * methods pack their data into a Message (what, arg1, arg2, obj) and post it to a main-looper
 * Handler, and handleMessage unpacks it and calls listeners in the order messages were sent.
 * Progress is the exception: dispatchProgress calls listeners directly and reposts a single
 * Runnable while playback is ready and playing. Setting released stops both paths: queued messages
 * are dropped and no further ticks are scheduled.
 */
package se.b17g.player.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.concurrent.CopyOnWriteArraySet;

import se.b17g.player.adstate.AdProgress;
import se.b17g.player.ads.AdBreak;
import se.b17g.player.ads.metadata.CoreCommand;
import se.b17g.player.data.model.MediaResponse;
import se.b17g.player.exceptions.ApiException;
import se.b17g.player.playback.SessionPlayer;
import se.b17g.player.ui.ControlsView;

public class PlayerEventDispatcher implements Handler.Callback, AnalyticsListener, ControlsView {

    private static final String TAG = "se.b17g.player.e.b";

    /**
     * Period of progress ticks while playing; each tick is aligned to a multiple of this in
     * playback position, not wall time.
     */
    private static final long UPDATE_INTERVAL_MS = 1000L;

    // Handler message types
    private static final int PLAYER_STATE_CHANGED = 102;
    private static final int VIDEO_CONTENT_STARTED = 103;
    private static final int AD_CHANGED = 104;
    private static final int AD_PROGRESS_EVENT = 105;
    private static final int INVALID_TOKEN = 107;
    private static final int REPORTED_ERROR = 108;
    private static final int CONTROL_CHANGED = 109;
    private static final int PLAYER_MEDIA_INIT = 110;
    private static final int PLAYER_ERROR = 112;
    private static final int ADS_UPDATED = 114;

    // Control actions carried in arg1 of CONTROL_CHANGED
    private static final int CONTROL_PLAY = 1;
    private static final int CONTROL_PAUSE = 2;
    private static final int CONTROL_OPEN_TRACK_SELECTOR = 3;
    private static final int CONTROL_OPEN_AUDIO_LANG = 4;
    private static final int CONTROL_OPEN_TEXT_LANG = 5;
    private static final int CONTROL_VIDEO_LIVE_PROGRESS = 6;
    private static final int CONTROL_CONTROLLER_VISIBLE = 7;

    /**
     * One shared Runnable instance, because Handler.removeCallbacks matches by identity; a new
     * lambda per post could never be cancelled.
     */
    private final Runnable progressTask = () -> onProgressTick();
    public final SessionPlayer playerControl;
    /**
     * Set semantics mean adding the same listener twice has no effect, and iteration runs over a
     * snapshot, so a listener may add or remove listeners from inside a callback.
     */
    public final CopyOnWriteArraySet<PlayerListener> listeners;
    /**
     * Bound to the main looper, so handleMessage and progress ticks run on the main thread
     * whatever thread the analytics callbacks arrive on.
     */
    public final Handler handler;
    private boolean progressScheduled = false;
    public MediaResponse pendingInfo;
    public Listener listener;
    /**
     * When true, handleMessage discards every message and dispatchProgress returns before
     * notifying or rescheduling.
     */
    public boolean released = false;
    /**
     * Set by onPlayerStateChanged; nothing in this class sets it back to false.
     */
    public boolean stateReported = false;
    private int playbackState = Player.STATE_IDLE;

    /**
     * Told when the dispatcher has taken a new media response.
     */
    public interface Listener {
        void onDispatcherUpdated(PlayerEventDispatcher dispatcher);
    }

    /**
     * Registers with the player before returning, so analytics callbacks can start as soon as
     * construction finishes.
     */
    public PlayerEventDispatcher(SessionPlayer playerControl) {
        this.playerControl = playerControl;
        this.playerControl.addAnalyticsListener(this);
        this.listeners = new CopyOnWriteArraySet<>();
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.released = false;
    }

    /**
     * Re-registers with the player only when released is set, then clears released so messages and
     * progress flow again.
     */
    public final void detach() {
        if (this.released && this.playerControl != null) {
            this.playerControl.addAnalyticsListener(this);
        }

        this.released = false;
    }

    /**
     * Drops only a pending progress tick; messages already queued on the handler are untouched.
     */
    public final void cancelProgressUpdates() {
        this.handler.removeCallbacks(this.progressTask);
    }

    private void onProgressTick() {
        dispatchProgress(true);
    }

    /**
     * Cancelling first keeps at most one tick pending, even when this is called from a state
     * change while a tick is already queued. Listeners are called synchronously on the caller's
     * thread, not through the handler.
     */
    private void dispatchProgress(boolean isPlaying) {
        cancelProgressUpdates();
        if (this.released) {
            return;
        }
        long progress = this.playerControl.getCurrentPosition();
        long duration = this.playerControl.getDurationMs2();
        // Negative position or duration values are clamped to 0 before listeners see them.
        if (progress < 0) progress = 0;
        if (duration < 0) duration = 0;
        boolean isPlayingAd = this.playerControl.isPlayingAd();
        for (PlayerListener listener : this.listeners) {
            listener.onProgressChanged(progress, duration, isPlayingAd);
        }
        if (isPlaying) {
            // Schedule the next update on the next whole second of playback
            long nextProgressTime = UPDATE_INTERVAL_MS - (progress % UPDATE_INTERVAL_MS);
            if (nextProgressTime <= 0) {
                nextProgressTime = UPDATE_INTERVAL_MS / 2;
            }
            this.handler.postDelayed(this.progressTask, nextProgressTime);
        }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        this.playbackState = playbackState;
        this.stateReported = true;
        boolean isPlayingAd = this.playerControl.isPlayingAd();
        handler.sendMessage(handler.obtainMessage(PLAYER_STATE_CHANGED, playWhenReady ? 1 : 0, isPlayingAd ? 1 : 0, playbackState));
        // Only READY with playWhenReady starts the repeating ticks. Every other state sends one
        // final progress update, and the cancel inside dispatchProgress stops any pending tick.
        switch (playbackState) {
            case Player.STATE_READY:
                if (playWhenReady) {
                    dispatchProgress(true);
                } else {
                    dispatchProgress(false);
                }
                break;
            case Player.STATE_BUFFERING:
                dispatchProgress(false);
                break;
            case Player.STATE_ENDED:
                dispatchProgress(false);
                break;
            case Player.STATE_IDLE:
                dispatchProgress(false);
                break;
        }
    }


    @Override
    public void onMetadata(EventTime eventTime, Metadata metadata) {

        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof CoreCommand) {
                CoreCommand cmd = (CoreCommand) entry;
                switch (cmd.type) {
                    case YOSPACEAD:
                    case VIDEOAD:
                        handler.sendMessage(handler.obtainMessage(AD_CHANGED, cmd.adBreak));
                        break;
                    case MEDIA: {
                        handler.sendMessage(handler.obtainMessage(VIDEO_CONTENT_STARTED));
                        break;
                    }
                    case TIMELINE_EVENT: {
                        handler.sendMessage(handler.obtainMessage(AD_PROGRESS_EVENT, cmd.progress));
                        break;
                    }
                    default:
                        break;

                }
            }
        }
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        if (error != null && error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException() instanceof ApiException) {
            ApiException ex = ((ApiException) error.getSourceException());

            if (ex.errorCode == ApiException.INVALID_TOKEN_ERROR) {
                handler.sendMessage(handler.obtainMessage(INVALID_TOKEN));
            }

            if (ex.errorCode == ApiException.STREAM_NOT_STARTED) {
                handler.sendMessage(handler.obtainMessage(REPORTED_ERROR, ex));
            }
        }
        if (error != null) {
            handler.sendMessage(handler.obtainMessage(PLAYER_ERROR, error));
        }
    }

    @Override
    public final void dispatchPlay() {
        handler.sendMessage(handler.obtainMessage(CONTROL_CHANGED, CONTROL_PLAY, -1, "Play"));
    }

    @Override
    public final void dispatchPause() {
        handler.sendMessage(handler.obtainMessage(CONTROL_CHANGED, CONTROL_PAUSE, -1, "Pause"));
    }

    public final void selectTrack(String trackGroupsType) {
        handler.sendMessage(handler.obtainMessage(CONTROL_CHANGED, CONTROL_OPEN_TRACK_SELECTOR, -1, trackGroupsType));
    }

    @Override
    public final void setAudioLanguage(String lang) {
        handler.sendMessage(handler.obtainMessage(CONTROL_CHANGED, CONTROL_OPEN_AUDIO_LANG, -1, lang));
    }

    @Override
    public final void setSubtitleLanguage(String lang) {
        handler.sendMessage(handler.obtainMessage(CONTROL_CHANGED, CONTROL_OPEN_TEXT_LANG, -1, lang));
    }

    @Override
    public final void dispatchVisibility(boolean visible) {
        // Carries no obj, so the value read in handleMessage is null; the visibility flag travels
        // in arg2 as 1 or 0.
        handler.sendMessage(handler.obtainMessage(CONTROL_CHANGED, CONTROL_CONTROLLER_VISIBLE, visible ? 1 : 0));
    }


    @Override
    public boolean handleMessage(Message msg) {
        if (released) {
            return false;
        }
        switch (msg.what) {
            case AD_PROGRESS_EVENT:
                AdProgress progress = (AdProgress) msg.obj;
                // Forwards the end-credit position only while the progress object reports it is
                // playing.
                if(progress.isPlaying()) {
                    for (PlayerListener listener : listeners) {
                        listener.onEndCredit(progress.getPosition());
                    }
                }
                break;
            case VIDEO_CONTENT_STARTED:
                for (PlayerListener listener : listeners) {
                    listener.onVideoContentStart();
                }
                break;
            case INVALID_TOKEN:
                for (PlayerListener listener : listeners) {
                    listener.onInvalidToken();
                }
                break;
            case AD_CHANGED:
                AdBreak adBreak = (AdBreak) msg.obj;
                for (PlayerListener listener : listeners) {
                    listener.onAdChanged(adBreak);
                }
                break;
            case PLAYER_STATE_CHANGED:
                boolean playWhenReady = msg.arg1 == 1;
                boolean isPlayingAd = msg.arg2 == 1;
                // Unboxes the Integer state that onPlayerStateChanged stored in obj.
                int playbackState = (int) msg.obj;
                for (PlayerListener listener : listeners) {
                    listener.onStateChanged(playbackState, playWhenReady, isPlayingAd);
                }
                break;
            // No method of this class sends PLAYER_MEDIA_INIT or ADS_UPDATED, so they come from
            // outside through the public handler.
            case PLAYER_MEDIA_INIT: {
                MediaResponse mediaResponse = (MediaResponse) msg.obj;
                for (PlayerListener listener : listeners) {
                    listener.onInit(mediaResponse);
                }
                break;
            }
            case REPORTED_ERROR: {
                // Only STREAM_NOT_STARTED exceptions are posted here, and ApiException sets that
                // code only when it was built with a response, so ex.response is non-null.
                ApiException ex = (ApiException) msg.obj;
                for (PlayerListener listener : listeners) {
                    listener.onMediaChanged(ex.response);
                }
                break;
            }
            case ADS_UPDATED: {
                for (PlayerListener listener : listeners) {
                    listener.onAdsUpdated();
                }
                break;
            }
            case PLAYER_ERROR: {
                ExoPlaybackException playbackException = (ExoPlaybackException) msg.obj;
                for (PlayerListener listener : listeners) {
                    listener.onError(playbackException);
                }
                break;
            }
            case CONTROL_CHANGED: {

                // Null for visibility messages, which put their data in arg2 instead.
                String value = (String) msg.obj;

                switch (msg.arg1) {
                    case CONTROL_PLAY:
                        for (PlayerListener listener : listeners) {
                        }
                        break;
                    case CONTROL_PAUSE:
                        for (PlayerListener listener : listeners) {
                        }
                        break;
                    case CONTROL_VIDEO_LIVE_PROGRESS:

                        for (PlayerListener listener : listeners) {
                        }
                        break;
                    case CONTROL_OPEN_AUDIO_LANG:
                        for (PlayerListener listener : listeners) {
                            listener.onAudioLanguageSelected(value);
                        }
                        break;
                    case CONTROL_OPEN_TEXT_LANG:
                        for (PlayerListener listener : listeners) {
                            listener.onTextLanguageSelected(value);
                        }
                        break;
                    case CONTROL_OPEN_TRACK_SELECTOR: {
                        for (PlayerListener listener : listeners) {
                        }
                        break;
                    }
                    case CONTROL_CONTROLLER_VISIBLE: {
                        for (PlayerListener listener : listeners) {
                            listener.onControllerVisibilityChanged(msg.arg2 == 1);
                        }
                        break;
                    }
                }
            }

        }
        return true;
    }
}
