// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): util.UriUtil, resolves references against a base URI.
package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.net.URI;
import java.net.URISyntaxException;

/** Resolves relative URI references (RFC 3986). */
public final class UriUtil {

    private UriUtil() {}

    /** The reference resolved against the base; the reference itself if either cannot be parsed. */
    public static String resolve(@Nullable String baseUri, @Nullable String referenceUri) {
        if (baseUri == null || baseUri.isEmpty()) {
            return referenceUri == null ? "" : referenceUri;
        }
        if (referenceUri == null || referenceUri.isEmpty()) {
            return baseUri;
        }
        try {
            return new URI(baseUri).resolve(new URI(referenceUri)).toString();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return referenceUri;
        }
    }

    public static Uri resolveToUri(@Nullable String baseUri, @Nullable String referenceUri) {
        return Uri.parse(resolve(baseUri, referenceUri));
    }
}
