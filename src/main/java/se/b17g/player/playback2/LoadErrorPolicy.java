/*
 * Tells ExoPlayer how to react to failed loads. HTTP error responses blacklist the source for 40
 * s, retries back off by one second per error up to four seconds, and the minimum retry count
 * depends on the data type.
 */
package se.b17g.player.playback2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A custom implementation of {@link LoadErrorHandlingPolicy}.
 */
public final class LoadErrorPolicy implements LoadErrorHandlingPolicy {

    /**
     * Default load blacklist duration.
     */
    public static final long BLACKLIST_DURATION_MS = TimeUnit.SECONDS.toMillis(40);

    private final int minimumRetryCount;

    public LoadErrorPolicy() {
        this((byte) 0);
    }

    private LoadErrorPolicy(byte unused) {
        this.minimumRetryCount = -1;
    }

    @Override
    public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {

        // For example a 404 returns 40000 ms, while a code below 300 arriving in this exception is
        // not blacklisted.
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            int response = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
            if (response >= 300) {
                // server fail responses 3xx, 4xx and 5xx
                return BLACKLIST_DURATION_MS;
            }
        }

        // other errors are not blacklisted
        return C.TIME_UNSET;
    }

    @Override
    public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        // errorCount 1 waits 1000 ms, 3 waits 3000 ms, and 6 is capped at 4000 ms.
        return Math.min(errorCount * TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(4));
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        // if no minimum count was set, use per-data-type defaults
        if (minimumRetryCount == -1) {
            // The constructor always stores -1, so data type 7 gets 6 retries and every other type
            // gets 4.
            if (dataType == 7) {
                return 6;
            }
            return 4;
        }
        return minimumRetryCount;
    }
}
