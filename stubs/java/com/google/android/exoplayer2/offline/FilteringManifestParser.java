// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): offline.FilteringManifestParser, parses and keeps only some streams.
package com.google.android.exoplayer2.offline;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Parses a manifest with another parser, then keeps only the streams the keys name (all if there are none). */
public final class FilteringManifestParser<T extends FilterableManifest<T>> implements Parser<T> {

    private final Parser<T> parser;
    @Nullable
    private final List<StreamKey> streamKeys;

    public FilteringManifestParser(Parser<T> parser, @Nullable List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T manifest = parser.parse(uri, inputStream);
        return streamKeys == null || streamKeys.isEmpty() ? manifest : manifest.copy(streamKeys);
    }
}
