/*
 * Declares a contract to set toolbar flags from an int and reset them.
 */
package se.pelviren.bonnier.fragment;

public interface ToolbarFlags {

    void resetToolbarFlags();

    void setToolbarFlags(int flags);

}
