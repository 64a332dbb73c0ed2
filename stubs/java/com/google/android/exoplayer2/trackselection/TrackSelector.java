// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): trackselection.TrackSelector, selects tracks for the renderers.
package com.google.android.exoplayer2.trackselection;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Selects tracks for the renderers; tells the player when earlier selections no longer hold. */
public abstract class TrackSelector {

    /** Told that the selections must be made again. */
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    @Nullable
    private InvalidationListener listener;
    @Nullable
    private BandwidthMeter bandwidthMeter;

    public final void init(InvalidationListener listener, @Nullable BandwidthMeter bandwidthMeter) {
        this.listener = listener;
        this.bandwidthMeter = bandwidthMeter;
    }

    public abstract TrackSelectorResult selectTracks(RendererCapabilities[] rendererCapabilities,
            TrackGroupArray trackGroups) throws ExoPlaybackException;

    /** Called when the selections of a result are the ones in use. */
    public abstract void onSelectionActivated(@Nullable Object info);

    protected final void invalidate() {
        if (listener != null) {
            listener.onTrackSelectionsInvalidated();
        }
    }

    @Nullable
    protected final BandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }
}
