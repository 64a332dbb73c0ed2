// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.DefaultDrmSessionEventListener, events of DRM sessions.
package com.google.android.exoplayer2.drm;

/** Listener of DefaultDrmSessionManager events; every method has an empty default. */
public interface DefaultDrmSessionEventListener {

    default void onDrmKeysLoaded() {}

    default void onDrmSessionManagerError(Exception error) {}

    default void onDrmKeysRestored() {}

    default void onDrmKeysRemoved() {}
}
