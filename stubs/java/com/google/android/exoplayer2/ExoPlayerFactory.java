// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): ExoPlayerFactory, builds the player.
package com.google.android.exoplayer2;

import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

/** Creates ExoPlayer instances. */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {}

    /** A player whose callbacks run on the given looper. */
    public static ExoPlayer newInstance(Renderer[] renderers, TrackSelector trackSelector, LoadControl loadControl,
            Looper looper) {
        return newInstance(renderers, trackSelector, loadControl, null, looper);
    }

    public static ExoPlayer newInstance(Renderer[] renderers, TrackSelector trackSelector, LoadControl loadControl,
            @Nullable BandwidthMeter bandwidthMeter, Looper looper) {
        return new ExoPlayerImpl(renderers, trackSelector, loadControl, bandwidthMeter, Clock.DEFAULT, looper);
    }
}
