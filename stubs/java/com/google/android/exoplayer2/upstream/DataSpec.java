// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.DataSpec, what a DataSource is asked to read.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/** Describes a read: URI, HTTP method and body, the byte range, a cache key and flags. */
public final class DataSpec {

    public static final int FLAG_ALLOW_GZIP = 1;
    public static final int FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN = 1 << 1;

    public static final int HTTP_METHOD_GET = 1;
    public static final int HTTP_METHOD_POST = 2;
    public static final int HTTP_METHOD_HEAD = 3;

    public final Uri uri;
    public final int httpMethod;
    @Nullable
    public final byte[] httpBody;
    /** @deprecated Use {@link #httpBody}. */
    @Deprecated
    @Nullable
    public final byte[] postBody;
    public final long absoluteStreamPosition;
    public final long position;
    public final long length;
    @Nullable
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        this(uri, 0);
    }

    public DataSpec(Uri uri, int flags) {
        this(uri, 0, C.LENGTH_UNSET, null, flags);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long length, @Nullable String key) {
        this(uri, absoluteStreamPosition, absoluteStreamPosition, length, key, 0);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long length, @Nullable String key, int flags) {
        this(uri, absoluteStreamPosition, absoluteStreamPosition, length, key, flags);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length, @Nullable String key,
            int flags) {
        this(uri, null, absoluteStreamPosition, position, length, key, flags);
    }

    /** A POST of postBody when it is not null, else a GET. */
    public DataSpec(Uri uri, @Nullable byte[] postBody, long absoluteStreamPosition, long position, long length,
            @Nullable String key, int flags) {
        this(uri, postBody != null ? HTTP_METHOD_POST : HTTP_METHOD_GET, postBody, absoluteStreamPosition,
                position, length, key, flags);
    }

    public DataSpec(Uri uri, int httpMethod, @Nullable byte[] httpBody, long absoluteStreamPosition,
            long position, long length, @Nullable String key, int flags) {
        Assertions.checkArgument(absoluteStreamPosition >= 0);
        Assertions.checkArgument(position >= 0);
        Assertions.checkArgument(length > 0 || length == C.LENGTH_UNSET);
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = (httpBody != null && httpBody.length != 0) ? httpBody : null;
        this.postBody = this.httpBody;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }

    public final String getHttpMethodString() {
        switch (httpMethod) {
            case HTTP_METHOD_POST:
                return "POST";
            case HTTP_METHOD_HEAD:
                return "HEAD";
            default:
                return "GET";
        }
    }

    /** A spec for the part of this one starting offset bytes in. */
    public DataSpec subrange(long offset) {
        // An offset of 0 with an unchanged length still builds a new DataSpec in this stub, unlike
        // ExoPlayer, which returns the same instance.
        return new DataSpec(uri, httpMethod, httpBody, absoluteStreamPosition + offset, position + offset,
                length == C.LENGTH_UNSET ? C.LENGTH_UNSET : length - offset, key, flags);
    }

    @Override
    public String toString() {
        return "DataSpec[" + getHttpMethodString() + " " + uri + ", " + Arrays.toString(httpBody) + ", "
                + absoluteStreamPosition + ", " + position + ", " + length + ", " + key + ", " + flags + "]";
    }
}
