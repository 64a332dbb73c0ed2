// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): PlaybackParameters, speed and pitch of playback.
package com.google.android.exoplayer2;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

/** Playback speed, pitch and whether silence is skipped. */
public final class PlaybackParameters {

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;
    public final float pitch;
    public final boolean skipSilence;

    private final int scaledUsPerMs;

    public PlaybackParameters(float speed) {
        this(speed, 1f, false);
    }

    public PlaybackParameters(float speed, float pitch) {
        this(speed, pitch, false);
    }

    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        Assertions.checkArgument(speed > 0);
        Assertions.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
        scaledUsPerMs = Math.round(speed * 1000f);
    }

    /** Media time in us that passes during the given wall time in ms. */
    public long getMediaTimeUsForPlayoutTimeMs(long timeMs) {
        return timeMs * scaledUsPerMs;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        return speed == other.speed && pitch == other.pitch && skipSilence == other.skipSilence;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        result = 31 * result + (skipSilence ? 1 : 0);
        return result;
    }
}
