// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.ParsingLoadable, loads a resource and parses it.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A Loadable that reads a resource through a DataSource and parses it into an object. */
public final class ParsingLoadable<T> implements Loader.Loadable {

    /** Parses an object from a stream. */
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    public final DataSpec dataSpec;
    /** One of the C.DATA_TYPE_* constants. */
    public final int type;

    private final DataSource dataSource;
    private final Parser<? extends T> parser;

    @Nullable
    private volatile T result;
    private volatile long bytesLoaded;
    @Nullable
    private volatile Uri uri;
    private volatile Map<String, List<String>> responseHeaders = Collections.emptyMap();

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        this(dataSource, new DataSpec(uri, DataSpec.FLAG_ALLOW_GZIP), type, parser);
    }

    public ParsingLoadable(DataSource dataSource, DataSpec dataSpec, int type, Parser<? extends T> parser) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.parser = parser;
    }

    @Nullable
    public final T getResult() {
        return result;
    }

    public long bytesLoaded() {
        return bytesLoaded;
    }

    /** The URI the data came from (after redirects), or the requested one. */
    public Uri getUri() {
        return uri != null ? uri : dataSpec.uri;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public final void cancelLoad() {
        // The load is interrupted by the Loader; nothing else to do.
    }

    @Override
    public final void load() throws IOException {
        DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, dataSpec);
        try {
            inputStream.open();
            Uri sourceUri = dataSource.getUri();
            uri = sourceUri;
            responseHeaders = dataSource.getResponseHeaders();
            result = parser.parse(sourceUri != null ? sourceUri : dataSpec.uri, inputStream);
        } finally {
            bytesLoaded = inputStream.bytesRead();
            Util.closeQuietly(inputStream);
        }
    }
}
