// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.TrackSelectorResult, the outcome of a selection.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;

/** The selections made for the renderers, and the selector's own information about them. */
public final class TrackSelectorResult {

    public final int length;
    public final TrackSelectionArray selections;
    @Nullable
    public final Object info;

    public TrackSelectorResult(TrackSelection[] selections, @Nullable Object info) {
        this.selections = new TrackSelectionArray(selections);
        this.info = info;
        this.length = selections.length;
    }

    public boolean isRendererEnabled(int index) {
        return selections.get(index) != null;
    }
}
