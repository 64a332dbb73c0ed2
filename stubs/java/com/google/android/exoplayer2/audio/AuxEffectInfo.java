// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): audio.AuxEffectInfo, an auxiliary audio effect and its send level.
package com.google.android.exoplayer2.audio;

import android.support.annotation.Nullable;

/** The auxiliary effect to attach to the audio output, and the send level to it. */
public final class AuxEffectInfo {

    /** The effect id that detaches any effect. */
    public static final int NO_AUX_EFFECT_ID = 0;

    public final int effectId;
    public final float sendLevel;

    public AuxEffectInfo(int effectId, float sendLevel) {
        this.effectId = effectId;
        this.sendLevel = sendLevel;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AuxEffectInfo that = (AuxEffectInfo) o;
        return effectId == that.effectId && Float.compare(that.sendLevel, sendLevel) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (527 + effectId) + Float.floatToIntBits(sendLevel);
    }
}
