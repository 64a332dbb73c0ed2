// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): drm.DrmSession, a DRM session and its error.
package com.google.android.exoplayer2.drm;

import android.support.annotation.Nullable;

/** A DRM session: its state, and the error that made it fail. */
public interface DrmSession<T extends ExoMediaCrypto> {

    /** The error of a failed session. */
    class DrmSessionException extends Exception {
        public DrmSessionException(Throwable cause) {
            super(cause);
        }
    }

    int STATE_RELEASED = 0;
    int STATE_ERROR = 1;
    int STATE_OPENING = 2;
    int STATE_OPENED = 3;
    int STATE_OPENED_WITH_KEYS = 4;

    int getState();

    @Nullable
    DrmSessionException getError();
}
