// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.dash.DashMediaSource, DASH media from an MPD.
package com.google.android.exoplayer2.source.dash;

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
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DASH media. Preparing loads the MPD through the manifest data source (with the load error
 * policy's retries) and reports a timeline from it: the presentation duration for on-demand
 * media; for live media (type="dynamic") a window of the time shift buffer depth, starting the
 * presentation delay behind the live edge. The periods it creates expose the adaptation sets
 * of the first period as track groups.
 */
public final class DashMediaSource extends BaseMediaSource {

    public static final long DEFAULT_LIVE_PRESENTATION_DELAY_MS = 30000;
    public static final long DEFAULT_LIVE_PRESENTATION_DELAY_PREFER_MANIFEST_MS = -1;

    /** Creates DashMediaSources. */
    public static final class Factory {

        private final DashChunkSource.Factory chunkSourceFactory;
        @Nullable
        private final DataSource.Factory manifestDataSourceFactory;
        @Nullable
        private ParsingLoadable.Parser<? extends DashManifest> manifestParser;
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
        private long livePresentationDelayMs;
        private boolean livePresentationDelayOverridesManifest;
        private boolean isCreateCalled;
        @Nullable
        private Object tag;

        public Factory(DashChunkSource.Factory chunkSourceFactory,
                @Nullable DataSource.Factory manifestDataSourceFactory) {
            this.chunkSourceFactory = Assertions.checkNotNull(chunkSourceFactory);
            this.manifestDataSourceFactory = manifestDataSourceFactory;
            loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            livePresentationDelayMs = DEFAULT_LIVE_PRESENTATION_DELAY_MS;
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

        /**
         * How far behind the live edge live playback starts; unless overridesManifest is set, the
         * manifest's suggestedPresentationDelay wins when it has one.
         */
        public Factory setLivePresentationDelayMs(long livePresentationDelayMs, boolean overridesManifest) {
            Assertions.checkState(!isCreateCalled);
            this.livePresentationDelayMs = livePresentationDelayMs;
            this.livePresentationDelayOverridesManifest = overridesManifest;
            return this;
        }

        public Factory setManifestParser(ParsingLoadable.Parser<? extends DashManifest> manifestParser) {
            Assertions.checkState(!isCreateCalled);
            this.manifestParser = Assertions.checkNotNull(manifestParser);
            return this;
        }

        public DashMediaSource createMediaSource(Uri manifestUri) {
            isCreateCalled = true;
            if (manifestParser == null) {
                manifestParser = new DashManifestParser();
            }
            return new DashMediaSource(manifestUri, Assertions.checkNotNull(manifestDataSourceFactory),
                    manifestParser, chunkSourceFactory, loadErrorHandlingPolicy, livePresentationDelayMs,
                    livePresentationDelayOverridesManifest, tag);
        }
    }

    private final Uri manifestUri;
    private final DataSource.Factory manifestDataSourceFactory;
    private final ParsingLoadable.Parser<? extends DashManifest> manifestParser;
    private final DashChunkSource.Factory chunkSourceFactory;
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private final long livePresentationDelayMs;
    private final boolean livePresentationDelayOverridesManifest;
    @Nullable
    private final Object tag;
    private final MediaSourceEventListener.EventDispatcher manifestEventDispatcher;

    @Nullable
    private DataSource dataSource;
    @Nullable
    private Loader loader;
    @Nullable
    private DashManifest manifest;

    private DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
            ParsingLoadable.Parser<? extends DashManifest> manifestParser, DashChunkSource.Factory chunkSourceFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, long livePresentationDelayMs,
            boolean livePresentationDelayOverridesManifest, @Nullable Object tag) {
        this.manifestUri = manifestUri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.manifestParser = manifestParser;
        this.chunkSourceFactory = chunkSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.livePresentationDelayMs = livePresentationDelayMs;
        this.livePresentationDelayOverridesManifest = livePresentationDelayOverridesManifest;
        this.tag = tag;
        this.manifestEventDispatcher = createEventDispatcher(null);
    }

    @Override
    protected void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource,
            @Nullable TransferListener mediaTransferListener) {
        dataSource = manifestDataSourceFactory.createDataSource();
        loader = new Loader("Loader:DashMediaSource");
        startLoadingManifest();
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loader != null) {
            loader.maybeThrowError();
        }
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
        // This stub always creates period 0 and reports one period. ExoPlayer exposes every period
        // of a multi-period manifest and builds each from its own index.
        DashManifest manifest = Assertions.checkNotNull(this.manifest);
        MediaSourceEventListener.EventDispatcher periodEventDispatcher = createEventDispatcher(id);
        periodEventDispatcher.mediaPeriodCreated();
        return new DashMediaPeriod(manifest, 0, chunkSourceFactory, periodEventDispatcher);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((DashMediaPeriod) mediaPeriod).release();
    }

    @Override
    protected void releaseSourceInternal() {
        manifest = null;
        if (loader != null) {
            loader.release();
            loader = null;
        }
        dataSource = null;
    }

    private void startLoadingManifest() {
        ParsingLoadable<DashManifest> loadable = new ParsingLoadable<>(Assertions.checkNotNull(dataSource),
                manifestUri, C.DATA_TYPE_MANIFEST, manifestParser);
        long elapsedRealtimeMs = Assertions.checkNotNull(loader).startLoading(loadable, new ManifestCallback(),
                loadErrorHandlingPolicy.getMinimumLoadableRetryCount(C.DATA_TYPE_MANIFEST));
        manifestEventDispatcher.loadStarted(loadable.dataSpec, loadable.type, elapsedRealtimeMs);
    }

    private void processManifest(DashManifest manifest) {
        this.manifest = manifest;
        SinglePeriodTimeline timeline;
        // The live branch sets the window once from the manifest's fields and is never refreshed,
        // since this stub never reloads the manifest. ExoPlayer reloads dynamic manifests on their
        // update period and moves the window forward with the clock.
        if (!manifest.dynamic) {
            long durationUs = C.msToUs(manifest.durationMs);
            timeline = new SinglePeriodTimeline(durationUs, durationUs, 0, 0, true, false, tag);
        } else {
            long windowDurationUs = C.msToUs(manifest.timeShiftBufferDepthMs);
            long presentationDelayMs = livePresentationDelayOverridesManifest
                    || manifest.suggestedPresentationDelayMs == C.TIME_UNSET
                    ? livePresentationDelayMs : manifest.suggestedPresentationDelayMs;
            // Example: with a 60000 ms buffer depth and the 30000 ms default delay, playback
            // starts 30 s into the window. A delay at or above the depth gives 0.
            long defaultPositionUs = windowDurationUs == C.TIME_UNSET ? 0
                    : Math.max(0, windowDurationUs - C.msToUs(presentationDelayMs));
            timeline = new SinglePeriodTimeline(C.TIME_UNSET, windowDurationUs, 0, defaultPositionUs,
                    windowDurationUs != C.TIME_UNSET, true, tag);
        }
        refreshSourceInfo(timeline, manifest);
    }

    private final class ManifestCallback implements Loader.Callback<ParsingLoadable<DashManifest>> {

        @Override
        public void onLoadCompleted(ParsingLoadable<DashManifest> loadable, long elapsedRealtimeMs,
                long loadDurationMs) {
            manifestEventDispatcher.loadCompleted(loadable.dataSpec, loadable.getUri(),
                    loadable.getResponseHeaders(), loadable.type, elapsedRealtimeMs, loadDurationMs,
                    loadable.bytesLoaded());
            processManifest(Assertions.checkNotNull(loadable.getResult()));
        }

        @Override
        public void onLoadCanceled(ParsingLoadable<DashManifest> loadable, long elapsedRealtimeMs,
                long loadDurationMs, boolean released) {
            manifestEventDispatcher.loadCanceled(loadable.dataSpec, loadable.getUri(),
                    loadable.getResponseHeaders(), loadable.type, elapsedRealtimeMs, loadDurationMs,
                    loadable.bytesLoaded());
        }

        @Override
        public Loader.LoadErrorAction onLoadError(ParsingLoadable<DashManifest> loadable, long elapsedRealtimeMs,
                long loadDurationMs, IOException error, int errorCount) {
            long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(C.DATA_TYPE_MANIFEST, loadDurationMs,
                    error, errorCount);
            Loader.LoadErrorAction action = retryDelayMs == C.TIME_UNSET ? Loader.DONT_RETRY_FATAL
                    : Loader.createRetryAction(false, retryDelayMs);
            manifestEventDispatcher.loadError(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(),
                    loadable.type, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded(), error,
                    !action.isRetry());
            return action;
        }
    }

    /** The first period of the manifest; its adaptation sets are its track groups. */
    private static final class DashMediaPeriod implements MediaPeriod {

        private final DashManifest manifest;
        private final int periodIndex;
        private final DashChunkSource.Factory chunkSourceFactory;
        private final MediaSourceEventListener.EventDispatcher eventDispatcher;
        private final TrackGroupArray trackGroups;

        /**
         * The chunk source factory is stored but never called, so this period loads no media and
         * only lists tracks. ExoPlayer creates a chunk source and sample stream for each selected
         * track.
         */
        DashMediaPeriod(DashManifest manifest, int periodIndex, DashChunkSource.Factory chunkSourceFactory,
                MediaSourceEventListener.EventDispatcher eventDispatcher) {
            this.manifest = manifest;
            this.periodIndex = periodIndex;
            this.chunkSourceFactory = chunkSourceFactory;
            this.eventDispatcher = eventDispatcher;
            Period period = manifest.getPeriod(periodIndex);
            List<TrackGroup> groups = new ArrayList<>();
            // Each adaptation set that has representations becomes its own track group. Empty sets
            // are skipped, so a group index need not match the set's index in the manifest.
            for (AdaptationSet adaptationSet : period.adaptationSets) {
                if (adaptationSet.representations.isEmpty()) {
                    continue;
                }
                Format[] formats = new Format[adaptationSet.representations.size()];
                for (int i = 0; i < formats.length; i++) {
                    formats[i] = adaptationSet.representations.get(i).format;
                }
                groups.add(new TrackGroup(formats));
            }
            this.trackGroups = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        }

        @Override
        public TrackGroupArray getTrackGroups() {
            return trackGroups;
        }

        void release() {
            eventDispatcher.mediaPeriodReleased();
        }
    }
}
