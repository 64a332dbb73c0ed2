/*
 * Declares an empty interface with no methods to implement.
 */
package se.b17g.player.ui.common;

public interface Marker { }
