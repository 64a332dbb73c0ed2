/*
 * Builds an AlertDialog asking the user to update, but does not show it, so the caller must call
 * show. The positive button opens the app's Google Play details page for the given package name.
 * The negative button only closes the dialog. Both buttons dismiss the dialog first and then call
 * the same listener, so the caller learns of either choice through one callback.
 */
package se.pelviren.bonnier.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import se.pelviren.bonnier.listener.DialogClosedListener;

public class ForceUpdateDialog {

    /**
     * Base url to the application's store page
     */
    private static final String APP_GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";

    public static AlertDialog createForceUpdateDialog(@NonNull final Context context,
                                                      @NonNull final String appPackageName,
                                                      @StringRes final int title,
                                                      @StringRes final int message,
                                                      @StringRes final int action,
                                                      @StringRes final int link,
                                                      final DialogClosedListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(action, ((dialog, which) -> {
                    dialog.dismiss();
                    // The store URL is the fixed details prefix with the package name appended.
                    // For example, com.example.app gives the prefix followed by com.example.app.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_GOOGLE_PLAY_URL + appPackageName));
                    context.startActivity(intent);
                    // This runs after the store activity has been started, so the caller's close
                    // handling follows the hand-off to the store.
                    listener.onDialogClosed();
                }))
                .setNegativeButton(link, ((dialog, which) -> {
                    dialog.dismiss();
                    listener.onDialogClosed();
                }))
                .create();
    }
}
