// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): util.Clock, the time source of the player.
package com.google.android.exoplayer2.util;

/** A source of time; {@link #DEFAULT} reads android.os.SystemClock. */
public interface Clock {

    Clock DEFAULT = new SystemClock();

    long elapsedRealtime();

    long uptimeMillis();

    void sleep(long sleepTimeMs);
}
