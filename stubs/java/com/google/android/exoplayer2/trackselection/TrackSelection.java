// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.TrackSelection, the tracks selected from a group.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Tracks selected from one TrackGroup, one of which is currently selected. */
public interface TrackSelection {

    /** Creates track selections. */
    interface Factory {
        TrackSelection createTrackSelection(TrackGroup group, @Nullable BandwidthMeter bandwidthMeter, int... tracks);
    }

    void enable();

    void disable();

    TrackGroup getTrackGroup();

    int length();

    Format getFormat(int index);

    int getIndexInTrackGroup(int index);

    int indexOf(Format format);

    int indexOf(int indexInTrackGroup);

    Format getSelectedFormat();

    int getSelectedIndexInTrackGroup();

    int getSelectedIndex();

    int getSelectionReason();

    @Nullable
    Object getSelectionData();
}
