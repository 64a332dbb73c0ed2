/*
 * Callbacks for a dialog's action and for closing a retry dialog.
 */
package se.pelviren.bonnier.listener;

public interface DialogActionListener {

    void onDialogAction();
    void onRetryDialogClose();

}
