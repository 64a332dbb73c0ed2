// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.ExoMediaCrypto, the crypto object of a DRM session.
package com.google.android.exoplayer2.drm;

/** The crypto object that a DRM session hands to decoders. */
public interface ExoMediaCrypto {
}
