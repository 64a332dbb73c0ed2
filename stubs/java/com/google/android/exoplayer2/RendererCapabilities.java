// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): RendererCapabilities, what formats a renderer can take.
package com.google.android.exoplayer2;

/** Tells which formats a renderer supports. */
public interface RendererCapabilities {

    int FORMAT_HANDLED = 4;
    int FORMAT_EXCEEDS_CAPABILITIES = 3;
    int FORMAT_UNSUPPORTED_DRM = 2;
    int FORMAT_UNSUPPORTED_SUBTYPE = 1;
    int FORMAT_UNSUPPORTED_TYPE = 0;

    int getTrackType();

    /** One of the FORMAT_* values for the given format. */
    int supportsFormat(Format format) throws ExoPlaybackException;
}
