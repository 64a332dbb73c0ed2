// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.BandwidthMeter, an estimate of the available bandwidth.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;
import android.support.annotation.Nullable;

/** Estimates the bandwidth from the transfers it is told of. */
public interface BandwidthMeter {

    /** Told of each bandwidth sample. */
    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    }

    /** The estimated bitrate in bits per second. */
    long getBitrateEstimate();

    @Nullable
    TransferListener getTransferListener();

    void addEventListener(Handler eventHandler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);
}
