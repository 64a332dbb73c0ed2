/*
 * A callback with no arguments, invoked when a dialog is closed.
 */
package se.pelviren.bonnier.listener;

public interface DialogClosedListener {

    void onDialogClosed();

}
