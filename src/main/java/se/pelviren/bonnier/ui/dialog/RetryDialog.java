/*
 * Builds a two-button AlertDialog but does not show it, despite the method's name, so the caller
 * must call show on the result. The positive button reports onDialogAction and the negative button
 * reports onRetryDialogClose, each after dismissing the dialog. The caller tells the two outcomes
 * apart only through these two listener methods.
 */
package se.pelviren.bonnier.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import se.pelviren.bonnier.listener.DialogActionListener;

public class RetryDialog {


    public static AlertDialog showRetryDialog(@NonNull final Context context,
                                              @StringRes final int title,
                                              @StringRes final int message,
                                              @StringRes final int action,
                                              @StringRes final int link,
                                              final DialogActionListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(action, ((dialog, which) -> {
                    dialog.dismiss();
                    listener.onDialogAction();
                }))
                .setNegativeButton(link, ((dialog, which) -> {
                    dialog.dismiss();
                    listener.onRetryDialogClose();
                }))
                .create();
    }
}
