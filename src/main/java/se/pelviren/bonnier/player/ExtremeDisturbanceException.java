/*
 * Checked exception that only passes its message to Exception.
 */
package se.pelviren.bonnier.player;

public class ExtremeDisturbanceException extends Exception {

    public ExtremeDisturbanceException(String errorMessage) {
        super(errorMessage);
    }
}
