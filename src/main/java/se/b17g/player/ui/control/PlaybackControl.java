/*
 * Connects one SessionPlayer to the playback UI: it takes player analytics and session callbacks,
 * polls position on the main-looper handler, and sends the derived state to the
 * PlaybackListenerSet. A PlaybackStateRecorder sits in that set from construction, and attach
 * replays what it holds so a listener added late starts from the current state. Key presses and UI
 * dispatches become player calls (play, pause, seek, restart, track preferences) and re-arm a
 * shared auto-hide timer. Ad markers, elapsed and remaining time, buffer text and a five-second
 * startup lock are all derived from the player during polling. Most methods read sessionPlayer, so
 * setPlayer must come first.
 */
package se.b17g.player.ui.control;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.ads.metadata.CommandType;
import se.b17g.player.ads.metadata.CoreCommand;
import se.b17g.player.data.model.MediaResponse;
import se.b17g.player.events.PlayerListener;
import se.b17g.player.playback.NullSessionPlayer;
import se.b17g.player.playback.PlaybackState;
import se.b17g.player.playback.SessionPlayer;
import se.b17g.player.playback.VideoConfig;
import se.b17g.player.tracks.TrackUtils;
import se.b17g.player.ui.BitFlags;
import se.b17g.player.ui.ControlsView;
import se.b17g.player.ui.common.BitmapLoadTask;
import se.b17g.player.ui.common.LoadCallback;
import se.b17g.player.ui.common.Marker;
import se.b17g.player.ui.common.TrackOption;
import se.b17g.player.ui.control.view.PlayerController;
import se.b17g.player.ui.listeners.CompositeUiListener;
import se.b17g.player.util.DebugLog;
import se.b17g.player.util.TimeUtils;

public class PlaybackControl implements AnalyticsListener, PlayerListener, ControlsView, PlayerController {

    private static final String TAG = "control" + PlaybackControl.class.getName();
    /**
     * Fan-out target for every listener notification in this class; attach and detach manage its
     * members.
     */
    private final PlaybackListenerSet listeners = new PlaybackListenerSet();
    /**
     * Added to the listener set in the constructor, so it sees every notification and keeps the
     * latest values that attach replays.
     */
    private final PlaybackStateRecorder state = new PlaybackStateRecorder();

    private final long skipBackMs = 10000;
    private final long skipForwardMs = 10000;
    /**
     * lastIsPlaying, lastBufferPercent and lastBufferText hold the last loading values sent, so
     * updateBufferState notifies only when one of them changes.
     */
    private boolean lastIsPlaying = false;
    private int lastBufferPercent = 0;
    private String lastBufferText = "";
    /**
     * Changed only by dispatchVisibility; showControls and hideControls ask listeners to change
     * the view and wait for it to report back.
     */
    private boolean controlsVisible = false;
    private boolean controlsLocked = false;
    private long lastShownTime = 0L;

    /**
     * showControls goes ahead only when BitFlags.hasFlag(visibilityFlags, 8) holds; setMode
     * replaces the whole value and forwards it to listeners.
     */
    private int visibilityFlags = 24;

    private MediaResponse session;

    /**
     * True from STATE_READY until STATE_ENDED, restart or retry; updateBufferState uses it to show
     * loading before the first ready state.
     */
    private boolean isPlaybackReady = false;
    private boolean isShortContent = false;
    /**
     * Once set, updateProgress returns without rescheduling, so polling stays stopped until
     * dispatchPlay, dispatchRestart or dispatchRetry clears it.
     */
    private boolean isEnded = false;

    /**
     * Each runnable is a single instance, so handler2.removeCallbacks can cancel any pending post
     * of it.
     */
    private final Runnable updateRunnable = () -> PlaybackControl.this.updateProgress();
    private final Runnable hideRunnable = () -> PlaybackControl.this.hideControls();
    /**
     * Reused for every timeline lookup in refreshPositions and dispatchSeekEnd.
     */
    private final Timeline.Period period = new Timeline.Period();
    /**
     * Filled by timeline.getWindow in both refreshPositions and dispatchSeekEnd, so each call
     * overwrites the previous window's values.
     */
    private final Timeline.Window window = new Timeline.Window();
    /**
     * Receives UI dispatches for this control and forwards them to the ControlsView listeners
     * added through addListener; clearSurfaceCallbacks returns it.
     */
    private final CompositeUiListener uiListener = new CompositeUiListener(this);

    private long position = 0L;
    private long seekPosition = 0L;
    private long bufferedPosition = 0L;
    private long durationMs = 0L;
    private boolean started = false;
    private boolean seeking = false;
    /**
     * Shared by every TimeUtils.formatDuration call, so formatting must stay on the thread that
     * runs updateTimeDisplay.
     */
    private final StringBuilder formatBuilder;
    private final Formatter formatter;
    /**
     * Growable buffers; only the first count entries passed to onTracksSelected are valid, and
     * entries after that may be stale.
     */
    private long[] adGroupTimesMs;
    private boolean[] adGroupPlayed;
    private long[] extraAdTimesMs;
    private boolean[] extraAdPlayed;

    private SessionPlayer sessionPlayer;
    private boolean multiWindow;

    private Marker adPlayer;

    private Calendar adEndTime;
    /**
     * Set by onMediaChanged and cleared only by onInit; while true and a session exists,
     * updateProgress reports the time left every 500 ms.
     */
    private boolean countdownActive = false;

    /**
     * Bound to the main looper, so update and hide runnables always run on the UI thread whatever
     * thread posts them.
     */
    private final Handler handler2;

    /**
     * True during the first five seconds of a content start (see updateStartup); the up, down,
     * center and enter keys are ignored while it holds.
     */
    private boolean interactionTooRecent = false;
    private boolean wasInteractionTooRecent = false;
    private long startupTimeMs = 0;
    private final long autoHideMs = 5000;


    /**
     * Control initialization. This is where the listeners are registered. Also, a shared refer for StringBuilder and Formatter is initialized.
     */
    public PlaybackControl() {
        // Initialize shared refer for StringBuilder and Formatter
        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(formatBuilder);
        // Empty arrays let refreshPositions call copyOf and arraycopy without null checks; the
        // first marker grows capacity from 0 to 1.
        this.adGroupTimesMs = new long[0];
        this.adGroupPlayed = new boolean[0];
        this.extraAdTimesMs = new long[0];
        this.extraAdPlayed = new boolean[0];

        this.handler2 = new Handler(Looper.getMainLooper());

        // Add as listener
        listeners.addListener(state);
    }

    @Override
    public final void attach(Playback.PlaybackListener listener) {
        listeners.addListener(listener);
        PlaybackStateRecorder recorder = state;
        if (recorder.infoSet) {
            listener.onLoadingChanged(recorder.live, recorder.label, recorder.code);
        }
        // A recorded error is replayed only while the recorded state is STATE_IDLE, so an error
        // from before a recovery is not sent again.
        if (recorder.errorSet && recorder.state == Player.STATE_IDLE) {
            listener.onError(recorder.error);
        }
        if (recorder.contentChanged) {
            // Replays one content event: the current ad break if an ad is active, otherwise a
            // content start.
            if (recorder.adActive) {
                listener.onAdChanged(recorder.adBreak);
            } else {
                listener.onVideoContentStart();
            }
        }
        if (recorder.controlsSet) {
            listener.onControlsVisibilityChanged(recorder.shown);
        }
        if (recorder.titleSet) {
            listener.onTitleChanged(recorder.channel);
        }
        if (recorder.stateSet) {
            listener.onPlaybackStateChanged(recorder.state, recorder.playWhenReady, recorder.loading);
        }
        if (recorder.adsSet) {
            listener.onAdStateChanged(recorder.adLoaded, recorder.adPlaying, recorder.adPaused, recorder.adLabel);
        }
        if (recorder.tracksSet) {
            listener.onTracksSelected(recorder.avails, recorder.enabled, recorder.active);
        }
        if (recorder.progressSet) {
            listener.onPositionUpdate(recorder.ended, recorder.position, recorder.duration, recorder.buffered);
        }
        if (recorder.mediaSet) {
            listener.onMediaInfo(recorder.paused, recorder.mediaId, recorder.title, recorder.mediaUrl);
        }
        if (recorder.fullscreenSet) {
            listener.onPlaybackState(recorder.bitFlag);
        }
        // A pending pause ad is replayed only while playback is paused (playWhenReady false).
        if (!recorder.playWhenReady && recorder.pendingAd != null) {
            listener.onPauseAd(recorder.pendingAd);
        }
    }

    @Override
    public final void detach(Playback.PlaybackListener listener) {
        if (listener != null) {
            PlaybackListenerSet set = listeners;
            if (listener != null) {
                set.listeners.remove(listener);
            }
        }
    }

    /**
     * Store the session when it is initialized
     * @param session
     */
    @Override
    public void onInit(MediaResponse session) {
        // Clearing the flag stops updateProgress from sending countdown markers for the previous
        // media.
        countdownActive = false;
        this.session = session;
    }

    /**
     * Handle player errors
     * @param error
     */
    @Override
    public void onError(ExoPlaybackException error) {
        listeners.onError(error);
    }

    /**
     * Notify listeners that the ads were updated
     */
    @Override
    public final void onAdsUpdated() {
        // Listeners receive an ads update as onContentEnd.
        listeners.onContentEnd();
    }

    /**
     * Set the media response and start its countdown
     *
     * @param session
     */
    @Override
    public final void onMediaChanged(MediaResponse session) {
        this.session = session;

        if(this.session != null && this.session.details != null) {
            // countdown is in seconds; the end time is now plus that many seconds, so a countdown
            // of 30 first reports about 30000 ms left through onMarker.
            int timeLeft = this.session.details.countdown;

            // Update countdown end time
            adEndTime = Calendar.getInstance();
            adEndTime.add(Calendar.SECOND, timeLeft);
            countdownActive = true;
            // Starts polling at once, and updateProgress then takes the 500 ms countdown branch.
            scheduleUpdate();
        }
    }

    /**
     * Handle progress changes from other classes
     *
     * @param position The moment of event
     * @param bufferedPosition The amount of buffer
     * @param syncOnly Whether or not to sync
     */
    @Override
    public void onProgressChanged(long position, long bufferedPosition, boolean syncOnly) {
        // Positions are forwarded only for sync updates; other progress calls are dropped because
        // polling produces its own updates.
        if (syncOnly) {
            listeners.onProgress(position, bufferedPosition);
        }
    }

    /**
     * Handle start of content
     */
    @Override
    public void onVideoContentStart() {

        // Update the startup state of attached views
        applyTrackParameters();
    }

    /**
     * Handle ad breaks from other classes
     */
    @Override
    public final void onAdChanged(AdBreak adBreak) {

        // Update the startup state of attached views
        applyTrackParameters();
    }

    /**
     * Update the startup state when the session allows it
     */
    private void applyTrackParameters() {
        if(session == null)
            return;

        // Needs session.metadata and session.stream to be set; updateStartup runs only when
        // metadata is enabled and the stream is active.
        if(session.metadata.enabled && session.stream.isActive()) {
            updateStartup();
        }
    }

    /**
     * Schedule polling for all updates
     */
    private void scheduleUpdate() {
        // Posts instead of calling directly so the update runs on the main looper; updateProgress
        // clears duplicates when it runs.
        handler2.post(updateRunnable);
    }

    /**
     * Main update polling
     */
    private void updateProgress() {
        // Removing first keeps at most one update pending, since scheduleUpdate and the reposts
        // below could otherwise stack several chains.
        handler2.removeCallbacks(updateRunnable);

        if (isEnded) {
            return;
        }

        long delay;
        // While visible, refreshPositions sets the pace; a delay of 0 (idle, ended or playing an
        // ad) ends the chain until scheduleUpdate runs again.
        if (controlsVisible) {

            // Update progress and grab delay value from return
            delay = refreshPositions();

            // Only reschedule for a positive delay
            if (delay > 0) {
                handler2.postDelayed(updateRunnable, delay);
            }

        } else {
            // Update values without gating
            refreshPositions();

            // Every three seconds
            delay = 3000L;
            // While hidden, values refresh every 3 seconds in any player state, so listeners such
            // as the recorder stay roughly current.
            handler2.postDelayed(updateRunnable, delay);
        }

        // Countdown overrides the delay chosen above: the pending update is replaced by a 500 ms
        // one. diff is end minus now in ms and goes negative once the end time passes.
        if(countdownActive && session != null) {
            final long end = adEndTime.getTimeInMillis();
            final long now = Calendar.getInstance().getTimeInMillis();
            final long diff = (end - now);
            listeners.onMarker(session.metadata.title, diff);
            handler2.removeCallbacks(updateRunnable);
            delay = 500;
            handler2.postDelayed(updateRunnable, delay);
        }
    }

    /**
     * Stop all polling
     */
    private void cancelUpdate() {
        handler2.removeCallbacks(updateRunnable);
    }

    /**
     *
     * @return The new delay value of the next running of update polling
     */
    private long refreshPositions() {


        // Builds a combined time bar over one window or all windows, records ad marker times on
        // it, and picks the delay before the next poll.
        if (this.sessionPlayer != null) {
            Timeline timeline = this.sessionPlayer.getCurrentTimeline();
            long durationUs = 0L;
            long adDurationUs = 0L;
            int oldAdCount = 0;
            if (!timeline.isEmpty()) {
                int currentWindowIndex = this.sessionPlayer.getCurrentWindowIndex();
                // With multiWindow every window in the timeline counts toward duration and
                // markers; otherwise only the current window.
                int firstWindowIndex = this.multiWindow ? 0 : currentWindowIndex;
                int lastWindowIndex = this.multiWindow ? timeline.getWindowCount() - 1 : currentWindowIndex;

                for (int adGroupCount = firstWindowIndex; adGroupCount <= lastWindowIndex; ++adGroupCount) {
                    // durationUs here is the summed length of earlier windows, which is the
                    // current window's start offset: with windows of 60 s and 120 s and current
                    // index 1, adDurationUs becomes 60 s.
                    if (adGroupCount == currentWindowIndex) {
                        adDurationUs = durationUs;
                    }

                    timeline.getWindow(adGroupCount, this.window);
                    // Long.MIN_VALUE + 1 is ExoPlayer's C.TIME_UNSET; a window with unknown
                    // duration is allowed only in single-window mode and ends the summing.
                    if (this.window.durationUs == -9223372036854775807L) {
                        Assertions.checkState(!this.multiWindow);
                        break;
                    }

                    for (int j = this.window.firstPeriodIndex; j <= this.window.lastPeriodIndex; ++j) {
                        timeline.getPeriod(j, this.period);
                        int periodAdGroupCount = this.period.getAdGroupCount();

                        for (int adGroupIndex = 0; adGroupIndex < periodAdGroupCount; ++adGroupIndex) {
                            long adGroupTimeUs = this.period.getAdGroupTimeUs(adGroupIndex);
                            // Long.MIN_VALUE is C.TIME_END_OF_SOURCE, a post-roll group; it is
                            // placed at the period's end, or skipped if that duration is unknown
                            // too.
                            if (adGroupTimeUs == -9223372036854775808L) {
                                if (this.period.durationUs == -9223372036854775807L) {
                                    continue;
                                }

                                adGroupTimeUs = this.period.durationUs;
                            }

                            // Converts the period-relative ad time into a window-relative one, and
                            // only times inside the window get a marker.
                            adGroupTimeUs += this.period.getPositionInWindowUs();
                            if (adGroupTimeUs >= 0L && adGroupTimeUs <= this.window.durationUs) {
                                // Capacity doubles when full (0, 1, 2, 4, ...), and adGroupPlayed
                                // grows with it so both arrays stay the same length.
                                if (oldAdCount == this.adGroupTimesMs.length) {
                                    int newLength = this.adGroupTimesMs.length == 0 ? 1 : this.adGroupTimesMs.length * 2;
                                    this.adGroupTimesMs = Arrays.copyOf(this.adGroupTimesMs, newLength);
                                    this.adGroupPlayed = Arrays.copyOf(this.adGroupPlayed, newLength);
                                }

                                // Adding the earlier windows' total makes the marker absolute on
                                // the combined bar: an ad at 10 s in the second window after a 60
                                // s window lands at 70000 ms.
                                this.adGroupTimesMs[oldAdCount] = C.usToMs(adGroupTimeUs + durationUs);
                                this.adGroupPlayed[oldAdCount] = this.period.hasPlayedAdGroup(adGroupIndex);
                                ++oldAdCount;
                            }
                        }
                    }

                    durationUs += this.window.durationUs;
                }
            }

            // Example: windows of 60 s and 120 s, current index 1, player position 30000 ms gives
            // durationMs 180000 and position 60000 + 30000 = 90000.
            this.durationMs = C.usToMs(durationUs);
            this.position = C.usToMs(adDurationUs);
            this.bufferedPosition = this.position;
            // During an ad the bar shows the content position, and buffered equals position so no
            // buffer progress shows for the ad.
            if (this.sessionPlayer.isPlayingAd()) {
                this.position += this.sessionPlayer.getContentPosition();
                this.bufferedPosition = this.position;
            } else {
                this.position += this.sessionPlayer.getCurrentPosition();
                this.bufferedPosition += this.sessionPlayer.getBufferedPosition();
            }

            // Extra ad times are appended after the timeline markers; the arrays grow to the exact
            // total only when too short.
            int totalAdCount = oldAdCount + this.extraAdTimesMs.length;
            if (totalAdCount > this.adGroupTimesMs.length) {
                this.adGroupTimesMs = Arrays.copyOf(this.adGroupTimesMs, totalAdCount);
                this.adGroupPlayed = Arrays.copyOf(this.adGroupPlayed, totalAdCount);
            }

            System.arraycopy(this.extraAdTimesMs, 0, this.adGroupTimesMs, oldAdCount, this.extraAdTimesMs.length);
            System.arraycopy(this.extraAdPlayed, 0, this.adGroupPlayed, oldAdCount, this.extraAdTimesMs.length);
            // Listeners get the arrays together with the valid count; entries after totalAdCount
            // are not part of the result.
            this.listeners.onTracksSelected(this.adGroupTimesMs, this.adGroupPlayed, totalAdCount);
        }

        // While seeking, the text follows the scrub position instead of playback, so the time
        // shown does not jump back between drags.
        if (!seeking) {
            updateTimeDisplay(position);
        } else {
            updateTimeDisplay(seekPosition);
        }

        int state;
        // With no player the state reads as idle, and the condition below then short-circuits
        // before sessionPlayer.isPlayingAd is reached.
        if (sessionPlayer == null) {
            // No player
            state = Player.STATE_IDLE;
        } else {
            // Get state from player
            state = sessionPlayer.getPlaybackState();
        }

        long delayMs;
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED || sessionPlayer.isPlayingAd()) {
            // Stop polling
            delayMs = 0;
        } else if (this.sessionPlayer.getPlayWhenReady() && state == Player.STATE_READY) {

            // Pace updates by playback speed
            float playbackSpeed = this.sessionPlayer.getPlaybackParameters().speed;

            // At speeds near zero, media time barely moves, so the speed-based pacing is replaced
            // by a fixed one-second poll.
            if (playbackSpeed <= 0.1F) {
                // Poll once per second
                delayMs = 1000;
            } else if (playbackSpeed <= 5.0F) {
                long mediaTimeUpdatePeriodMs = 1000;
                // Aligns updates to whole media-time steps. At speed 1.0 the step is 1000 / max(1,
                // round(1.0)) = 1000; at 0.5 it is 1000 / round(2.0) = 500.
                long mediaTimeDelayMs = mediaTimeUpdatePeriodMs / (long)Math.max(1, Math.round(1.0F / playbackSpeed));
                long mediaTimeUntilNextUpdateMs = mediaTimeDelayMs - this.position % mediaTimeDelayMs;
                // A tick closer than a fifth of a step is pushed one step later: at speed 1.0 and
                // position 12850, 150 < 200, so the wait becomes 1150 ms.
                if (mediaTimeUntilNextUpdateMs < mediaTimeDelayMs / 5L) {
                    mediaTimeUntilNextUpdateMs += mediaTimeDelayMs;
                }

                // Converts media time to wall-clock time: at speed 0.5, position 12850 gives 500 -
                // 350 = 150 media ms, and 150 / 0.5 = 300 ms of wall time.
                delayMs = playbackSpeed == 1.0F ? mediaTimeUntilNextUpdateMs : (long)((float)mediaTimeUntilNextUpdateMs / playbackSpeed);
            } else {
                // Fast playback
                delayMs = 200;
            }
        } else {
            // Poll once per second
            delayMs = 1000;
        }

        return delayMs;
    }

    /**
     * Trigger controls update with details
     *
     * @param position The current position of progression
     */
    private void updateTimeDisplay(long position) {
        // Only a dynamic (live) window gets an end-of-stream clock, a seek callback and a
        // short-content check.
        boolean seekable = sessionPlayer != null && sessionPlayer.isCurrentWindowDynamic();
        String timeElapsed = TimeUtils.formatDuration(formatBuilder, formatter, position);
        String timeRemaining = TimeUtils.formatDuration(formatBuilder, formatter, durationMs - position);
        String timeEnd = "";
        if(seekable) {
            Date now = new Date();
            // streamEnd is now plus the playback info position, minus the remaining duration
            // (durationMs - position); formatClock renders it in the session locale.
            long streamEnd = (now.getTime() + sessionPlayer.getPlaybackInfo().getPositionUs()) - (durationMs - position);

            timeEnd = TimeUtils.formatClock(sessionPlayer.getSessionParams().locale, streamEnd);
            // Under three minutes (180000 ms) counts as short content, and dispatchPlay and
            // dispatchPause then restart or end the session. The flag is updated only here, so
            // only dynamic windows change it.
            isShortContent = durationMs < 3 * 60 * 1000;
            listeners.onSeekChanged(streamEnd, !isShortContent);
        }
        // The seekable flag is sent in the ended slot of onPositionUpdate and the paused slot of
        // onMediaInfo, and the recorder replays it under those names.
        listeners.onPositionUpdate(seekable, position, durationMs, bufferedPosition);
        listeners.onMediaInfo(seekable, timeElapsed, timeRemaining, timeEnd);
    }

    /**
     * Check buffer and trigger component change
     *
     * @param force
     */
    private void updateBufferState(boolean force) {
        boolean isPlaying = false;
        if (sessionPlayer != null) {
            // && binds tighter than ||: loading shows while buffering with playWhenReady, or
            // before the first ready state as long as no playback error exists.
            isPlaying = sessionPlayer.getPlaybackState() == Player.STATE_BUFFERING && sessionPlayer.getPlayWhenReady() || !isPlaybackReady && sessionPlayer.getPlaybackError() == null;
        }

        // An idle player never shows loading, and this case is always sent (force) even if nothing
        // changed.
        if (isPlaying && sessionPlayer.getPlaybackState() == Player.STATE_IDLE) {
            isPlaying = false;
            force = true;
        }

        // Before readiness, ended content outside an ad also clears the loading state and forces a
        // notification.
        if (!isPlaybackReady && !isPlayingAd() && sessionPlayer.getPlaybackState() == Player.STATE_ENDED) {
            isPlaying = false;
            force = true;
        }

        int bufferPercent;
        if (sessionPlayer == null) {
            bufferPercent = 0;
        } else {
            bufferPercent = sessionPlayer.getPlaybackInfo().getBufferPercent();
        }

        String bufferText;
        // Text shows only for partial buffers: 42 gives "42%", while 0 or 100 gives an empty
        // string.
        if (bufferPercent > 0 && bufferPercent < 100) {
            bufferText = bufferPercent + "%";
        } else {
            bufferText = "";
        }

        if (force || isPlaying != lastIsPlaying || bufferPercent != lastBufferPercent || !bufferText.equals(lastBufferText)) {
            // Forced sends leave the last-sent values untouched, so the next normal call still
            // compares against the values from before the force.
            if (!force) {
                lastIsPlaying = isPlaying;
                lastBufferPercent = bufferPercent;
                lastBufferText = bufferText;
            }

            listeners.onLoadingChanged(isPlaying, bufferText, bufferPercent);
        }
    }

    /**
     * Trigger program startup and stays in this state for 5 seconds
     */
    private void updateStartup() {
        // Ready content starts a five-second lock measured from the first qualifying call.
        // startupTimeMs is assigned only here, and only while it is not positive, so the window
        // opens once per instance.
        if(isContentReady()) {
            long now = System.currentTimeMillis();
            if(startupTimeMs <= 0) {
                startupTimeMs = now;
            }
            // The startupTimeMs <= now check also clears the lock if the clock ever reads earlier
            // than the stored start.
            if(startupTimeMs <= now && (startupTimeMs + 5000) > now) {
                interactionTooRecent = true;
            } else {
                interactionTooRecent = false;
            }
            // Listeners hear only changes. Since this runs only on content start or ad change, the
            // lock clears on a later such call or in dispatchPlayLive.
            if(interactionTooRecent != wasInteractionTooRecent) {
                wasInteractionTooRecent = interactionTooRecent;
                if(session != null) {
                    listeners.onAdStateChanged(session.metadata.enabled, session.stream.scrubbingAllowed, interactionTooRecent, session.metadata.title);
                }
            }
        } else {
            // Content that is not ready always clears the lock and sends it with interaction
            // allowed.
            interactionTooRecent = false;
            listeners.onAdStateChanged(session.metadata.enabled, session.stream.scrubbingAllowed, false, session.metadata.title);
        }
    }

    private boolean isContentReady() {
        // Ready means metadata is enabled and scrubbing is not allowed; dispatchPlayLive uses the
        // same check before restarting live.
        return session != null && session.metadata.enabled && !session.stream.scrubbingAllowed;
    }

    /**
     * Schedule a delayed execution of hide controls
     *
     * @param delayMs The relative delay of the Runnable
     */
    private void scheduleHide(long delayMs) {
        // Any pending hide is cancelled first, so the latest call's delay wins. Nothing is posted
        // while hidden or seeking, so a scrub keeps the controls up.
        handler2.removeCallbacks(hideRunnable);
        if(controlsVisible && !seeking) {
            if (delayMs <= 0) {
                // Run immediately
                handler2.post(hideRunnable);
            } else {
                // Schedule execution with delay
                handler2.postDelayed(hideRunnable, delayMs);
            }
        }
    }

    /**
     * Hide the controls
     */
    private void hideControls() {
        listeners.onHide();
    }

    /**
     * Show the component
     *
     * @param force
     */
    private void showControls(boolean force) {

        // Skipped during an ad while controls are locked, unless forced, and skipped whenever the
        // visibility flag check fails.
        if (isPlayingAd() && controlsLocked && !force || !BitFlags.hasFlag(visibilityFlags, 8)) {
            return;
        }

        // A forced call sends onShow again even when visible, which also restarts the auto-hide
        // timer.
        if(!controlsVisible || force) {
            listeners.onShow();

            scheduleHide(autoHideMs);
        }
    }

    @Override
    public final ControlsView clearSurfaceCallbacks() {
        // Returns the composite UI listener, not this control.
        return uiListener;
    }


    /**
     * Takes regular key events and translates them into a generic key event with related player action
     *
     * @param event The key event to inspect
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled, so each press runs once and key-up always returns
        // false.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        // Reads the player without a null check, so setPlayer must have run before any key-down
        // arrives.
        boolean isSessionPlaying = sessionPlayer.getPlayWhenReady();
        boolean handled = false;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_DOWN:  // Hide controls
                // Up, center and enter show the controls and down hides them; all four are ignored
                // during the startup lock and report unhandled then.
                if (controlsVisible && !interactionTooRecent) {
                    scheduleHide(0);
                    handled = true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:  // Show controls
                if (!controlsVisible && !interactionTooRecent) {
                    showControls(true);
                    handled = true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Rewind and fast-forward seek but stay unhandled, so the auto-hide timer below is
                // re-armed.
                uiListener.dispatchRewind();
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                uiListener.dispatchFastForward();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:  // Show controls
                if (!controlsVisible && !interactionTooRecent) {
                    showControls(true);
                    handled = true;
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                if(!controlsVisible && !interactionTooRecent) {
                    showControls(true);
                    handled = true;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                // Play and pause report handled only when they change state; a repeated key falls
                // through to the auto-hide restart.
                if(!isSessionPlaying) {
                    uiListener.dispatchPlay();
                    handled = true;
                } else {
                    // Already playing
                    handled = false;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if(isSessionPlaying) {
                    uiListener.dispatchPause();
                    handled = true;
                } else {
                    // Already paused
                    handled = false;
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if(isSessionPlaying) {
                    uiListener.dispatchPause();
                } else {
                    uiListener.dispatchPlay();
                }
                handled = true;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                // Stop ends the session only while playing; a paused session ignores it.
                if(isSessionPlaying) {
                    uiListener.dispatchStop();
                    handled = true;
                }
                break;
            default:
                handled = false;
            }

        // Example: rewind while visible. dispatchRewind schedules a hide at 2500 ms, then this
        // call replaces it with autoHideMs (5000).
        if(controlsVisible && !handled) {
            // Restart the auto-hide timer
            scheduleHide(autoHideMs);
        }

        return handled;
    }

    @Override
    public final void addListener(ControlsView listener) {
        uiListener.addListener(listener);
    }

    @Override
    public final void removeListener(ControlsView listener) {
        uiListener.removeListener(listener);
    }

    /**
     * setControls and clearControls are aliases for attach and detach.
     */
    @Override
    public final void setControls(Playback.PlaybackListener listener) {
        attach(listener);
    }

    @Override
    public final void clearControls(Playback.PlaybackListener listener) {
        detach(listener);
    }

    @Override
    public final void dispatchSeekStart(long position) {
        this.seekPosition = position;
        // While seeking is true, scheduleHide posts nothing, so the controls stay up until
        // dispatchSeekEnd.
        seeking = true;
        showControls(true);
    }

    @Override
    public final void dispatchSeek(long position) {
        // Updates the time text only between dispatchSeekStart and dispatchSeekEnd; otherwise just
        // the position is stored.
        this.seekPosition = position;
        if (seeking) {
            updateTimeDisplay(position);
        }
    }

    @Override
    public final void dispatchSeekEnd(long position) {
        // Clears seeking before the seek so the auto-hide below can be scheduled and polling goes
        // back to the playback position.
        this.seekPosition = position;
        this.seeking = false;

            if (this.sessionPlayer != null) {
                Timeline timeline = this.sessionPlayer.getCurrentTimeline();
                int windowIndex = 0;
                // Maps a position on the combined bar to a window and an offset inside it.
                if (this.multiWindow && !timeline.isEmpty()) {
                    int windowCount = timeline.getWindowCount();

                    for (; windowIndex < windowCount; ++windowIndex) {
                        long windowDurationMs = timeline.getWindow(windowIndex, this.window).getDurationMs();
                        // Example: windows of 60000 and 120000 ms and position 90000: window 0
                        // leaves 30000, and window 1 takes it, giving seekTo(1, 30000). Position
                        // 200000 clamps to 120000 in the last window.
                        if (position < windowDurationMs) {
                            break;
                        }

                        if (windowIndex == windowCount - 1) {
                            position = windowDurationMs;
                            break;
                        }

                        position -= windowDurationMs;
                    }
                } else {
                    windowIndex = this.sessionPlayer.getCurrentWindowIndex();
                }

                this.sessionPlayer.seekTo(windowIndex, position);
            }

        if (controlsVisible) {
            scheduleHide(autoHideMs);
        }
    }

    @Override
    public final void setPlayer(SessionPlayer source) {
        // Unregisters from the previous player so it stops sending callbacks here. source must be
        // non-null, since it is used without a check.
        SessionPlayer player = this.sessionPlayer;
        if (player != null) {
            player.removeAnalyticsListener(this);
            player.removeSessionListener(this);
        }

        this.sessionPlayer = source;
        this.sessionPlayer.addAnalyticsListener(this);
        this.sessionPlayer.addSessionListener(this);
    }

    @Override
    public final SessionPlayer getMediaSource() {
        SessionPlayer player = this.sessionPlayer;
        // Callers always get a player object: a NullSessionPlayer when none is set.
        return player != null ? this.sessionPlayer : new NullSessionPlayer();
    }

    @Override
    public final void setMode(int mode) {
        // Replaces all visibility flags at once and sends the new value to listeners.
        this.visibilityFlags = mode;
        this.listeners.onPlaybackState(this.visibilityFlags);
    }

    @Override
    public final void dispatchPlay() {
        SessionPlayer player = this.sessionPlayer;

        if (player != null) {
            // Short content restarts with a fresh prepare using the session settings, and isEnded
            // and isPlaybackReady are cleared so polling and loading work again.
            if(isShortContent) {
                // Restart Short Program
                isEnded = false;
                isPlaybackReady = false;

                VideoConfig config = player.getSessionParams().settings;
                this.sessionPlayer.prepareWith(config, true);

            } else {
                player.setPlayWhenReady(true);
            }
        }

        // Hide delays: 2500 ms after play, stop, fast-forward and rewind; 5000 ms after pause.
        scheduleHide(2500L);
    }

    @Override
    public final void dispatchPause() {
        SessionPlayer player = this.sessionPlayer;

        if (player != null) {
            // Pausing short content ends the session instead of pausing it.
            if(isShortContent) {
                // End session
                player.endSession();
            } else {
                player.setPlayWhenReady(false);
            }
        }

        scheduleHide(5000L);
    }

    @Override
    public final void dispatchStop() {
        SessionPlayer player = this.sessionPlayer;
        if (player != null) {
            player.endSession();
        }

        scheduleHide(2500L);
    }

    @Override
    public void dispatchRestart() {
        SessionPlayer player = this.sessionPlayer;
        if (player != null) {
            try {
                // Restart entire program
                isEnded = false;
                isPlaybackReady = false;
                // Rebuilds the settings with a start position of 0 and prepares again; on any
                // exception the method returns without further action.
                VideoConfig config = player.getSessionParams().settings.edit().setStartPositionMs(0L).build();
                this.sessionPlayer.prepareWith(config, true);
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public final void dispatchRetry(long position2) {
        SessionPlayer player = this.sessionPlayer;
        if (player != null) {
            // Flags are reset before the session ends so polling and loading start clean after the
            // new prepare.
            isEnded = false;
            isPlaybackReady = false;

            try {
                // Resync all properties
                player.endSession();
                VideoConfig config = sessionPlayer.getSessionParams().settings;

                // A positive position becomes the new start position; 0 or less keeps the start
                // position already in the settings.
                if (position2 > 0L) {
                    config = config.edit().setStartPositionMs(position2).build();
                }

                // Marks the config's playback state as ended before preparing again.
                config.playbackState.ended = true;
                sessionPlayer.prepareWith(config, true);
            } catch (Exception e) {
                return;
            }
        }

    }

    @Override
    public final void dispatchFastForward() {
        if (this.sessionPlayer != null) {
            long durationMs = this.sessionPlayer.getDuration();
            long positionMs = this.sessionPlayer.getContentPosition() + 10000;
            // Clamped to the duration unless it is C.TIME_UNSET: with duration 600000 and content
            // position 595000 the seek goes to 600000.
            long seekPositionMs = durationMs != C.TIME_UNSET ? Math.min(positionMs, durationMs) : positionMs;
            this.sessionPlayer.seekTo(seekPositionMs);
        }

        scheduleHide(2500L);
    }

    @Override
    public final void dispatchRewind() {
        if (this.sessionPlayer != null) {
            // Rewind uses the current position (fast-forward uses the content position) and clamps
            // at 0.
            this.sessionPlayer.seekTo(Math.max(this.sessionPlayer.getCurrentPosition() - 10000, 0L));
        }

        scheduleHide(2500L);
    }

    /**
     * Show the audio and text track choices, or select the only text track directly
     */
    @Override
    public final void dispatchLanguageMenu() {
        // Track types 1 and 3 are the values of ExoPlayer's C.TRACK_TYPE_AUDIO and
        // C.TRACK_TYPE_TEXT; lang is the selected audio language, and language2 is the language
        // TrackUtils reads from the current selections.
        DefaultTrackSelector selector = getMediaSource().getPlaybackInfo().getTrackSelector();
        MappingTrackSelector.MappedTrackInfo trackInfo = selector.getCurrentMappedTrackInfo();
        TrackSelectionArray trackSelections = getMediaSource().getCurrentTrackSelections();
        List<Format> audio = TrackUtils.getFormats(trackInfo, 1);
        List<Format> text = TrackUtils.getFormats(trackInfo, 3);
        String language2 = TrackUtils.getLanguage(trackSelections);
        Format format = TrackUtils.findFormat(trackSelections, "audio");
        String lang = format != null && format.language != null ? format.language : "";
        MappingTrackSelector.MappedTrackInfo trackInfo2 = selector.getCurrentMappedTrackInfo();
        // With exactly one text track and at most one audio track there is nothing to choose, so
        // the subtitle is toggled directly instead of opening a menu.
        boolean singleTextTrack = (TrackUtils.getFormats(trackInfo2, 3)).size() == 1 && (TrackUtils.getFormats(trackInfo2, 1)).size() < 2;
        if (singleTextTrack) {
            // Single text track, change to it
            String language = (text.get(0)).language != null ? (text.get(0)).language : "";

            // Turn it off if a text language is already active
            if (language2 != null && !language2.isEmpty()) {
                language = "";
            }

            // Writes the text-language preference, then tells listeners; onFullscreenChanged
            // receives true when subtitles were switched off (empty language).
            VideoConfig config = this.sessionPlayer.getSessionParams().settings;
            config.edit().setPreferredTextLanguage(language).apply();
            listeners.onTitleChanged(language);
            listeners.onFullscreenChanged(language.isEmpty());
            uiListener.setSubtitleLanguage(language);
            return;
        }

        // Build the choices, marking the active languages
        List<TrackOption> tracks = buildTrackList(audio, lang);
        // Both lists keep format order, with the active language marked; listeners receive
        // subtitles first, then audio.
        List<TrackOption> subtitles = buildTrackList(text, language2);
        listeners.onTracksChanged(subtitles, tracks);

        // Hides the controls at once when visible and not seeking.
        scheduleHide(0);
    }

    /**
     * Creates list of available tracks
     *
     * @param formats Available formats
     * @param languageInUse Active language
     *
     * @return List of available language tracks
     */
    private static List<TrackOption> buildTrackList(List<Format> formats, String languageInUse) {
        // One option per format, in input order; an empty format list gives an empty list.
        List<TrackOption> subtitleTracks = new ArrayList<>();

        for (Format format : formats) {
            TrackOption track = buildTrack(format, languageInUse);
            subtitleTracks.add(track);
        }

        return subtitleTracks;
    }

    /**
     * Creates a single track option from a format
     *
     * @param format Format of the track
     * @param languageInUse Active language
     *
     * @return Single track from available streams
     */
    private static TrackOption buildTrack(Format format, String languageInUse) {
        boolean active = false;
        // A track is active only on an exact language match; a format without a language is never
        // active.
        if(format != null && format.language != null && format.language.equals(languageInUse)) {
            active = true;
        }
        TrackOption track = new TrackOption(format.language, active, format);
        return track;
    }

    @Override
    public final void setAudioLanguage(String language2) {
        VideoConfig config = this.sessionPlayer.getSessionParams().settings;
        // The preference is applied only when settings exist.
        if (config != null) {
            config.edit().setPreferredAudioLanguage(language2).apply();
        }
    }

    @Override
    public final void setSubtitleLanguage(String language) {
        VideoConfig config = this.sessionPlayer.getSessionParams().settings;
        if (config != null) {
            config.edit().setPreferredTextLanguage(language).apply();
        }

        // Listeners hear the new language even when no settings were present to store it.
        listeners.onTitleChanged(language);
    }

    @Override
    public final void dispatchSurfaceTouch() {
        // Touching the surface while visible shortens the auto-hide to 2500 ms; a hidden surface
        // is left alone.
        if (controlsVisible) {
            scheduleHide(2500);
        }
    }

    @Override
    public final void dispatchVisibility(boolean active) {
        // The view reports its real visibility here, and polling restarts so the pace switches
        // between visible and hidden modes.
        controlsVisible = active;
        scheduleUpdate();
    }

    private boolean isPlayingAd() {
        SessionPlayer player = this.sessionPlayer;
        return player != null && player.isPlayingAd();
    }

    @Override
    public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        if (playbackState != Player.STATE_IDLE) {
            // STATE_BUFFERING matches no branch here, so polling and readiness stay as they were.
            if (playbackState != Player.STATE_READY) {
                if (playbackState == Player.STATE_ENDED) {
                    isPlaybackReady = false;
                    if (!this.isPlayingAd()) {
                        // Content that ends outside an ad sets isEnded, which keeps updateProgress
                        // from rescheduling.
                        isEnded = true;
                    }

                    cancelUpdate();
                }
            } else {
                isPlaybackReady = true;
                if (playWhenReady) {
                    MappingTrackSelector.MappedTrackInfo trackInfo = getMediaSource().getPlaybackInfo().getTrackSelector().getCurrentMappedTrackInfo();
                    // A track choice exists when there is any text track or more than one audio
                    // track; listeners get that as the controls-visibility value.
                    boolean tracks = (TrackUtils.getFormats(trackInfo, 3)).size() > 0 || (TrackUtils.getFormats(trackInfo, 1)).size() > 1;
                    listeners.onControlsVisibilityChanged(tracks);
                    if(tracks) {
                        String language = TrackUtils.getLanguage(sessionPlayer.getCurrentTrackSelections());
                        listeners.onTitleChanged(language);
                    }

                    // Starting playback arms a five-second hide and restarts polling; a ready but
                    // paused player stops polling.
                    scheduleHide(5000);
                    scheduleUpdate();
                } else {
                    cancelUpdate();
                }
            }
        } else {
            cancelUpdate();
        }

        // Runs for every state change so loading and buffer text follow it.
        updateBufferState(false);
        SessionPlayer player = this.sessionPlayer;
        // An idle player with a stored error reports it to listeners.
        if (player != null && player.getPlaybackState() == Player.STATE_IDLE) {
            ExoPlaybackException error = this.sessionPlayer.getPlaybackError();
            if (error != null) {
                listeners.onError(error);
            }
        }

        // Sent last, after polling, loading and errors are updated; the third value is whether an
        // ad is playing.
        this.listeners.onPlaybackStateChanged(playbackState, playWhenReady, this.isPlayingAd());
    }

    @Override
    public void onPlayerError(AnalyticsListener.EventTime request, ExoPlaybackException error) {
        // Forces a loading notification so the error state goes out even when the values look
        // unchanged.
        this.updateBufferState(true);
    }

    @Override
    public void onMetadata(AnalyticsListener.EventTime request, Metadata metadata) {
        for (int i = 0; i < metadata.length(); ++i) {
            Metadata.Entry entry = metadata.get(i);
            // Each CoreCommand is checked against every type on its own, so one entry can trigger
            // more than one callback.
            if (entry instanceof CoreCommand) {
                CoreCommand command = (CoreCommand) entry;
                if (command.isType(CommandType.VIDEOAD) || command.isType(CommandType.YOSPACEAD)) {
                    listeners.onAdChanged(command.adBreak);
                }

                if (command.isType(CommandType.PAUSEAD)) {

                    listeners.onPauseAd(command.adBreak);
                }

                if (command.isType(CommandType.MEDIA)) {
                    listeners.onVideoContentStart();
                }
            }
        }
    }

    @Override
    public final void setPoster(@NonNull String url, @NonNull ImageView container, LoadCallback callback) {
        // The poster loads only while adPlayer is null; the other branch only logs.
        if (this.adPlayer == null) {
            DebugLog.debug("PauseAd");
            BitmapLoadTask task = new BitmapLoadTask(container, callback);
            task.execute(new String[]{url});
        } else {
            DebugLog.debug("PauseAd");
        }

    }

    @Override
    public void onStateChanged(int state, boolean playWhenReady, boolean isPlayingAd) {
    }

    @Override
    public void dispatchTouch() {
        // A touch toggles: visible controls hide at once, hidden ones show unforced, so the ad
        // lock and visibility flag still apply.
        if(controlsVisible) {
            scheduleHide(0);
        } else {
            showControls(false);
        }
    }

    @Override
    public final void dispatchPlayLive(boolean allow) {

        // Restart playback with a reset playback state
        if(isContentReady() && allow) {
            // Ends the current session before preparing it again as live.
            sessionPlayer.endSession();

            VideoConfig config = sessionPlayer.getSessionParams().settings;
            // Resets the playback state in the settings: started and live set, duration and
            // position zeroed, then prepared with true.
            config.playbackState.started = true;
            PlaybackState state = config.playbackState;
            state.durationMs = 0L;
            state.positionMs = 0L;
            config.playbackState.live = true;

            sessionPlayer.prepareWith(config, true);
        }

        // Listeners get allow as the scrubbing flag with the startup lock cleared, whether or not
        // the restart happened.
        if(session != null) {
            interactionTooRecent = false;
            listeners.onAdStateChanged(session.metadata.enabled, allow, false, session.metadata.title);
        }
    }
}
