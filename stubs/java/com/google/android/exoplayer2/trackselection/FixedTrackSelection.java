// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.FixedTrackSelection, one track selected for good.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;

/** A selection of a single track. */
public final class FixedTrackSelection extends BaseTrackSelection {

    private final int reason;
    @Nullable
    private final Object data;

    public FixedTrackSelection(TrackGroup group, int track) {
        this(group, track, C.SELECTION_REASON_UNKNOWN, null);
    }

    public FixedTrackSelection(TrackGroup group, int track, int reason, @Nullable Object data) {
        super(group, track);
        this.reason = reason;
        this.data = data;
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public int getSelectionReason() {
        return reason;
    }

    @Override
    @Nullable
    public Object getSelectionData() {
        return data;
    }
}
