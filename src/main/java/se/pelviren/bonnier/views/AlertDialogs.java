package se.pelviren.bonnier.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import se.pelviren.bonnier.listener.AlertDialogCallback;

/**
 * Utility class used for creating different general dialog boxes
 */
public final class AlertDialogs {

    private AlertDialogs() {/*Not called*/}

    private static final String TAG = "se.pelviren.bonnier.views.b";
    public static final String ALERT_DIALOG_POSITIVE_CALLBACK = "ALERT_DIALOG_POSITIVE_CALLBACK";
    public static final String ALERT_DIALOG_NEGATIVE_CALLBACK = "ALERT_DIALOG_NEGATIVE_CALLBACK";

    /**
     * Method for creating an alert dialog with two button, one for positive and one for negative.
     * Callback interface included
     * @param context Which activity to show the dialog on
     * @param title the title of the dialog
     * @param message The message of the dialog
     * @param positiveButton The text for the positive button
     * @param negativeButton The text for the negative button
     * @param cancelable if set true when clicking outside or back press will terminate the dialog
     *                   Note that ALERT_DIALOG_NEGATIVE_CALLBACK will be returned in all these cases
     * @param callback {@link AlertDialogCallback} used for callbacks when button is pressed
     * @return the created dialog
     */
    @NonNull
    public static AlertDialog createAlertMultiOptionDialog(final Context context, String title, @StringRes int message,
                                                           @StringRes int positiveButton, @StringRes int negativeButton,
                                                           boolean cancelable, final AlertDialogCallback<String> callback){
        // The title is a plain String, while the message and button labels are string resources.
        // callback must be non-null, since every path calls it.
        final boolean[] handled = {false};
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The button callback runs after dismiss(). The handled flag keeps the
                        // dismiss listener below from also reporting a result.
                        handled[0] = true;
                        dialogInterface.dismiss();
                        callback.alertDialogCallback(ALERT_DIALOG_POSITIVE_CALLBACK);
                    }
                }).setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        handled[0] = true;
                        dialogInterface.dismiss();
                        callback.alertDialogCallback(ALERT_DIALOG_NEGATIVE_CALLBACK);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // This runs on every dismissal, whatever caused it. It reports
                    // ALERT_DIALOG_NEGATIVE_CALLBACK only when no result has been delivered yet.
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        if (handled[0]) {
                            return;
                        }
                        handled[0] = true;
                        callback.alertDialogCallback(ALERT_DIALOG_NEGATIVE_CALLBACK);
                    }
                });
        // A cancel is always followed by a dismissal; the handled flag keeps the dismiss
        // listener from reporting NEGATIVE a second time.
        if(cancelable){
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    handled[0] = true;
                    dialogInterface.dismiss();
                    callback.alertDialogCallback(ALERT_DIALOG_NEGATIVE_CALLBACK);
                }
            });
        }
        return builder.create();
    }

    /**
     * Method for creating a "neutral" dialog, with one button.
     * @param context Which activity to show the dialog on
     * @param title the title of the dialog
     * @param message the message of the dialog
     * @param neutralButton the text for the button
     * @param cancelable if set true when clicking outside or back press will terminate the dialog
     * @return the created dialog
     */
    @NonNull
    public static AlertDialog createNeutralAlertDialog(final Context context, String title, String message, @StringRes int neutralButton, boolean cancelable){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNeutralButton(neutralButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This dialog has no callback; the button only closes it.
                        dialogInterface.dismiss();
                    }
                });
        return builder.create();
    }
}
