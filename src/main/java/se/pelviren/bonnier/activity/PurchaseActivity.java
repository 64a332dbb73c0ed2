package se.pelviren.bonnier.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.customtab.CustomTabsHelper;
import se.pelviren.bonnier.util.customtab.WebViewOpener;

/**
 * Opens the web purchase page given in the "purchase_url" extra (see PurchaseLinkOpener) in a
 * Custom Tab, or in the in-app web view when no browser supports Custom Tabs. Nothing is bought in
 * the app itself.
 * <p/>
 * When the user comes back from the page this activity finishes with RESULT_OK, so the screen that
 * started it for a result can fetch the user's orders again.
 */
public class PurchaseActivity extends AppCompatActivity {

    public static final String EXTRA_PURCHASE_URL = "purchase_url";
    private static final String STATE_PURCHASE_PAGE_OPENED = "purchase_page_opened";

    private boolean mPurchasePageOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPurchasePageOpened = savedInstanceState.getBoolean(STATE_PURCHASE_PAGE_OPENED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The second resume is the return from the purchase page.
        if (mPurchasePageOpened) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        final String url = getIntent() != null ? getIntent().getStringExtra(EXTRA_PURCHASE_URL) : null;
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mPurchasePageOpened = true;
        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.mora))
                .setShowTitle(true)
                .build();
        CustomTabsHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), new WebViewOpener());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PURCHASE_PAGE_OPENED, mPurchasePageOpened);
    }
}
