/*
 * Checked exception with nothing beyond what Exception provides.
 */
package se.b17g.player.exceptions;

public class BonnierException extends Exception {
}
