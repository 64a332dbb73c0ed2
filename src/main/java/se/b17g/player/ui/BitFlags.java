/*
 * Tests whether any bit of a mask is set in a bit field.
 */
package se.b17g.player.ui;

public final class BitFlags {
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
