// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.DrmSessionManager, hands DRM sessions to renderers.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** Manages the DRM sessions renderers use; the stand-in's renderers decrypt nothing. */
public interface DrmSessionManager<T extends ExoMediaCrypto> {

    /** The DRM scheme the manager serves. */
    UUID getSchemeUuid();

    /** Lets go of the sessions the manager holds (the stand-in opens none). */
    default void release() {}
}
