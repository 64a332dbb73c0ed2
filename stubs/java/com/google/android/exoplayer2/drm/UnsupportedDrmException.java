// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.UnsupportedDrmException, a DRM scheme the device lacks.
package com.google.android.exoplayer2.drm;

/** Thrown when the DRM scheme is not supported or the DRM cannot be set up. */
public final class UnsupportedDrmException extends Exception {

    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    public static final int REASON_INSTANTIATION_ERROR = 2;

    /** One of the REASON_* constants. */
    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }

    public UnsupportedDrmException(int reason, Exception cause) {
        super(cause);
        this.reason = reason;
    }
}
