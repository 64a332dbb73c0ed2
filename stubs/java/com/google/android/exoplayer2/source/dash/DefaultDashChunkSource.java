// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.dash.DefaultDashChunkSource, chunk source over a DataSource.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;

/** Holds what chunks would be loaded from: the data source, the manifest, the period and the selection. */
public class DefaultDashChunkSource implements DashChunkSource {

    /** Creates DefaultDashChunkSources whose data sources come from a factory. */
    public static final class Factory implements DashChunkSource.Factory {

        private final DataSource.Factory dataSourceFactory;
        private final int maxSegmentsPerLoad;

        public Factory(DataSource.Factory dataSourceFactory) {
            this(dataSourceFactory, 1);
        }

        public Factory(DataSource.Factory dataSourceFactory, int maxSegmentsPerLoad) {
            this.dataSourceFactory = dataSourceFactory;
            this.maxSegmentsPerLoad = maxSegmentsPerLoad;
        }

        @Override
        public DashChunkSource createDashChunkSource(DashManifest manifest, int periodIndex,
                int[] adaptationSetIndices, TrackSelection trackSelection, int trackType) {
            return new DefaultDashChunkSource(manifest, periodIndex, adaptationSetIndices, trackSelection, trackType,
                    dataSourceFactory.createDataSource(), maxSegmentsPerLoad);
        }
    }

    private final int[] adaptationSetIndices;
    private final TrackSelection trackSelection;
    private final int trackType;
    private final DataSource dataSource;
    private final int maxSegmentsPerLoad;
    private DashManifest manifest;
    private int periodIndex;

    public DefaultDashChunkSource(DashManifest manifest, int periodIndex, int[] adaptationSetIndices,
            TrackSelection trackSelection, int trackType, DataSource dataSource, int maxSegmentsPerLoad) {
        this.manifest = manifest;
        this.periodIndex = periodIndex;
        this.adaptationSetIndices = adaptationSetIndices;
        this.trackSelection = trackSelection;
        this.trackType = trackType;
        this.dataSource = dataSource;
        this.maxSegmentsPerLoad = maxSegmentsPerLoad;
    }

    /**
     * This stub only swaps the stored manifest and period index. ExoPlayer also rebuilds each
     * representation's segment index for the new period.
     */
    @Override
    public void updateManifest(DashManifest newManifest, int newPeriodIndex) {
        manifest = newManifest;
        periodIndex = newPeriodIndex;
    }
}
