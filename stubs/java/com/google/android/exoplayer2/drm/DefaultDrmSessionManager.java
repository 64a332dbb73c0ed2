// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.DefaultDrmSessionManager, DRM sessions over an ExoMediaDrm.
package com.google.android.exoplayer2.drm;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.EventDispatcher;

import java.util.HashMap;
import java.util.UUID;

/**
 * Holds the DRM engine, the callback for license requests and the optional key request
 * parameters, and the listeners of its events.
 */
public class DefaultDrmSessionManager<T extends ExoMediaCrypto> implements DrmSessionManager<T> {

    private final UUID uuid;
    private final ExoMediaDrm<T> mediaDrm;
    private final MediaDrmCallback callback;
    @Nullable
    private final HashMap<String, String> optionalKeyRequestParameters;
    private final EventDispatcher<DefaultDrmSessionEventListener> eventDispatcher;

    public DefaultDrmSessionManager(UUID uuid, ExoMediaDrm<T> mediaDrm, MediaDrmCallback callback,
            @Nullable HashMap<String, String> optionalKeyRequestParameters) {
        this.uuid = Assertions.checkNotNull(uuid);
        this.mediaDrm = Assertions.checkNotNull(mediaDrm);
        this.callback = Assertions.checkNotNull(callback);
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
        this.eventDispatcher = new EventDispatcher<>();
    }

    /** Adds a listener of DRM events, called on the given handler. */
    public final void addListener(Handler handler, DefaultDrmSessionEventListener eventListener) {
        eventDispatcher.addListener(handler, eventListener);
    }

    public final void removeListener(DefaultDrmSessionEventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }

    @Override
    public UUID getSchemeUuid() {
        return uuid;
    }

    public final MediaDrmCallback getCallback() {
        return callback;
    }

    @Nullable
    public final String getPropertyString(String key) {
        return mediaDrm.getPropertyString(key);
    }

    public final void setPropertyString(String key, String value) {
        mediaDrm.setPropertyString(key, value);
    }
}
