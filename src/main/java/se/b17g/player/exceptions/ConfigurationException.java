/*
 * Checked exception whose getMessage returns its own stored text instead of the superclass
 * message.
 */
package se.b17g.player.exceptions;

public class ConfigurationException extends Exception {

    private final String message;

    public ConfigurationException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
