/*
 * Builds a themed AlertDialog hinting at a newer app version, without showing it. The positive
 * button dismisses, sends a go-to-store analytics event to the application's data layer and opens
 * the app's Google Play page. The negative button sends a close event and switches off the
 * current-version dialog flag in the app configuration before dismissing. Only the negative choice
 * changes that flag.
 */
package se.pelviren.bonnier.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.util.GtmAnalytics;

public class VersionHintDialog {

    /**
     * Base url to the application's store page
     */
    private static final String APP_GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=";

    public static AlertDialog createVersionHintDialog(@NonNull final Activity activity,
                                                      final String appPackageName,
                                                      @StringRes final int title,
                                                      @StringRes final int message,
                                                      @StringRes final int action,
                                                      @StringRes final int link) {
        return new AlertDialog.Builder(activity, R.style.AppVersionAlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(action, ((dialog, which) -> {
                    dialog.dismiss();
                    GtmAnalytics.sendGoToStoreCurrentVersionDialog(PelvirenApplication.getDataLayer());
                    // Uses the same prefix-plus-package URL form as the other store links,
                    // launched from the activity that was passed in.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_GOOGLE_PLAY_URL + appPackageName));
                    activity.startActivity(intent);
                }))
                .setNegativeButton(link, ((dialog, which) -> {
                    GtmAnalytics.sendCloseCurrentVersionDialog(PelvirenApplication.getDataLayer());
                    // Closing the hint clears the flag before the dialog is dismissed, whereas
                    // choosing the store leaves the flag as it was.
                    PelvirenApplication.getInstance().getAppConfiguration().setShowCurrentVersionDialog(false);
                    dialog.dismiss();
                }))
                .create();
    }
}
