// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): the player behind ExoPlayerFactory. It decodes nothing but keeps
// a real player's state: prepare -> buffering -> ready, a position that advances with the clock, seeks, stop, release, errors.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player. All work runs on the given looper: the media source delivers its timeline there, and
 * a work loop posted there advances the position with the clock while playing, simulates loading
 * of media into the buffer (asking the LoadControl when to load and when playback may start),
 * moves between BUFFERING, READY and ENDED, and drives the renderers. Listeners are told of every
 * change, in order, on the same looper.
 */
final class ExoPlayerImpl implements ExoPlayer, MediaSource.SourceInfoRefreshListener,
        TrackSelector.InvalidationListener, PlayerMessage.Sender {

    /** Work interval while buffering or playing, and while paused or waiting. */
    private static final long PLAYING_INTERVAL_MS = 10;
    private static final long IDLE_INTERVAL_MS = 1000;
    /** Media is buffered in chunks of this length. */
    private static final long CHUNK_DURATION_US = 2000000;
    /** The stand-in loads media this many times faster than real time (it fetches no segments). */
    private static final long LOAD_SPEED_FACTOR = 10;

    private interface ListenerEvent {
        void sendTo(Player.EventListener listener);
    }

    private final Renderer[] renderers;
    private final RendererCapabilities[] rendererCapabilities;
    private final TrackSelector trackSelector;
    private final LoadControl loadControl;
    @Nullable
    private final BandwidthMeter bandwidthMeter;
    private final Clock clock;
    private final Looper looper;
    private final Handler handler;
    private final Runnable workRunnable;
    private final CopyOnWriteArraySet<Player.EventListener> listeners;
    private final ArrayDeque<ListenerEvent> pendingEvents;
    private final Timeline.Window window;
    private final Timeline.Period period;
    private final TrackSelectionArray emptyTrackSelections;
    private boolean flushingEvents;

    @Nullable
    private MediaSource mediaSource;
    @Nullable
    private MediaPeriod mediaPeriod;
    private Timeline timeline;
    @Nullable
    private Object manifest;
    private TrackGroupArray trackGroups;
    private TrackSelectionArray trackSelections;
    @Nullable
    private ExoPlaybackException playbackError;

    private int playbackState;
    private boolean playWhenReady;
    private int repeatMode;
    private boolean shuffleModeEnabled;
    private PlaybackParameters playbackParameters;
    private SeekParameters seekParameters;
    private boolean isLoading;
    private boolean rebuffering;
    private boolean released;

    /** Seek requested while no timeline is prepared; applied once the source has its timeline. */
    private boolean hasPendingSeek;
    private int pendingSeekWindowIndex;
    private long pendingSeekPositionUs;

    private int windowIndex;
    /** Playback position in the period, at lastUpdateRealtimeMs. */
    private long periodPositionUs;
    private long lastUpdateRealtimeMs;
    /** End of the media loaded into the buffer, in period time. */
    private long bufferedPeriodUs;
    private boolean chunkLoading;
    private long chunkEndUs;
    private long chunkDoneRealtimeMs;
    /** When the timeline of a live window arrived: the window slides forward from then on. */
    private long timelineRealtimeMs;

    ExoPlayerImpl(Renderer[] renderers, TrackSelector trackSelector, LoadControl loadControl,
            @Nullable BandwidthMeter bandwidthMeter, Clock clock, Looper looper) {
        Assertions.checkState(renderers.length > 0);
        this.renderers = Assertions.checkNotNull(renderers);
        this.trackSelector = Assertions.checkNotNull(trackSelector);
        this.loadControl = Assertions.checkNotNull(loadControl);
        this.bandwidthMeter = bandwidthMeter;
        this.clock = clock;
        this.looper = looper;
        rendererCapabilities = new RendererCapabilities[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            renderers[i].setIndex(i);
            rendererCapabilities[i] = renderers[i].getCapabilities();
        }
        handler = new Handler(looper);
        workRunnable = this::doSomeWork;
        listeners = new CopyOnWriteArraySet<>();
        pendingEvents = new ArrayDeque<>();
        window = new Timeline.Window();
        period = new Timeline.Period();
        emptyTrackSelections = new TrackSelectionArray(new TrackSelection[renderers.length]);
        timeline = Timeline.EMPTY;
        trackGroups = TrackGroupArray.EMPTY;
        trackSelections = emptyTrackSelections;
        playbackState = STATE_IDLE;
        repeatMode = REPEAT_MODE_OFF;
        playbackParameters = PlaybackParameters.DEFAULT;
        seekParameters = SeekParameters.DEFAULT;
        lastUpdateRealtimeMs = clock.elapsedRealtime();
        trackSelector.init(this, bandwidthMeter);
    }

    // Components: this player has none of its own.

    @Override
    @Nullable
    public AudioComponent getAudioComponent() {
        return null;
    }

    @Override
    @Nullable
    public VideoComponent getVideoComponent() {
        return null;
    }

    @Override
    @Nullable
    public TextComponent getTextComponent() {
        return null;
    }

    @Override
    @Nullable
    public MetadataComponent getMetadataComponent() {
        return null;
    }

    /**
     * Both loopers are the one passed to the constructor, so playback work, listener calls and
     * message delivery all run on that thread. ExoPlayer instead runs playback on its own internal
     * thread and returns that thread's looper here, which differs from the application looper.
     */
    @Override
    public Looper getPlaybackLooper() {
        return looper;
    }

    @Override
    public Looper getApplicationLooper() {
        return looper;
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    @Nullable
    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    // Preparation.

    @Override
    public void retry() {
        if (mediaSource != null && (playbackError != null || playbackState == STATE_IDLE)) {
            prepare(mediaSource, false, false);
        }
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        Assertions.checkState(!released);
        playbackError = null;
        updatePosition();
        int currentWindowIndex = getCurrentWindowIndex();
        long currentPositionUs = timeline.isEmpty() ? C.TIME_UNSET : currentWindowPositionUs();
        releaseSourceInternal();
        if (resetPosition) {
            setPendingSeek(0, C.TIME_UNSET);
        } else if (!hasPendingSeek) {
            // Keep the current position: it is applied again once the source is prepared.
            setPendingSeek(currentWindowIndex, currentPositionUs);
        }
        if (resetState) {
            resetStateInternal();
        }
        this.mediaSource = mediaSource;
        setPlaybackState(STATE_BUFFERING);
        loadControl.onPrepared();
        mediaSource.prepareSource(this, true, this,
                bandwidthMeter == null ? null : bandwidthMeter.getTransferListener());
        scheduleWork(0);
        flushEvents();
    }

    @Override
    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline, @Nullable Object manifest) {
        if (released || source != mediaSource) {
            return;
        }
        this.timeline = timeline;
        this.manifest = manifest;
        // A later timeline only replaces the stored one and is reported. The position, the playing
        // period and the live shift are not re-resolved against it, whereas ExoPlayer re-resolves
        // the playing period against each new timeline.
        if (mediaPeriod != null) {
            postEvent(listener -> listener.onTimelineChanged(timeline, manifest, TIMELINE_CHANGE_REASON_DYNAMIC));
            flushEvents();
            return;
        }
        timelineRealtimeMs = clock.elapsedRealtime();
        lastUpdateRealtimeMs = timelineRealtimeMs;
        if (timeline.isEmpty()) {
            postEvent(listener -> listener.onTimelineChanged(timeline, manifest, TIMELINE_CHANGE_REASON_PREPARED));
            setPlaybackState(STATE_ENDED);
            flushEvents();
            return;
        }
        // Resolve the start position (pending seek, or the window's default position).
        int startWindowIndex = hasPendingSeek ? pendingSeekWindowIndex : 0;
        if (startWindowIndex >= timeline.getWindowCount()) {
            startWindowIndex = 0;
        }
        long startPositionUs = hasPendingSeek ? pendingSeekPositionUs : C.TIME_UNSET;
        hasPendingSeek = false;
        timeline.getWindow(startWindowIndex, window);
        if (startPositionUs == C.TIME_UNSET) {
            startPositionUs = window.defaultPositionUs;
        }
        windowIndex = startWindowIndex;
        periodPositionUs = clampToWindow(startPositionUs) + window.positionInFirstPeriodUs;
        bufferedPeriodUs = periodPositionUs;
        chunkLoading = false;
        rebuffering = false;

        MediaSource.MediaPeriodId periodId =
                new MediaSource.MediaPeriodId(timeline.getUidOfPeriod(window.firstPeriodIndex));
        // Only the first period of the chosen window is created and played, so
        // getCurrentPeriodIndex always reports a window's first period. ExoPlayer moves through
        // each period of a multi-period window in turn.
        mediaPeriod = source.createPeriod(periodId, loadControl.getAllocator());
        trackGroups = mediaPeriod.getTrackGroups();
        postEvent(listener -> listener.onTimelineChanged(timeline, manifest, TIMELINE_CHANGE_REASON_PREPARED));
        selectTracks(true);
        scheduleWork(0);
        flushEvents();
    }

    // Track selection.

    @Override
    public void onTrackSelectionsInvalidated() {
        handler.post(() -> {
            if (!released && mediaPeriod != null) {
                selectTracks(false);
                flushEvents();
            }
        });
    }

    private void selectTracks(boolean force) {
        TrackSelectorResult result;
        try {
            result = trackSelector.selectTracks(rendererCapabilities, trackGroups);
        } catch (ExoPlaybackException e) {
            handleError(e);
            return;
        }
        trackSelector.onSelectionActivated(result.info);
        TrackSelectionArray newSelections = result.selections;
        boolean changed = force;
        try {
            for (int i = 0; i < renderers.length; i++) {
                TrackSelection oldSelection = trackSelections.get(i);
                TrackSelection newSelection = i < newSelections.length ? newSelections.get(i) : null;
                Format oldFormat = oldSelection == null ? null : oldSelection.getSelectedFormat();
                Format newFormat = newSelection == null ? null : newSelection.getSelectedFormat();
                if (!Util.areEqual(oldFormat, newFormat) || (oldSelection == null) != (newSelection == null)) {
                    changed = true;
                    disableRenderer(renderers[i]);
                }
                if (oldSelection != null && oldSelection != newSelection) {
                    oldSelection.disable();
                }
                if (newSelection != null && oldSelection != newSelection) {
                    newSelection.enable();
                }
                Renderer renderer = renderers[i];
                if (newFormat != null && renderer.getState() == Renderer.STATE_DISABLED) {
                    renderer.enable(new Format[] {newFormat}, periodPositionUs);
                    if (playbackState == STATE_READY && playWhenReady) {
                        renderer.start();
                    }
                }
            }
        } catch (ExoPlaybackException e) {
            handleError(e);
            return;
        }
        trackSelections = newSelections;
        loadControl.onTracksSelected(renderers, trackGroups, newSelections);
        if (changed) {
            final TrackGroupArray groups = trackGroups;
            postEvent(listener -> listener.onTracksChanged(groups, newSelections));
        }
    }

    // The work loop.

    private void doSomeWork() {
        if (released || mediaSource == null || playbackState == STATE_IDLE) {
            return;
        }
        updatePosition();
        long nowMs = lastUpdateRealtimeMs;
        if (mediaPeriod == null) {
            // Waiting for the source's timeline; a failed manifest load surfaces here.
            try {
                mediaSource.maybeThrowSourceInfoRefreshError();
            } catch (IOException e) {
                handleError(ExoPlaybackException.createForSource(e));
                flushEvents();
                return;
            }
            scheduleWork(PLAYING_INTERVAL_MS);
            return;
        }
        if (playbackState == STATE_ENDED) {
            return;
        }
        timeline.getWindow(windowIndex, window);
        long liveShiftUs = liveShiftUs();
        if (window.isDynamic && periodPositionUs < liveShiftUs) {
            // Fell behind the start of the live window: continue from its start.
            periodPositionUs = liveShiftUs;
            bufferedPeriodUs = Math.max(bufferedPeriodUs, periodPositionUs);
        }
        long endUs = endOfWindowUs();
        updateLoading(nowMs, endUs);
        boolean endOfSource = !window.isDynamic && endUs != C.TIME_UNSET && bufferedPeriodUs >= endUs;

        try {
            if (!window.isDynamic && endUs != C.TIME_UNSET && periodPositionUs >= endUs) {
                int nextWindowIndex = timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
                if (nextWindowIndex == C.INDEX_UNSET) {
                    periodPositionUs = endUs;
                    stopRenderers();
                    setIsLoading(false);
                    setPlaybackState(STATE_ENDED);
                    flushEvents();
                    return;
                }
                // Repeat: continue at the start of the next window.
                timeline.getWindow(nextWindowIndex, window);
                windowIndex = nextWindowIndex;
                periodPositionUs = window.defaultPositionUs + window.positionInFirstPeriodUs;
                bufferedPeriodUs = periodPositionUs;
                chunkLoading = false;
                postEvent(listener -> listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION));
                endOfSource = false;
            }
            long bufferedDurationUs = bufferedPeriodUs - periodPositionUs;
            // READY and BUFFERING are decided here from the simulated buffer and the LoadControl
            // alone. ExoPlayer also requires every enabled renderer to report isReady, and ends
            // playback only once they report isEnded.
            if (playbackState == STATE_BUFFERING) {
                if (endOfSource || loadControl.shouldStartPlayback(bufferedDurationUs, playbackParameters.speed,
                        rebuffering)) {
                    rebuffering = false;
                    setPlaybackState(STATE_READY);
                    if (playWhenReady) {
                        startRenderers();
                    }
                }
            } else if (playbackState == STATE_READY && !endOfSource && bufferedDurationUs <= 0) {
                rebuffering = true;
                stopRenderers();
                setPlaybackState(STATE_BUFFERING);
            }
            if (bufferedPeriodUs > periodPositionUs || endOfSource) {
                for (Renderer renderer : renderers) {
                    if (renderer.getState() != Renderer.STATE_DISABLED) {
                        renderer.render(periodPositionUs, nowMs * 1000);
                    }
                }
            }
        } catch (ExoPlaybackException e) {
            handleError(e);
            flushEvents();
            return;
        }
        boolean active = playbackState == STATE_BUFFERING || (playbackState == STATE_READY && playWhenReady)
                || chunkLoading;
        scheduleWork(active ? PLAYING_INTERVAL_MS : IDLE_INTERVAL_MS);
        flushEvents();
    }

    /** Simulated loading of media chunks into the buffer, as the LoadControl allows. */
    private void updateLoading(long nowMs, long endUs) {
        if (chunkLoading && nowMs >= chunkDoneRealtimeMs) {
            bufferedPeriodUs = chunkEndUs;
            chunkLoading = false;
        }
        if (!chunkLoading) {
            long limitUs = endUs == C.TIME_UNSET ? Long.MAX_VALUE : endUs;
            if (bufferedPeriodUs < limitUs && loadControl.shouldContinueLoading(
                    bufferedPeriodUs - periodPositionUs, playbackParameters.speed)) {
                chunkLoading = true;
                chunkEndUs = Math.min(bufferedPeriodUs + CHUNK_DURATION_US, limitUs);
                chunkDoneRealtimeMs = nowMs + (chunkEndUs - bufferedPeriodUs) / 1000 / LOAD_SPEED_FACTOR;
            }
        }
        setIsLoading(chunkLoading);
    }

    /** Advances the position with the clock while playing. */
    private void updatePosition() {
        long nowMs = clock.elapsedRealtime();
        periodPositionUs = positionAt(nowMs);
        lastUpdateRealtimeMs = nowMs;
    }

    private long positionAt(long nowMs) {
        long positionUs = periodPositionUs;
        if (playbackState == STATE_READY && playWhenReady && mediaPeriod != null) {
            long elapsedUs = (nowMs - lastUpdateRealtimeMs) * 1000;
            positionUs += playbackParameters.speed == 1f ? elapsedUs : (long) (elapsedUs * playbackParameters.speed);
            long endUs = endOfWindowUs();
            boolean endOfSource = endUs != C.TIME_UNSET && bufferedPeriodUs >= endUs;
            if (!endOfSource) {
                positionUs = Math.min(positionUs, bufferedPeriodUs);
            } else {
                positionUs = Math.min(positionUs, endUs);
            }
        }
        return positionUs;
    }

    /** How far a live window has slid since its timeline arrived; 0 for other windows. */
    private long liveShiftUs() {
        if (timeline.isEmpty() || mediaPeriod == null) {
            return 0;
        }
        timeline.getWindow(windowIndex, window);
        if (!window.isDynamic || window.durationUs == C.TIME_UNSET) {
            return 0;
        }
        // ExoPlayer takes a live window's bounds from the timelines its source delivers. Here the
        // window is also pushed forward by the clock time since the first timeline arrived; for
        // example, 5000 ms later the shift is 5000000 us.
        return (clock.elapsedRealtime() - timelineRealtimeMs) * 1000;
    }

    /** End of the current window in period time (the live edge for a live window), or C.TIME_UNSET. */
    private long endOfWindowUs() {
        timeline.getWindow(windowIndex, window);
        if (window.durationUs == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        return window.positionInFirstPeriodUs + window.durationUs + liveShiftUs();
    }

    private long clampToWindow(long positionUs) {
        positionUs = Math.max(0, positionUs);
        if (window.durationUs != C.TIME_UNSET) {
            positionUs = Math.min(positionUs, window.durationUs);
        }
        return positionUs;
    }

    private void scheduleWork(long delayMs) {
        handler.removeCallbacks(workRunnable);
        if (delayMs == 0) {
            handler.post(workRunnable);
        } else {
            handler.postDelayed(workRunnable, delayMs);
        }
    }

    // Playback control.

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        updatePosition();
        this.playWhenReady = playWhenReady;
        try {
            if (playbackState == STATE_READY) {
                if (playWhenReady) {
                    startRenderers();
                } else {
                    stopRenderers();
                }
            }
        } catch (ExoPlaybackException e) {
            handleError(e);
        }
        final int state = playbackState;
        postEvent(listener -> listener.onPlayerStateChanged(playWhenReady, state));
        scheduleWork(0);
        flushEvents();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            postEvent(listener -> listener.onRepeatModeChanged(repeatMode));
            flushEvents();
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (this.shuffleModeEnabled != shuffleModeEnabled) {
            this.shuffleModeEnabled = shuffleModeEnabled;
            postEvent(listener -> listener.onShuffleModeEnabledChanged(shuffleModeEnabled));
            flushEvents();
        }
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void seekToDefaultPosition() {
        seekToDefaultPosition(getCurrentWindowIndex());
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, C.TIME_UNSET);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || (!timeline.isEmpty() && windowIndex >= timeline.getWindowCount())) {
            throw new IllegalSeekPositionException(timeline, windowIndex, positionMs);
        }
        long positionUs = positionMs == C.TIME_UNSET ? C.TIME_UNSET : C.msToUs(positionMs);
        updatePosition();
        if (mediaPeriod == null || timeline.isEmpty()) {
            setPendingSeek(windowIndex, positionUs);
        } else {
            timeline.getWindow(windowIndex, window);
            if (positionUs == C.TIME_UNSET) {
                positionUs = window.defaultPositionUs;
            }
            long shiftUs = liveShiftUs();
            this.windowIndex = windowIndex;
            timeline.getWindow(windowIndex, window);
            periodPositionUs = clampToWindow(positionUs) + window.positionInFirstPeriodUs + shiftUs;
            bufferedPeriodUs = periodPositionUs;
            chunkLoading = false;
            rebuffering = false;
            if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
                try {
                    stopRenderers();
                } catch (ExoPlaybackException e) {
                    handleError(e);
                }
                setPlaybackState(STATE_BUFFERING);
            }
            scheduleWork(0);
        }
        postEvent(listener -> listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK));
        handler.post(() -> {
            if (!released) {
                postEvent(Player.EventListener::onSeekProcessed);
                flushEvents();
            }
        });
        flushEvents();
    }

    @Override
    public boolean hasPrevious() {
        return getPreviousWindowIndex() != C.INDEX_UNSET;
    }

    @Override
    public void previous() {
        int previousWindowIndex = getPreviousWindowIndex();
        if (previousWindowIndex != C.INDEX_UNSET) {
            seekToDefaultPosition(previousWindowIndex);
        }
    }

    @Override
    public boolean hasNext() {
        return getNextWindowIndex() != C.INDEX_UNSET;
    }

    @Override
    public void next() {
        int nextWindowIndex = getNextWindowIndex();
        if (nextWindowIndex != C.INDEX_UNSET) {
            seekToDefaultPosition(nextWindowIndex);
        }
    }

    @Override
    public void setPlaybackParameters(@Nullable PlaybackParameters playbackParameters) {
        if (playbackParameters == null) {
            playbackParameters = PlaybackParameters.DEFAULT;
        }
        if (this.playbackParameters.equals(playbackParameters)) {
            return;
        }
        updatePosition();
        // The new parameters take effect and are reported at once. In ExoPlayer they go to the
        // playback thread first, and the getter and the event reflect them only after that thread
        // applies them.
        this.playbackParameters = playbackParameters;
        final PlaybackParameters parameters = playbackParameters;
        postEvent(listener -> listener.onPlaybackParametersChanged(parameters));
        flushEvents();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    /**
     * The value is only stored and never read when seeking, so seeks land exactly where asked.
     * ExoPlayer hands it to the media period, which may move a seek to a nearby sync point.
     */
    @Override
    public void setSeekParameters(@Nullable SeekParameters seekParameters) {
        this.seekParameters = seekParameters == null ? SeekParameters.DEFAULT : seekParameters;
    }

    @Override
    public SeekParameters getSeekParameters() {
        return seekParameters;
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        if (reset) {
            playbackError = null;
        }
        keepPositionAndReleaseSource();
        loadControl.onStopped();
        if (reset) {
            mediaSource = null;
            hasPendingSeek = false;
            windowIndex = 0;
            periodPositionUs = 0;
            bufferedPeriodUs = 0;
            resetStateInternal();
        }
        setPlaybackState(STATE_IDLE);
        flushEvents();
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        releaseSourceInternal();
        loadControl.onReleased();
        handler.removeCallbacksAndMessages(null);
        pendingEvents.clear();
        released = true;
    }

    /** Disables the renderers and lets go of the media period and the source. */
    private void releaseSourceInternal() {
        handler.removeCallbacks(workRunnable);
        for (Renderer renderer : renderers) {
            try {
                disableRenderer(renderer);
            } catch (ExoPlaybackException e) {
                // The renderer is disabled regardless.
            }
        }
        for (int i = 0; i < trackSelections.length; i++) {
            TrackSelection selection = trackSelections.get(i);
            if (selection != null) {
                selection.disable();
            }
        }
        if (mediaSource != null) {
            if (mediaPeriod != null) {
                mediaSource.releasePeriod(mediaPeriod);
            }
            mediaSource.releaseSource(this);
        }
        mediaPeriod = null;
        chunkLoading = false;
        rebuffering = false;
        setIsLoading(false);
    }

    /** Releases the source; the current position is kept as a pending seek for the next prepare. */
    private void keepPositionAndReleaseSource() {
        updatePosition();
        int currentWindowIndex = getCurrentWindowIndex();
        long currentPositionUs = currentWindowPositionUs();
        releaseSourceInternal();
        if (!hasPendingSeek && !timeline.isEmpty()) {
            setPendingSeek(currentWindowIndex, currentPositionUs);
        }
    }

    private void setPendingSeek(int windowIndex, long positionUs) {
        hasPendingSeek = true;
        pendingSeekWindowIndex = windowIndex;
        pendingSeekPositionUs = positionUs;
    }

    /** Position in the current window in us (C.TIME_UNSET for a pending seek to the default position). */
    private long currentWindowPositionUs() {
        if (hasPendingSeek) {
            return pendingSeekPositionUs;
        }
        if (mediaPeriod == null || timeline.isEmpty()) {
            return Math.max(0, periodPositionUs);
        }
        timeline.getWindow(windowIndex, window);
        long positionUs = positionAt(clock.elapsedRealtime()) - window.positionInFirstPeriodUs - liveShiftUs();
        return Math.max(0, positionUs);
    }

    private void resetStateInternal() {
        boolean hadTimeline = !timeline.isEmpty() || manifest != null;
        boolean hadTracks = trackGroups.length > 0 || trackSelections != emptyTrackSelections;
        timeline = Timeline.EMPTY;
        manifest = null;
        trackGroups = TrackGroupArray.EMPTY;
        trackSelections = emptyTrackSelections;
        if (hadTimeline) {
            postEvent(listener -> listener.onTimelineChanged(Timeline.EMPTY, null, TIMELINE_CHANGE_REASON_RESET));
        }
        if (hadTracks) {
            postEvent(listener -> listener.onTracksChanged(TrackGroupArray.EMPTY, emptyTrackSelections));
        }
    }

    private void handleError(ExoPlaybackException error) {
        playbackError = error;
        postEvent(listener -> listener.onPlayerError(error));
        keepPositionAndReleaseSource();
        loadControl.onStopped();
        setPlaybackState(STATE_IDLE);
    }

    private void startRenderers() throws ExoPlaybackException {
        for (Renderer renderer : renderers) {
            if (renderer.getState() == Renderer.STATE_ENABLED) {
                renderer.start();
            }
        }
    }

    private void stopRenderers() throws ExoPlaybackException {
        for (Renderer renderer : renderers) {
            if (renderer.getState() == Renderer.STATE_STARTED) {
                renderer.stop();
            }
        }
    }

    private void disableRenderer(Renderer renderer) throws ExoPlaybackException {
        if (renderer.getState() == Renderer.STATE_STARTED) {
            renderer.stop();
        }
        if (renderer.getState() == Renderer.STATE_ENABLED) {
            renderer.disable();
        }
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            final boolean playWhenReady = this.playWhenReady;
            postEvent(listener -> listener.onPlayerStateChanged(playWhenReady, playbackState));
        }
    }

    private void setIsLoading(boolean isLoading) {
        if (this.isLoading != isLoading) {
            this.isLoading = isLoading;
            postEvent(listener -> listener.onLoadingChanged(isLoading));
        }
    }

    /** Queues an event; flushEvents delivers queued events in order, also those queued by listeners. */
    private void postEvent(ListenerEvent event) {
        if (!released) {
            pendingEvents.add(event);
        }
    }

    private void flushEvents() {
        if (flushingEvents) {
            return;
        }
        flushingEvents = true;
        try {
            while (!pendingEvents.isEmpty()) {
                ListenerEvent event = pendingEvents.poll();
                for (Player.EventListener listener : listeners) {
                    event.sendTo(listener);
                }
            }
        } finally {
            flushingEvents = false;
        }
    }

    // Messages.

    @Override
    public PlayerMessage createMessage(PlayerMessage.Target target) {
        return new PlayerMessage(this, target, timeline, getCurrentWindowIndex(), handler);
    }

    @Override
    public void sendMessage(PlayerMessage message) {
        if (released) {
            message.markAsProcessed(false);
            return;
        }
        // Delivery ignores any playback position set on the message and happens right away on the
        // message's handler. ExoPlayer holds such a message until playback reaches that position.
        Handler messageHandler = message.getHandler();
        if (messageHandler.getLooper() == Looper.myLooper()) {
            deliverMessage(message);
        } else {
            messageHandler.post(() -> deliverMessage(message));
        }
    }

    private void deliverMessage(PlayerMessage message) {
        if (message.isCanceled()) {
            return;
        }
        try {
            message.getTarget().handleMessage(message.getType(), message.getPayload());
        } catch (ExoPlaybackException e) {
            handleError(e);
            flushEvents();
        } finally {
            message.markAsProcessed(true);
        }
    }

    @Override
    @Deprecated
    public void sendMessages(ExoPlayerMessage... messages) {
        for (ExoPlayerMessage message : messages) {
            createMessage(message.target).setType(message.messageType).setPayload(message.message).send();
        }
    }

    @Override
    @Deprecated
    public void blockingSendMessages(ExoPlayerMessage... messages) {
        PlayerMessage[] playerMessages = new PlayerMessage[messages.length];
        for (int i = 0; i < messages.length; i++) {
            playerMessages[i] = createMessage(messages[i].target).setType(messages[i].messageType)
                    .setPayload(messages[i].message).send();
        }
        boolean wasInterrupted = false;
        for (PlayerMessage message : playerMessages) {
            boolean blockMessage = true;
            while (blockMessage) {
                try {
                    message.blockUntilDelivered();
                    blockMessage = false;
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                }
            }
        }
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    // Renderers, tracks and timeline.

    @Override
    public int getRendererCount() {
        return renderers.length;
    }

    @Override
    public int getRendererType(int index) {
        return renderers[index].getTrackType();
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return trackGroups;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return trackSelections;
    }

    @Override
    @Nullable
    public Object getCurrentManifest() {
        return manifest;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        if (timeline.isEmpty()) {
            return 0;
        }
        return timeline.getWindow(getCurrentWindowIndex(), window).firstPeriodIndex;
    }

    @Override
    public int getCurrentWindowIndex() {
        return hasPendingSeek ? pendingSeekWindowIndex : windowIndex;
    }

    @Override
    public int getNextWindowIndex() {
        return timeline.isEmpty() ? C.INDEX_UNSET
                : timeline.getNextWindowIndex(getCurrentWindowIndex(), repeatMode, shuffleModeEnabled);
    }

    @Override
    public int getPreviousWindowIndex() {
        return timeline.isEmpty() ? C.INDEX_UNSET
                : timeline.getPreviousWindowIndex(getCurrentWindowIndex(), repeatMode, shuffleModeEnabled);
    }

    @Override
    @Nullable
    public Object getCurrentTag() {
        return timeline.isEmpty() ? null : timeline.getWindow(getCurrentWindowIndex(), window, true).tag;
    }

    // Positions.

    @Override
    public long getDuration() {
        if (timeline.isEmpty()) {
            return C.TIME_UNSET;
        }
        return timeline.getWindow(getCurrentWindowIndex(), window).getDurationMs();
    }

    @Override
    public long getCurrentPosition() {
        long positionUs = currentWindowPositionUs();
        return positionUs == C.TIME_UNSET ? 0 : C.usToMs(positionUs);
    }

    @Override
    public long getBufferedPosition() {
        if (hasPendingSeek || mediaPeriod == null) {
            return getCurrentPosition();
        }
        timeline.getWindow(windowIndex, window);
        long bufferedUs = Math.max(bufferedPeriodUs, positionAt(clock.elapsedRealtime()));
        if (playbackState == STATE_ENDED && window.durationUs != C.TIME_UNSET) {
            return window.getDurationMs();
        }
        return C.usToMs(Math.max(0, bufferedUs - window.positionInFirstPeriodUs - liveShiftUs()));
    }

    @Override
    public int getBufferedPercentage() {
        long position = getBufferedPosition();
        long duration = getDuration();
        return position == C.TIME_UNSET || duration == C.TIME_UNSET ? 0
                : (duration == 0 ? 100 : Util.constrainValue((int) ((position * 100) / duration), 0, 100));
    }

    @Override
    public long getTotalBufferedDuration() {
        return Math.max(0, getBufferedPosition() - getCurrentPosition());
    }

    @Override
    public boolean isCurrentWindowDynamic() {
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isDynamic;
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isSeekable;
    }

    /**
     * Ads are never played here. This method and the two ad index getters below return fixed
     * values, and the content getters forward to the plain ones, whereas ExoPlayer reports ad
     * groups taken from the source's timeline.
     */
    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentDuration() {
        return getDuration();
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }
}
