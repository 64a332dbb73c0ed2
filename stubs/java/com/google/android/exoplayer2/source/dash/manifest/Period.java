// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.dash.manifest.Period, one period of a DASH presentation.
package com.google.android.exoplayer2.source.dash.manifest;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/** A DASH period: its start in the presentation and its adaptation sets. */
public class Period {

    @Nullable
    public final String id;
    public final long startMs;
    public final List<AdaptationSet> adaptationSets;

    public Period(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
    }

    /** Index of the first adaptation set of the given track type, or -1. */
    public int getAdaptationSetIndex(int type) {
        for (int i = 0; i < adaptationSets.size(); i++) {
            if (adaptationSets.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }
}
