// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.ExoMediaDrm, a DRM engine and its requests.
package com.google.android.exoplayer2.drm;

import android.support.annotation.Nullable;

/** A DRM engine: its properties, and the key and provisioning requests it makes. */
public interface ExoMediaDrm<T extends ExoMediaCrypto> {

    /** A request for keys, to be sent to the license server. */
    final class KeyRequest {

        private final byte[] data;
        private final String licenseServerUrl;

        public KeyRequest(byte[] data, String licenseServerUrl) {
            this.data = data;
            this.licenseServerUrl = licenseServerUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getLicenseServerUrl() {
            return licenseServerUrl;
        }
    }

    /** A request to provision the device, to be sent to the provisioning server. */
    final class ProvisionRequest {

        private final byte[] data;
        private final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] getData() {
            return data;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }
    }

    @Nullable
    String getPropertyString(String propertyName);

    void setPropertyString(String propertyName, String value);

    void release();
}
