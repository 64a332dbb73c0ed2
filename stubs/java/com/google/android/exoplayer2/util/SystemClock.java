// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): util.SystemClock, Clock over android.os.SystemClock.
package com.google.android.exoplayer2.util;

/** Clock that reads the platform clock, so a test clock (Robolectric) drives it. */
final class SystemClock implements Clock {

    @Override
    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
        return android.os.SystemClock.uptimeMillis();
    }

    @Override
    public void sleep(long sleepTimeMs) {
        android.os.SystemClock.sleep(sleepTimeMs);
    }
}
