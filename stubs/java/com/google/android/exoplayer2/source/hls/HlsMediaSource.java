// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.hls.HlsMediaSource, HLS media from M3U8 playlists.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.UriUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * HLS media. Preparing loads the playlist through the data source factory (with the load error
 * policy's retries); for a master playlist also the media playlist of the first variant. The
 * timeline's duration is the sum of the segment durations; without #EXT-X-ENDLIST the stream is
 * live and starts three segments from its end. The track groups come from the master playlist:
 * the variants, and each audio and subtitle rendition with its language.
 */
public final class HlsMediaSource extends BaseMediaSource {

    /** Creates HlsMediaSources. */
    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
        private boolean allowChunklessPreparation;
        private boolean isCreateCalled;
        @Nullable
        private Object tag;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = Assertions.checkNotNull(dataSourceFactory);
            loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        }

        public Factory setTag(Object tag) {
            Assertions.checkState(!isCreateCalled);
            this.tag = tag;
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            Assertions.checkState(!isCreateCalled);
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        /** Whether the tracks may come from the master playlist alone, without loading media chunks. */
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            Assertions.checkState(!isCreateCalled);
            this.allowChunklessPreparation = allowChunklessPreparation;
            return this;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            isCreateCalled = true;
            return new HlsMediaSource(playlistUri, dataSourceFactory, loadErrorHandlingPolicy,
                    allowChunklessPreparation, tag);
        }
    }

    private final Uri playlistUri;
    private final DataSource.Factory dataSourceFactory;
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private final boolean allowChunklessPreparation;
    @Nullable
    private final Object tag;
    private final MediaSourceEventListener.EventDispatcher playlistEventDispatcher;

    @Nullable
    private Loader loader;
    @Nullable
    private HlsMasterPlaylist masterPlaylist;
    @Nullable
    private HlsMediaPlaylist mediaPlaylist;

    private HlsMediaSource(Uri playlistUri, DataSource.Factory dataSourceFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, boolean allowChunklessPreparation,
            @Nullable Object tag) {
        this.playlistUri = playlistUri;
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        // The flag is stored but never read afterwards in this stub; in ExoPlayer it lets the
        // media period take its tracks from the master playlist without loading chunks.
        this.allowChunklessPreparation = allowChunklessPreparation;
        this.tag = tag;
        this.playlistEventDispatcher = createEventDispatcher(null);
    }

    @Override
    protected void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource,
            @Nullable TransferListener mediaTransferListener) {
        loader = new Loader("Loader:HlsPlaylistTracker");
        startLoadingPlaylist(playlistUri);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loader != null) {
            loader.maybeThrowError();
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = createEventDispatcher(id);
        eventDispatcher.mediaPeriodCreated();
        return new HlsMediaPeriod(buildTrackGroups(), eventDispatcher);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((HlsMediaPeriod) mediaPeriod).eventDispatcher.mediaPeriodReleased();
    }

    @Override
    protected void releaseSourceInternal() {
        if (loader != null) {
            loader.release();
            loader = null;
        }
        masterPlaylist = null;
        mediaPlaylist = null;
    }

    private void startLoadingPlaylist(Uri uri) {
        ParsingLoadable<HlsPlaylist> loadable = new ParsingLoadable<>(dataSourceFactory.createDataSource(), uri,
                C.DATA_TYPE_MANIFEST, new HlsPlaylistParser());
        long elapsedRealtimeMs = Assertions.checkNotNull(loader).startLoading(loadable, new PlaylistCallback(),
                loadErrorHandlingPolicy.getMinimumLoadableRetryCount(C.DATA_TYPE_MANIFEST));
        playlistEventDispatcher.loadStarted(loadable.dataSpec, loadable.type, elapsedRealtimeMs);
    }

    private void onPlaylistLoaded(Uri uri, HlsPlaylist playlist) {
        if (playlist instanceof HlsMasterPlaylist) {
            HlsMasterPlaylist master = (HlsMasterPlaylist) playlist;
            masterPlaylist = master;
            if (master.variants.isEmpty()) {
                refreshSourceInfo(new SinglePeriodTimeline(0, 0, 0, 0, true, false, tag), master);
                return;
            }
            // The first variant is the primary one; its media playlist gives the timing.
            startLoadingPlaylist(UriUtil.resolveToUri(master.baseUri, master.variants.get(0).url));
            return;
        }
        HlsMediaPlaylist media = (HlsMediaPlaylist) playlist;
        mediaPlaylist = media;
        SinglePeriodTimeline timeline;
        // Each playlist is loaded once here, live or not; ExoPlayer's playlist tracker keeps
        // reloading a live media playlist and refreshes the timeline each time.
        if (media.hasEndTag) {
            long defaultPositionUs = media.startOffsetUs == C.TIME_UNSET ? 0 : media.startOffsetUs;
            timeline = new SinglePeriodTimeline(media.durationUs, media.durationUs, 0, defaultPositionUs, true,
                    false, tag);
        } else {
            long defaultPositionUs;
            if (media.startOffsetUs != C.TIME_UNSET) {
                defaultPositionUs = media.startOffsetUs;
            } else if (media.segments.isEmpty()) {
                defaultPositionUs = 0;
            } else {
                defaultPositionUs = media.segments.get(Math.max(0, media.segments.size() - 3)).relativeStartTimeUs;
            }
            timeline = new SinglePeriodTimeline(C.TIME_UNSET, media.durationUs, 0, defaultPositionUs, true, true,
                    tag);
        }
        // ExoPlayer passes an HlsManifest holding both the master and the media playlist; this
        // stub passes the bare master playlist, or the media playlist when there is no master.
        refreshSourceInfo(timeline, masterPlaylist != null ? masterPlaylist : media);
    }

    /** Track groups: the video variants, then each audio rendition, then each subtitle rendition. */
    private TrackGroupArray buildTrackGroups() {
        HlsMasterPlaylist master = masterPlaylist;
        List<TrackGroup> groups = new ArrayList<>();
        // ExoPlayer wraps a lone media playlist in a single-variant master playlist and learns its
        // tracks from the loaded chunks; this stub reports one placeholder container group
        // instead.
        if (master == null) {
            // A media playlist alone says nothing of its tracks.
            groups.add(new TrackGroup(Format.createContainerFormat("0", MimeTypes.APPLICATION_M3U8, null, null,
                    Format.NO_VALUE, 0, null)));
            return new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        }
        List<Format> videoFormats = new ArrayList<>();
        for (HlsMasterPlaylist.HlsUrl variant : master.variants) {
            if (MimeTypes.isVideo(variant.format.sampleMimeType)) {
                videoFormats.add(variant.format);
            }
        }
        if (!videoFormats.isEmpty()) {
            groups.add(new TrackGroup(videoFormats.toArray(new Format[0])));
        }
        if (master.audios.isEmpty()) {
            // Audio muxed into the variants.
            String audioCodecs = null;
            for (HlsMasterPlaylist.HlsUrl variant : master.variants) {
                String codecs = com.google.android.exoplayer2.util.Util.getCodecsOfType(variant.format.codecs,
                        C.TRACK_TYPE_AUDIO);
                if (codecs != null) {
                    audioCodecs = codecs;
                    break;
                }
            }
            if (audioCodecs != null) {
                groups.add(new TrackGroup(Format.createAudioContainerFormat("audio", MimeTypes.APPLICATION_M3U8,
                        MimeTypes.getMediaMimeType(audioCodecs), audioCodecs, Format.NO_VALUE, Format.NO_VALUE,
                        Format.NO_VALUE, null, 0, null)));
            }
        }
        for (HlsMasterPlaylist.HlsUrl audio : master.audios) {
            groups.add(new TrackGroup(audio.format));
        }
        for (HlsMasterPlaylist.HlsUrl subtitle : master.subtitles) {
            groups.add(new TrackGroup(subtitle.format));
        }
        return new TrackGroupArray(groups.toArray(new TrackGroup[0]));
    }

    private final class PlaylistCallback implements Loader.Callback<ParsingLoadable<HlsPlaylist>> {

        @Override
        public void onLoadCompleted(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs,
                long loadDurationMs) {
            playlistEventDispatcher.loadCompleted(loadable.dataSpec, loadable.getUri(),
                    loadable.getResponseHeaders(), loadable.type, elapsedRealtimeMs, loadDurationMs,
                    loadable.bytesLoaded());
            onPlaylistLoaded(loadable.getUri(), Assertions.checkNotNull(loadable.getResult()));
        }

        @Override
        public void onLoadCanceled(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs,
                long loadDurationMs, boolean released) {
            playlistEventDispatcher.loadCanceled(loadable.dataSpec, loadable.getUri(),
                    loadable.getResponseHeaders(), loadable.type, elapsedRealtimeMs, loadDurationMs,
                    loadable.bytesLoaded());
        }

        @Override
        public Loader.LoadErrorAction onLoadError(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs,
                long loadDurationMs, IOException error, int errorCount) {
            long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(C.DATA_TYPE_MANIFEST, loadDurationMs,
                    error, errorCount);
            Loader.LoadErrorAction action = retryDelayMs == C.TIME_UNSET ? Loader.DONT_RETRY_FATAL
                    : Loader.createRetryAction(false, retryDelayMs);
            playlistEventDispatcher.loadError(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(),
                    loadable.type, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded(), error,
                    !action.isRetry());
            return action;
        }
    }

    /** The period of the stream; its track groups come from the master playlist. */
    private static final class HlsMediaPeriod implements MediaPeriod {

        /**
         * This period only holds its track groups; ExoPlayer's HlsMediaPeriod also loads and
         * extracts the segments.
         */
        private final TrackGroupArray trackGroups;
        private final MediaSourceEventListener.EventDispatcher eventDispatcher;

        HlsMediaPeriod(TrackGroupArray trackGroups, MediaSourceEventListener.EventDispatcher eventDispatcher) {
            this.trackGroups = trackGroups;
            this.eventDispatcher = eventDispatcher;
        }

        @Override
        public TrackGroupArray getTrackGroups() {
            return trackGroups;
        }
    }
}
