// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): analytics.AnalyticsCollector, turns player events into analytics events.
package com.google.android.exoplayer2.analytics;

import android.support.annotation.Nullable;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listens to the player, its renderers, its media source, the bandwidth meter and the DRM, and
 * tells every AnalyticsListener of each event with an EventTime taken from the player and clock.
 */
public class AnalyticsCollector implements Player.EventListener, MetadataOutput, AudioRendererEventListener,
        VideoRendererEventListener, MediaSourceEventListener, BandwidthMeter.EventListener,
        DefaultDrmSessionEventListener, VideoListener, AudioListener {

    /** Creates AnalyticsCollectors. */
    public static class Factory {

        public AnalyticsCollector createAnalyticsCollector(@Nullable Player player, Clock clock) {
            return new AnalyticsCollector(player, clock);
        }
    }

    private interface AnalyticsEvent {
        void sendTo(AnalyticsListener listener);
    }

    private final CopyOnWriteArraySet<AnalyticsListener> listeners;
    private final Clock clock;
    private final Timeline.Window window;

    @Nullable
    private Player player;
    /**
     * Only the last period reported by onMediaPeriodCreated is kept here, and it is treated as the
     * playing period. ExoPlayer's collector instead keeps a queue of every created period and
     * tracks which one is playing, reading and loading.
     */
    @Nullable
    private MediaPeriodId playingMediaPeriodId;
    private int playingMediaPeriodWindowIndex;
    private boolean isSeeking;

    protected AnalyticsCollector(@Nullable Player player, Clock clock) {
        this.player = player;
        this.clock = Assertions.checkNotNull(clock);
        this.listeners = new CopyOnWriteArraySet<>();
        this.window = new Timeline.Window();
    }

    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AnalyticsListener listener) {
        listeners.remove(listener);
    }

    public void setPlayer(Player player) {
        Assertions.checkState(this.player == null);
        this.player = Assertions.checkNotNull(player);
    }

    /** Tells listeners a seek started; called before the player seeks. */
    public final void notifySeekStarted() {
        if (!isSeeking) {
            EventTime eventTime = generatePlayingMediaPeriodEventTime();
            isSeeking = true;
            dispatch(listener -> listener.onSeekStarted(eventTime));
        }
    }

    /** Forgets the periods of the old media source; the periods are reported released. */
    public final void resetForNewMediaSource() {
        MediaPeriodId periodId = playingMediaPeriodId;
        // This stub reports only that one period as released, and does nothing if it has already
        // been released. ExoPlayer reports every period still in its queue.
        if (periodId != null) {
            onMediaPeriodReleased(playingMediaPeriodWindowIndex, periodId);
        }
    }

    // Player.EventListener

    @Override
    public final void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onTimelineChanged(eventTime, reason));
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onTracksChanged(eventTime, trackGroups, trackSelections));
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onLoadingChanged(eventTime, isLoading));
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onPlayerStateChanged(eventTime, playWhenReady, playbackState));
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onRepeatModeChanged(eventTime, repeatMode));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onShuffleModeChanged(eventTime, shuffleModeEnabled));
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onPlayerError(eventTime, error));
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onPositionDiscontinuity(eventTime, reason));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onPlaybackParametersChanged(eventTime, playbackParameters));
    }

    @Override
    public final void onSeekProcessed() {
        if (isSeeking) {
            isSeeking = false;
            EventTime eventTime = generatePlayingMediaPeriodEventTime();
            dispatch(listener -> listener.onSeekProcessed(eventTime));
        }
    }

    // MetadataOutput

    @Override
    public final void onMetadata(Metadata metadata) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onMetadata(eventTime, metadata));
    }

    // AudioRendererEventListener and AudioListener

    @Override
    public final void onAudioEnabled(DecoderCounters counters) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderEnabled(eventTime, C.TRACK_TYPE_AUDIO, counters));
    }

    @Override
    public final void onAudioSessionId(int audioSessionId) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onAudioSessionId(eventTime, audioSessionId));
    }

    @Override
    public final void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs,
            long initializationDurationMs) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderInitialized(eventTime, C.TRACK_TYPE_AUDIO, decoderName,
                initializationDurationMs));
    }

    @Override
    public final void onAudioInputFormatChanged(Format format) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_AUDIO, format));
    }

    @Override
    public final void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onAudioUnderrun(eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
    }

    @Override
    public final void onAudioDisabled(DecoderCounters counters) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderDisabled(eventTime, C.TRACK_TYPE_AUDIO, counters));
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onAudioAttributesChanged(eventTime, audioAttributes));
    }

    @Override
    public void onVolumeChanged(float audioVolume) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onVolumeChanged(eventTime, audioVolume));
    }

    // VideoRendererEventListener and VideoListener

    @Override
    public final void onVideoEnabled(DecoderCounters counters) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderEnabled(eventTime, C.TRACK_TYPE_VIDEO, counters));
    }

    @Override
    public final void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
            long initializationDurationMs) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderInitialized(eventTime, C.TRACK_TYPE_VIDEO, decoderName,
                initializationDurationMs));
    }

    @Override
    public final void onVideoInputFormatChanged(Format format) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_VIDEO, format));
    }

    @Override
    public final void onDroppedFrames(int count, long elapsedMs) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDroppedVideoFrames(eventTime, count, elapsedMs));
    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees,
                pixelWidthHeightRatio));
    }

    @Override
    public final void onRenderedFirstFrame(@Nullable Surface surface) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onRenderedFirstFrame(eventTime, surface));
    }

    @Override
    public final void onVideoDisabled(DecoderCounters counters) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDecoderDisabled(eventTime, C.TRACK_TYPE_VIDEO, counters));
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Already reported through onRenderedFirstFrame(Surface).
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        // Not an analytics event in this version.
    }

    // MediaSourceEventListener

    @Override
    public final void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId) {
        playingMediaPeriodId = mediaPeriodId;
        playingMediaPeriodWindowIndex = windowIndex;
        EventTime eventTime = generateEventTime(windowIndex, mediaPeriodId);
        dispatch(listener -> listener.onMediaPeriodCreated(eventTime));
    }

    @Override
    public final void onMediaPeriodReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        EventTime eventTime = generateEventTime(windowIndex, mediaPeriodId);
        // A period other than the last created one is never reported released here, such as the
        // first of two periods created in a row. ExoPlayer reports any period it still tracks.
        if (mediaPeriodId.equals(playingMediaPeriodId)) {
            playingMediaPeriodId = null;
            dispatch(listener -> listener.onMediaPeriodReleased(eventTime));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        EventTime eventTime = generateEventTime(windowIndex, mediaPeriodId);
        dispatch(listener -> listener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        EventTime eventTime = generateEventTime(windowIndex, mediaPeriodId);
        dispatch(listener -> listener.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        EventTime eventTime = generateEventTime(windowIndex, mediaPeriodId);
        dispatch(listener -> listener.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData));
    }

    @Override
    public final void onLoadError(int windowIndex, @Nullable MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        EventTime eventTime = generateEventTime(windowIndex, mediaPeriodId);
        dispatch(listener -> listener.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    // BandwidthMeter.EventListener

    @Override
    public final void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onBandwidthEstimate(eventTime, elapsedMs, bytes, bitrate));
    }

    // DefaultDrmSessionEventListener

    @Override
    public final void onDrmKeysLoaded() {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDrmKeysLoaded(eventTime));
    }

    @Override
    public final void onDrmSessionManagerError(Exception error) {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDrmSessionManagerError(eventTime, error));
    }

    @Override
    public final void onDrmKeysRestored() {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDrmKeysRestored(eventTime));
    }

    @Override
    public final void onDrmKeysRemoved() {
        EventTime eventTime = generatePlayingMediaPeriodEventTime();
        dispatch(listener -> listener.onDrmKeysRemoved(eventTime));
    }

    // Internal.

    private void dispatch(AnalyticsEvent event) {
        for (AnalyticsListener listener : listeners) {
            event.sendTo(listener);
        }
    }

    /** An EventTime for the current position of the player. */
    protected EventTime generatePlayingMediaPeriodEventTime() {
        // This stub stamps every event that is not tied to a given period with the last created
        // period. ExoPlayer picks the playing, reading, loading or last reported playing period,
        // depending on the event.
        Player player = Assertions.checkNotNull(this.player);
        return generateEventTime(player.getCurrentWindowIndex(), playingMediaPeriodId);
    }

    /** An EventTime for an event in the given window of the player's current timeline. */
    protected EventTime generateEventTime(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
        Player player = Assertions.checkNotNull(this.player);
        long realtimeMs = clock.elapsedRealtime();
        Timeline timeline = player.getCurrentTimeline();
        if (timeline == null) {
            timeline = Timeline.EMPTY;
        }
        if (timeline.isEmpty()) {
            mediaPeriodId = null;
        }
        long eventPositionMs;
        // For an ad period, this stub still uses the content position when the window is the
        // current one. ExoPlayer reports the player's current position only when the period is the
        // ad now playing, and 0 otherwise.
        if (windowIndex == player.getCurrentWindowIndex()) {
            eventPositionMs = player.getContentPosition();
        } else {
            eventPositionMs = windowIndex < timeline.getWindowCount()
                    ? timeline.getWindow(windowIndex, window).getDefaultPositionMs() : 0;
        }
        return new EventTime(realtimeMs, timeline, windowIndex, mediaPeriodId, eventPositionMs,
                player.getCurrentPosition(), player.getTotalBufferedDuration());
    }
}
