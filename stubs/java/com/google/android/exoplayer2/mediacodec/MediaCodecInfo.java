// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): mediacodec.MediaCodecInfo, a decoder the device offers.
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.support.annotation.Nullable;

/** Information about a platform decoder. */
public final class MediaCodecInfo {

    /** The decoder's name. */
    public final String name;
    @Nullable
    public final String mimeType;
    @Nullable
    public final CodecCapabilities capabilities;
    public final boolean adaptive;
    public final boolean secure;
    /** Whether the decoder is for passthrough of encoded audio (no decoding). */
    public final boolean passthrough;

    public static MediaCodecInfo newPassthroughInstance(String name) {
        return new MediaCodecInfo(name, null, null, true, false, false);
    }

    public static MediaCodecInfo newInstance(String name, String mimeType, @Nullable CodecCapabilities capabilities,
            boolean secure) {
        boolean adaptive = capabilities != null
                && capabilities.isFeatureSupported(CodecCapabilities.FEATURE_AdaptivePlayback);
        return new MediaCodecInfo(name, mimeType, capabilities, false, adaptive, secure);
    }

    private MediaCodecInfo(String name, @Nullable String mimeType, @Nullable CodecCapabilities capabilities,
            boolean passthrough, boolean adaptive, boolean secure) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
        this.passthrough = passthrough;
        this.adaptive = adaptive;
        this.secure = secure;
    }

    @Override
    public String toString() {
        return name;
    }
}
