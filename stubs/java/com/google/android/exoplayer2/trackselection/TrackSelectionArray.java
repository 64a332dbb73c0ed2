// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.TrackSelectionArray, one selection per renderer.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;

import java.util.Arrays;

/** The track selections of the renderers, by renderer index (null where a renderer has none). */
public final class TrackSelectionArray {

    public final int length;

    private final TrackSelection[] trackSelections;
    private int hashCode;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    @Nullable
    public TrackSelection get(int index) {
        return trackSelections[index];
    }

    public TrackSelection[] getAll() {
        return trackSelections.clone();
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = 527 + Arrays.hashCode(trackSelections);
        }
        return hashCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Arrays.equals(trackSelections, ((TrackSelectionArray) obj).trackSelections);
    }
}
