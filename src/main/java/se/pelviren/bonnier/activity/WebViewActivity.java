/*
 * Shows a web page whose URL and toolbar title arrive as intent extras. It can be reused through
 * onNewIntent. An inner WebViewClient decides per link: mail and phone links open external apps,
 * http and https links load in the same view, and any other scheme is left to the WebView. It also
 * switches the progress bar with page start and finish and replaces failed loads with a bundled
 * error page.
 */
package se.pelviren.bonnier.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * Matched as a plain prefix, so it has no colon, unlike the other scheme constants.
     */
    private static final String WEB_MAIL_INTENT = "mailto";
    private static final String WEB_PHONECALL_INTENT = "tel:";
    private static final String WEB_HTTP = "http:";
    private static final String WEB_HTTPS = "https:";
    private static final String ERROR_PAGE_URL = "file:///android_asset/errorpage.html";
    private static final String URL_ENCODING = "utf-8";
    private WebView mWebView;
    private String mTitle;
    private ProgressBar mProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mWebView = findViewById(R.id.webView);
        mProgressBar = findViewById(R.id.progressBar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.mora), PorterDuff.Mode.SRC_ATOP);
        Toolbar mToolbar = findViewById(R.id.toolbar_widget);
        Intent startIntent = getIntent();
        // handleIntent must run before initToolbar, because it sets mTitle, which the toolbar
        // shows.
        handleIntent(startIntent);
        initToolbar(mToolbar);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        if (getSupportActionBar() != null) {
            // The toolbar title is set only once in initToolbar, so a new intent has to reapply it
            // here.
            getSupportActionBar().setTitle(mTitle);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void handleIntent(final Intent intent) {
        // The web view settings and client are applied and a page is loaded only when a URL extra
        // exists. The title is read either way and is null if absent.
        if (intent != null) {
            String urlToBeProcessed = intent.getStringExtra("action_view_url");
            if (urlToBeProcessed != null) {
                mWebView.setVerticalScrollBarEnabled(false);
                mWebView.getSettings().setDefaultTextEncodingName(URL_ENCODING);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setAllowFileAccess(false);
                mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                mWebView.setWebViewClient(new WebClient());
                mWebView.loadUrl(urlToBeProcessed);
            }
            mTitle = intent.getStringExtra("action_view_title");
        }
    }

    class WebClient extends WebViewClient {
        private final String TAG = WebClient.class.getName();

        private WebClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Used on platforms before Android N. The overload below takes over from N on, and
            // both share handleUri.
            return handleUri(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final Uri uri = request.getUrl();
            return handleUri(view, uri.toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Once a page finishes, the web view is made visible and the spinner hidden.
            mWebView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On a load error the web view loads the bundled error page.
            mWebView.loadUrl(ERROR_PAGE_URL);
        }

        private boolean handleUri(WebView view, String urlString) {
            if (urlString.startsWith(WEB_MAIL_INTENT)) {
                MailTo mailTo = MailTo.parse(urlString);
                // Only the recipient address from the mailto link is passed on to the mail app.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailTo.getTo(), null));
                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the link; stay on the current page.
                }
                // Returning true tells the WebView not to load the link itself, even when no app
                // could open it.
                return true;
            } else if (urlString.startsWith(WEB_PHONECALL_INTENT)) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));
                try {
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                    // No app can handle the link; stay on the current page.
                }
                return true;
            } else if (urlString.startsWith(WEB_HTTP) || urlString.startsWith(WEB_HTTPS)) {
                // Web links are loaded explicitly in this same view rather than handed to a
                // browser.
                view.loadUrl(urlString);
                return true;
            } else {
                // For example, an "intent:" or "market:" link returns false, so the WebView tries
                // to load it itself.
                return false;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar closes the screen. The method returns true for every item, so none
        // reach the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Expects both items to exist in the menu built by the base class, since the findItem
        // results are used without null checks.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchItem.setVisible(false);

        MenuItem chromeCastItem = menu.findItem(R.id.media_route_menu_item);
        chromeCastItem.setVisible(false);
        return true;
    }

    private void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary));
        // Rebuilds the menu for the newly installed action bar, so onPrepareOptionsMenu runs and
        // hides the search and cast items.
        invalidateOptionsMenu();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(mTitle);
        }
    }
}
