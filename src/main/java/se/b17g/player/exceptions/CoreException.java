/*
 * IOException base whose isRecoverable defaults to true; ApiException and AdEngineException
 * override it.
 */
package se.b17g.player.exceptions;

import java.io.IOException;

public class CoreException extends IOException {
    public CoreException() {
    }

    public CoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public boolean isRecoverable() {
        return true;
    }
}
