package se.pelviren.bonnier.util.customtab;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;

/**
 * Opens web pages in a Custom Tab of a browser that supports them. When no such browser is
 * installed the page goes to the given fallback instead (WebViewOpener shows it in the app's
 * web view). A screen may also keep the browser's Custom Tabs service bound while it is visible,
 * so that the tab opens faster.
 */
public final class CustomTabsHelper {

    private CustomTabsServiceConnection mConnection;
    private CustomTabsClient mClient;

    /**
     * Opens the uri in a Custom Tab, or hands it to the fallback when no browser supports Custom
     * Tabs. A null fallback then opens nothing.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabCallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);

        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /**
     * Binds to the Custom Tabs service of the browser that would open the tabs and warms it up.
     * Does nothing when already bound or when no browser supports Custom Tabs.
     */
    public void bindCustomTabsService(Activity activity) {
        if (mConnection != null || activity == null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mClient = client;
                mClient.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mClient = null;
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection)) {
            mConnection = null;
        }
    }

    /**
     * Unbinds what bindCustomTabsService bound; pass the same activity.
     */
    public void unbindCustomTabsService(Activity activity) {
        if (mConnection == null || activity == null) {
            return;
        }
        activity.unbindService(mConnection);
        mClient = null;
        mConnection = null;
    }

    /**
     * Opens the uri when no browser can show it in a Custom Tab.
     */
    public interface CustomTabCallback {
        void openUri(Activity activity, Uri uri);
    }
}
