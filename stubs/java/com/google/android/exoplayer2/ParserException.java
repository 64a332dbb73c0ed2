// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): ParserException, malformed media or manifest data.
package com.google.android.exoplayer2;

import java.io.IOException;

/** Thrown when data being parsed is malformed. */
public class ParserException extends IOException {

    public ParserException() {
        super();
    }

    public ParserException(String message) {
        super(message);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
