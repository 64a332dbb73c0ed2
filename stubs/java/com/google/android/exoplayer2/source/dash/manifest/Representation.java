// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): source.dash.manifest.Representation, one encoding of an adaptation set.
package com.google.android.exoplayer2.source.dash.manifest;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Format;

/** One representation of a DASH adaptation set: its format and base URL. */
public final class Representation {

    public final Format format;
    @Nullable
    public final String baseUrl;

    public Representation(Format format, @Nullable String baseUrl) {
        this.format = format;
        this.baseUrl = baseUrl;
    }
}
