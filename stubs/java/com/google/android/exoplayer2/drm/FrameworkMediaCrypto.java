// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.FrameworkMediaCrypto, the platform's crypto object.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** Crypto object of a platform DRM session (scheme and session id). */
public final class FrameworkMediaCrypto implements ExoMediaCrypto {

    public final UUID uuid;
    public final byte[] sessionId;
    public final boolean forceAllowInsecureDecoderComponents;

    public FrameworkMediaCrypto(UUID uuid, byte[] sessionId, boolean forceAllowInsecureDecoderComponents) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.forceAllowInsecureDecoderComponents = forceAllowInsecureDecoderComponents;
    }
}
