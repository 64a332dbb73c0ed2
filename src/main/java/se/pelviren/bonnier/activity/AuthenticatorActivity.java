/*
 * Acts as an invisible bridge between the Android account framework and the app's login screens.
 * On first creation it tells any waiting AccountAuthenticatorResponse that the request continues
 * and reads routing flags from the launching intent. Each onResume then starts LoginActivity or
 * TveLoginActivity for a result. When a RESULT_OK or RESULT_CANCELED comes back for either request
 * code, the same result is passed to the caller and this activity finishes. Only the through-app
 * flag survives recreation, so after a restore the login and TVE flags are false.
 */
package se.pelviren.bonnier.activity;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import se.pelviren.bonnier.base.BaseActivity;

/**
 * This is an empty activity just used to start the LoginActivity and wait for the result.
 */
public class AuthenticatorActivity extends BaseActivity {

    /**
     * Key under which mIsThroughApp is kept in the saved instance state.
     */
    public static final String BUNDLE_DATA_IS_THROUGH_APP = "bundle_data_is_through_app";
    private static final String TAG = AuthenticatorActivity.class.getSimpleName();

    public static final String PARAM_USERNAME = "username";
    public static final String PARAM_AUTH_TOKEN_TYPE = "auth_token_Type";
    private static final String PARAM_CONFIRM_CREDENTIALS = "confirm_credentials";
    public static final String PARAM_IS_LOGIN = "isLogin";
    private static final String PARAM_IS_TVE_LOGIN = "isTveLogin";
    public static final String PARAM_THROUGH_APP = "through_app";
    /**
     * The two request codes let onActivityResult accept results from either login screen and
     * ignore any other request.
     */
    private static final int REQUEST_LOGIN = 7777;
    public static final int REQUEST_TVE_LOGIN = 8888;

    private Boolean mConfirmCredentials = false;
    private boolean mIsThroughApp;

    private boolean mIsLogin;
    private boolean mIsTveLogin;

    private boolean mRequestNewAccount = false;

    private Intent mIntent;

    public AuthenticatorActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent is read only on first creation; a restore takes just the through-app flag
        // from the bundle.
        if (savedInstanceState == null) {
            mIntent = getIntent();
            initAuthenticatorActivityValues(mIntent);
            loadingDataFromIntent(mIntent);
        } else {
            mIsThroughApp = savedInstanceState.getBoolean(BUNDLE_DATA_IS_THROUGH_APP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Inside the app, the flags choose the screen, with mIsLogin winning if both are set; if
        // neither is set nothing starts. From outside the app, LoginActivity always starts.
        if (mIsThroughApp) {
            if (mIsLogin) {
                final Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(loginIntent, REQUEST_LOGIN);
            } else if (mIsTveLogin) {
                final Intent tveLoginIntent = new Intent(this, TveLoginActivity.class);
                startActivityForResult(tveLoginIntent, REQUEST_TVE_LOGIN);
            }
        } else {
            final Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(loginIntent, REQUEST_LOGIN);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean(BUNDLE_DATA_IS_THROUGH_APP, mIsThroughApp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The names describe the login screen's buttons, but the code only maps the result codes.
        // Any other code leaves this activity open, so the next onResume starts the login screen
        // again.
        final boolean userClickedCloseButtonInLoginScreen = resultCode == RESULT_OK;
        final boolean userClickedBackButtonInLoginScreen = resultCode == RESULT_CANCELED;

        if (requestCode == REQUEST_LOGIN || requestCode == REQUEST_TVE_LOGIN) {
            if (userClickedCloseButtonInLoginScreen) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (userClickedBackButtonInLoginScreen) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    private void loadingDataFromIntent(Intent intent) {
        if (intent != null) {
            // The login and TVE flags are read only when the through-app flag is true, and
            // otherwise stay false.
            mIsThroughApp = intent.getBooleanExtra(PARAM_THROUGH_APP, false);
            if (mIsThroughApp){
                mIsLogin = intent.getBooleanExtra(PARAM_IS_LOGIN, false);
                mIsTveLogin = intent.getBooleanExtra(PARAM_IS_TVE_LOGIN, false);
            }

            final String accountName = intent.getStringExtra(PARAM_USERNAME);
            mConfirmCredentials = intent.getBooleanExtra(PARAM_CONFIRM_CREDENTIALS, false);
            // A missing username extra marks the request as one for a new account.
            mRequestNewAccount = (accountName == null);
        }
    }

    private void initAuthenticatorActivityValues(Intent intent) {
        if (intent != null) {
            final AccountAuthenticatorResponse localResponse = getIntent().getParcelableExtra(
                    AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
            if (localResponse != null) {
                // Tells the account framework that the authenticator is still working on the
                // request.
                localResponse.onRequestContinued();
            }
        }
    }
}
