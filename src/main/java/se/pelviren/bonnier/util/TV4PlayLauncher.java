/*
 * Sends the user to an external app when it is installed, or otherwise to a web URL.
 * redirectToTV4Play checks the debug package name first and then the production one. If either is
 * installed, it fires an ACTION_VIEW intent on the deep-link scheme; otherwise it opens the given
 * URL in a Custom Tab styled with the app colour and slide animations. An empty URL opens nothing
 * and only writes a Crashlytics log line.
 */
package se.pelviren.bonnier.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.customtab.CustomTabsHelper;
import se.pelviren.bonnier.util.customtab.WebViewOpener;

public final class TV4PlayLauncher {

    private static final String TV4_PLAY_DEEPLINKING_SCHEMA = "tv4play://";
    private static final String TV4_PLAY_PROD_PACKAGE_NAME = "se.tv4.tv4playtab";
    private static final String TV4_PLAY_DEBUG_PACKAGE_NAME = "se.tv4.tv4playtab.debug";

    public static void redirectToTV4Play(@NonNull Activity activity, String tv4PlayWebUrl) {
        if (isAppInstalled(activity, TV4_PLAY_DEBUG_PACKAGE_NAME) || isAppInstalled(activity, TV4_PLAY_PROD_PACKAGE_NAME)) {
            openTV4PlayApp(activity);
        } else {
            redirectToTV4PlayWeb(activity, tv4PlayWebUrl);
        }
    }

    private static void redirectToTV4PlayWeb(@NonNull Activity activity, String tv4PlayWebUrl) {
        if (!TextUtils.isEmpty(tv4PlayWebUrl)) {
            openCustomTab(activity, tv4PlayWebUrl);
        } else {
            Crashlytics.log("TV4 Play web url is empty");
        }
    }

    /**
     * The start animations slide the tab in from the right and the exit animations reverse that;
     * CustomTabsHelper receives the built intent, the parsed URL and a new WebViewOpener.
     */
    private static void openCustomTab(@NonNull Activity activity, String tv4PlayWebUrl) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ContextCompat.getColor(activity, R.color.mora));
        intentBuilder.setShowTitle(true);
        intentBuilder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
        intentBuilder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        CustomTabsHelper.openCustomTab(activity, intentBuilder.build(), Uri.parse(tv4PlayWebUrl), new WebViewOpener());
    }

    private static void openTV4PlayApp(@NonNull Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI carries only the scheme, with no host or path.
        intent.setData(Uri.parse(TV4_PLAY_DEEPLINKING_SCHEMA));
        context.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a missing package, which maps to false; for
     * a found package, its reported name is also compared case-insensitively.
     */
    private static boolean isAppInstalled(@NonNull Context context, @NonNull String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (TextUtils.isEmpty(info.packageName)) {
                return false;
            } else {
                return info.packageName.equalsIgnoreCase(packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
