// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.FrameworkMediaDrm, the device's DRM engine (plain, no keys).
package com.google.android.exoplayer2.drm;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The device DRM engine for a scheme. The stand-in device offers Widevine and ClearKey; it keeps
 * the properties it is given and decrypts nothing.
 */
public final class FrameworkMediaDrm implements ExoMediaDrm<FrameworkMediaCrypto> {

    private final UUID uuid;
    private final Map<String, String> properties;
    private boolean released;

    /** The engine for a scheme; throws if the device does not support the scheme. */
    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        Assertions.checkNotNull(uuid);
        if (!C.WIDEVINE_UUID.equals(uuid) && !C.CLEARKEY_UUID.equals(uuid) && !C.COMMON_PSSH_UUID.equals(uuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        return new FrameworkMediaDrm(uuid);
    }

    private FrameworkMediaDrm(UUID uuid) {
        this.uuid = uuid;
        this.properties = new HashMap<>();
    }

    public UUID getSchemeUuid() {
        return uuid;
    }

    @Override
    @Nullable
    public String getPropertyString(String propertyName) {
        Assertions.checkState(!released);
        return properties.get(propertyName);
    }

    @Override
    public void setPropertyString(String propertyName, String value) {
        Assertions.checkState(!released);
        properties.put(propertyName, value);
    }

    @Override
    public void release() {
        released = true;
        properties.clear();
    }
}
