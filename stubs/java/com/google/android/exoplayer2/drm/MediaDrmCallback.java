// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.MediaDrmCallback, sends DRM requests to their servers.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** Executes provisioning and key requests. */
public interface MediaDrmCallback {

    byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception;
}
