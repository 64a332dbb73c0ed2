// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.dash.DashChunkSource, gives the chunks of a DASH stream.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.TrackSelection;

/** Source of the media chunks of the adaptation sets of one period (the stand-in loads no chunks). */
public interface DashChunkSource {

    /** Creates chunk sources. */
    interface Factory {
        DashChunkSource createDashChunkSource(DashManifest manifest, int periodIndex, int[] adaptationSetIndices,
                TrackSelection trackSelection, int trackType);
    }

    /** Takes a refreshed manifest. */
    void updateManifest(DashManifest newManifest, int periodIndex);
}
