// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.LoadErrorHandlingPolicy, how load errors are retried.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Decides how long a failed resource is blacklisted, when a failed load is retried, and how often. */
public interface LoadErrorHandlingPolicy {

    /** Blacklist duration in ms, or C.TIME_UNSET to not blacklist. */
    long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount);

    /** Delay in ms before a retry, or C.TIME_UNSET if the error is fatal. */
    long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount);

    /** Errors in a row that are tolerated before the error is reported. */
    int getMinimumLoadableRetryCount(int dataType);
}
