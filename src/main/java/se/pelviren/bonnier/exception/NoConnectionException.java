/*
 * A network exception that only wraps a cause; NetworkCallback raises it for I/O failures.
 */
package se.pelviren.bonnier.exception;

public class NoConnectionException extends PelvirenNetworkException {

    public NoConnectionException(final Throwable t) {
        super(t);
    }

}
