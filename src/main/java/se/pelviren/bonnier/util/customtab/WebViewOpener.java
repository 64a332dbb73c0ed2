package se.pelviren.bonnier.util.customtab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import se.pelviren.bonnier.activity.WebViewActivity;

/**
 * Implementation of the CustomTabCallback that opens the uri in the in-app webview.
 */
public final class WebViewOpener implements CustomTabsHelper.CustomTabCallback {

    /**
     * The URI travels as a string extra under "action_view_url", so the receiving activity gets
     * its full text.
     */
    @Override
    public void openUri(Activity activity, Uri uri) {
        Intent webIntent = new Intent(activity, WebViewActivity.class);
        webIntent.putExtra("action_view_url", uri.toString());
        activity.startActivity(webIntent);
    }
}
