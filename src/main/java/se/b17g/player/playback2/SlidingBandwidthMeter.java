/*
 * Estimates network bitrate from ExoPlayer transfer callbacks and reports each sample to
 * registered listeners. Bytes from overlapping network transfers are pooled into one sample that
 * closes whenever any transfer ends. Each sample is weighted by the square root of its bytes in a
 * sliding percentile. The median becomes the estimate once 2 s or 512 KiB of transfer has been
 * seen in total. Response headers from transfer starts go only to listeners that implement
 * HeaderListener. The callbacks are synchronized because they share these counters.
 */
package se.b17g.player.playback2;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventDispatcher;
import com.google.android.exoplayer2.util.SlidingPercentile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bitrate estimator for adaptive streams based on a sliding percentile.
 */
public class SlidingBandwidthMeter implements BandwidthMeter, TransferListener {

    private static final String TAG = "se.b17g.player.d.d.e";

    private final Clock clock;
    private final ConcurrentHashMap<String, Long> longValues;
    private final ConcurrentHashMap<String, Integer> intValues;
    /**
     * Delivers each event through the Handler the listener was registered with.
     */
    private final EventDispatcher<EventListener> listeners;

    private final SlidingPercentile percentiles;
    public long initialBitrateEstimate = 0L;
    public BufferedLoadControl bufferLoadControl;
    private int activeTransferCount;
    private long transferStartTimeMs;
    private long totalBytes;
    private long bytesTransferred;
    private long bitrateEstimate;
    private long transferDurationMs;
    private boolean hasActiveTransfer = false;

    public SlidingBandwidthMeter(long initialBitrateEstimate, int slidingWindowMaxWeight, Clock clock, byte unused) {
        this(initialBitrateEstimate, slidingWindowMaxWeight, clock);
    }

    private SlidingBandwidthMeter(long initialBitrateEstimate, int slidingWindowMaxWeight, Clock clock) {
        this.longValues = new ConcurrentHashMap<>();
        this.intValues = new ConcurrentHashMap<>();
        this.listeners = new EventDispatcher<>();
        this.percentiles = new SlidingPercentile(slidingWindowMaxWeight);
        this.clock = clock;
        // This value is reported until enough data has been gathered for a median.
        this.bitrateEstimate = initialBitrateEstimate;
    }

    @Override
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        listeners.addListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        listeners.removeListener(eventListener);
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }

        if (source != null) {
            // Headers are read when the transfer starts, and only HeaderListener instances receive
            // them.
            final Map<String, List<String>> responseHeaders = source.getResponseHeaders();
            listeners.dispatch(listener -> dispatchResponseHeaders(responseHeaders, listener));
        }

        // The clock starts with the first of several overlapping transfers; later starts only
        // raise the count.
        if (activeTransferCount == 0) {
            transferStartTimeMs = clock.elapsedRealtime();
        }
        activeTransferCount++;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytes) {
        if (!isNetwork) {
            return;
        }
        bytesTransferred += bytes;
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Ends without a matching start are ignored, so the count never goes negative.
        if (!isNetwork || activeTransferCount <= 0) {
            return;
        }
        long nowMs = clock.elapsedRealtime();
        // Elapsed time runs from the first start or the previous end, and bytesTransferred holds
        // the bytes of all active transfers since then.
        final int sampleElapsedTimeMs = (int) (nowMs - transferStartTimeMs);
        transferDurationMs += sampleElapsedTimeMs;
        totalBytes += bytesTransferred;

        if (sampleElapsedTimeMs > 0) {
            // For example 250,000 bytes in 500 ms give 250000 * 8000 / 500 = 4,000,000 bits per
            // second, added with weight 500.
            float bitsPerSecond = bytesTransferred * 8000.0F / sampleElapsedTimeMs;

            try {
                percentiles.addSample((int) Math.sqrt(bytesTransferred), bitsPerSecond);
                // Both thresholds are cumulative over the meter's life, so once crossed every
                // later sample updates the estimate.
                if (transferDurationMs >= 2000 || totalBytes >= 524288) {
                    // sufficient data has been gathered, if nothing else fails this is our estimate
                    bitrateEstimate = (long) percentiles.getPercentile(0.5f);
                }
            } catch (Exception ignored) {
            }

        }

        // Local copies fix the values the lambda sees while the fields change before dispatch
        // runs.
        final long bytesTransferred = this.bytesTransferred;
        final long bitrateEstimate = this.bitrateEstimate;
        // Listeners get a sample even when the elapsed time is zero, carrying the unchanged
        // estimate.
        listeners.dispatch(listener -> dispatchBandwidthSample(sampleElapsedTimeMs, bytesTransferred, bitrateEstimate, listener));

        activeTransferCount--;
        // If transfers remain, the next sample is timed from now, and the byte count restarts at
        // zero for all of them.
        if (activeTransferCount > 0) {
            transferStartTimeMs = nowMs;
        }
        this.bytesTransferred = 0;
    }

    // listener invoker methods
    private static void dispatchBandwidthSample(int elapsedMs, long bytes, long bitrate, BandwidthMeter.EventListener listener) {
        listener.onBandwidthSample(elapsedMs, bytes, bitrate);
    }

    @SuppressWarnings({"unchecked"})
    private static void dispatchResponseHeaders(Map headers, BandwidthMeter.EventListener listener) {
        if (listener instanceof HeaderBandwidthMeter.HeaderListener) {
            final HeaderBandwidthMeter.HeaderListener headerListener = (HeaderBandwidthMeter.HeaderListener) listener;
            headerListener.onResponseHeaders(headers);
        }
    }

    @Nullable
    @Override
    public TransferListener getTransferListener() {
        // The meter itself receives the transfer callbacks from data sources.
        return this;
    }

    public static final class Builder {

        @Nullable
        public Handler eventHandler;
        @Nullable
        public EventListener eventListener;
        public Clock clock;
        public long initialBitrateEstimate;
        public int slidingWindowMaxWeight;

        /**
         * Defaults are a 1,000,000 bps starting estimate, a sliding window of total weight 2000
         * and the default clock.
         */
        public Builder() {
            initialBitrateEstimate = 1000000;
            slidingWindowMaxWeight = 2000;
            clock = Clock.DEFAULT;
        }


    }

}
