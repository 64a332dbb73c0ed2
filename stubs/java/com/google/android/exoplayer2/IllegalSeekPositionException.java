// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): IllegalSeekPositionException, a seek to a window that does not exist.
package com.google.android.exoplayer2;

/** Thrown when a seek names a window index outside the timeline. */
public final class IllegalSeekPositionException extends IllegalStateException {

    public final Timeline timeline;
    public final int windowIndex;
    public final long positionMs;

    public IllegalSeekPositionException(Timeline timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
