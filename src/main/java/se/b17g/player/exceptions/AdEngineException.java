/*
 * CoreException whose isRecoverable always returns false, because the private flag is never
 * changed.
 */
package se.b17g.player.exceptions;

public class AdEngineException extends CoreException {
    private boolean recoverable = false;

    @Override
    public final boolean isRecoverable() {
        return this.recoverable;
    }
}
