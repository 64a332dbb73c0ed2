// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): ExoPlaybackException, a playback failure of a given type.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

/** A fatal playback error: from the source, a renderer, or unexpected. */
public final class ExoPlaybackException extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    /** One of the TYPE_* constants. */
    public final int type;

    /** Index of the failing renderer for TYPE_RENDERER, else C.INDEX_UNSET. */
    public final int rendererIndex;

    public static ExoPlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new ExoPlaybackException(TYPE_RENDERER, cause, rendererIndex);
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause, C.INDEX_UNSET);
    }

    static ExoPlaybackException createForUnexpected(RuntimeException cause) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause, C.INDEX_UNSET);
    }

    private ExoPlaybackException(int type, Throwable cause, int rendererIndex) {
        super(cause);
        this.type = type;
        this.rendererIndex = rendererIndex;
    }

    public IOException getSourceException() {
        Assertions.checkState(type == TYPE_SOURCE);
        return (IOException) getCause();
    }

    public Exception getRendererException() {
        Assertions.checkState(type == TYPE_RENDERER);
        return (Exception) getCause();
    }

    public RuntimeException getUnexpectedException() {
        Assertions.checkState(type == TYPE_UNEXPECTED);
        return (RuntimeException) getCause();
    }
}
