/*
 * A callback that receives a value of type T from an alert dialog.
 */
package se.pelviren.bonnier.listener;

public interface AlertDialogCallback<T> {
    void alertDialogCallback(T data);
}
