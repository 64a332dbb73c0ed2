/*
 * Shared base for onboarding screens. It turns every edit in a watched field into one
 * onTextFieldChanged call and recolors fields to show or clear an error. It keeps the e-mail,
 * temporary form texts, flags and TVE credentials in the private "User_settings" preferences so
 * that subclasses can restore them. While started it listens for the local broadcast
 * "action_login_event". A broadcast with a token saves the token with the user name through
 * LoginTokenStore, sets an OK result naming the account, and rebroadcasts the token as
 * "action_account_event".
 */
package se.pelviren.bonnier.activity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import se.bonnier.broadcasting.android.util.KeyboardUtils;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.base.BaseActivity;
import se.pelviren.bonnier.model.account.LoginResponse;

public abstract class BaseOnboardingActivity extends BaseActivity implements TextWatcher {
    /**
     * Keys in the "User_settings" preferences. Every getter below returns "" or false when its key
     * has never been written.
     */
    private static final String PREFERENCES_EMAIL = "preferences_email";
    private static final String PREFERENCES_TEMP_EMAIL = "preferences_temp_email";
    private static final String PREFERENCES_TEMP_LOGIN_INFO_TEXT = "preferences_temp_login_info_text";
    private static final String PREFERENCES_TEMP_LOGIN_ERROR_STATE = "preferences_temp_login_error_state";
    private static final String PREFERENCES_TEMP_LOGIN_TVE_INFO_TEXT = "preferences_temp_login_tve_info_text";
    private static final String PREFERENCES_TEMP_RESET_TEXT = "preferences_temp_reset_text";
    private static final String PREFERENCES_TEMP_LOGIN_TVE_BUTTON_STATE = "preferences_temp_login_tve_button_state";

    /**
     * Only the string values matter for stored data; changing them makes earlier saved entries
     * unreachable.
     */
    private static final String PREFERNCES_TEMP_LOGIN_TVE_USERNAME = "preferences_temp_login_tve_username";
    private static final String PREFERNCES_TEMP_LOGIN_TVE_PASSWORD = "preferences_temp_login_tve_password";

    /**
     * Written by the login receiver just before finishLogin, and read by storeAccount as the
     * account name.
     */
    private String mUsername;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called once for each completed edit in any field passed to watchField.
     */
    protected abstract void onTextFieldChanged();

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Only afterTextChanged forwards, so one edit produces exactly one callback.
        onTextFieldChanged();
    }

    protected void watchField(final EditText field) {
        // Registers this activity as the watcher. Calling this twice on the same field adds it
        // twice, so each edit then calls onTextFieldChanged twice.
        field.addTextChangedListener(this);
    }

    protected void setErrorIndicatorVisibility(View field, final boolean isVisible) {

        // Views that are not EditText are ignored. The error color is mora and the normal color is
        // jokkmokk.
        if (field instanceof android.widget.EditText) {
            if (isVisible) {
                ((android.widget.EditText) field).setTextColor(ContextCompat.getColor(BaseOnboardingActivity.this, R.color.mora));
            } else {
                ((android.widget.EditText) field).setTextColor(ContextCompat.getColor(BaseOnboardingActivity.this, R.color.jokkmokk));
            }
        }
    }

    protected boolean hasError(EditText emailEditText) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, so an error here means a
        // drawable on that side, not the text color.
        return emailEditText.getCompoundDrawables()[2] != null;
    }

    protected void clearErrorStates(View field) {
        // Only the text color is reset; a compound drawable that hasHasError reads stays in place.
        setErrorIndicatorVisibility(field, false);
    }

    protected void onFieldsValidationSuccessful(final EditText usernameField, final EditText passwordField) {
        setErrorIndicatorVisibility(passwordField, false);
        setErrorIndicatorVisibility(usernameField, false);
    }

    public void hideKeyboard(final EditText usernameField, final EditText passwordField) {
        // The password field is checked first, and only the focused field is used. If neither
        // field has focus, the keyboard is left as it is.
        if (passwordField.isFocused()) {
            KeyboardUtils.hideKeyboard(passwordField);
        } else if (usernameField.isFocused()) {
            KeyboardUtils.hideKeyboard(usernameField);
        }
    }

    protected String getEmailPreference() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getString(PREFERENCES_EMAIL, "");
    }

    /**
     * apply writes to disk in the background, but later reads in the same process already see the
     * new value.
     */
    protected void saveEmailPreference(String email) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERENCES_EMAIL, email)
                .apply();
    }

    protected String getTempEmail() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getString(PREFERENCES_TEMP_EMAIL, "");
    }

    protected void saveTempEmail(String email) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERENCES_TEMP_EMAIL, email)
                .apply();
    }

    protected void saveTempInfoText(String text) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERENCES_TEMP_LOGIN_INFO_TEXT, text)
                .apply();
    }

    protected String getTempInfoText() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getString(PREFERENCES_TEMP_LOGIN_INFO_TEXT, "");
    }

    /**
     * Read back by getIsInputErrorState, which returns false if nothing was saved.
     */
    protected void saveIsInputErrorState(boolean errorState) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PREFERENCES_TEMP_LOGIN_ERROR_STATE, errorState)
                .apply();
    }

    protected void saveTempTveInfoText(String text) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERENCES_TEMP_LOGIN_TVE_INFO_TEXT, text)
                .apply();
    }

    protected String getTempInfoTveText() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getString(PREFERENCES_TEMP_LOGIN_TVE_INFO_TEXT, "");
    }

    protected boolean getIsInputErrorState() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getBoolean(PREFERENCES_TEMP_LOGIN_ERROR_STATE, false);
    }

    protected void saveTempResetText(String text) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERENCES_TEMP_RESET_TEXT, text)
                .apply();
    }

    /**
     * Read back by getTveLoginButtonState, which defaults to false.
     */
    protected void saveTempTveLoginButtonState(boolean state) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(PREFERENCES_TEMP_LOGIN_TVE_BUTTON_STATE, state)
                .apply();
    }

    /**
     * Stored under the TVE username key and read back by getTempTveUsername; "" when absent.
     */
    protected void saveTempTveUsername(String state) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERNCES_TEMP_LOGIN_TVE_USERNAME, state)
                .apply();
    }

    protected String getTempTveUsername() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getString(PREFERNCES_TEMP_LOGIN_TVE_USERNAME, "");
    }

    /**
     * Stored as a plain string in the same preferences file and read back by getTempTvePassword.
     */
    protected void saveTempTvePassword(String state) {
        getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .edit()
                .putString(PREFERNCES_TEMP_LOGIN_TVE_PASSWORD, state)
                .apply();
    }

    protected String getTempTvePassword() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getString(PREFERNCES_TEMP_LOGIN_TVE_PASSWORD, "");
    }

    protected String getTempResetText() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getString(PREFERENCES_TEMP_RESET_TEXT, "");
    }

    protected boolean getTveLoginButtonState() {
        return getApplicationContext()
                .getSharedPreferences("User_settings", Context.MODE_PRIVATE)
                .getBoolean(PREFERENCES_TEMP_LOGIN_TVE_BUTTON_STATE, false);
    }

    private void finishLogin(final Context context, final String token) {
        // The account is stored and the result set before the token is rebroadcast, so listeners
        // of the account event run after the token is saved.
        storeAccount(context, token);
        broadcastAccountCreationMessage(token);
    }

    private void storeAccount(final Context context, final String token) {
        final LoginTokenStore loginTokenStore = new LoginTokenStore();
        // mUsername may be null if the login broadcast had no user name.
        loginTokenStore.saveLoginToken(context, token, mUsername);

        final Intent accountIntent = new Intent();
        accountIntent.putExtra(AccountManager.KEY_ACCOUNT_NAME, mUsername);
        accountIntent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, getString(R.string.account_type));

        // This only sets the result; the caller receives the account name and type when this
        // activity later finishes.
        setResult(Activity.RESULT_OK, accountIntent);
    }

    private void broadcastAccountCreationMessage(String token) {
        // Listeners of "action_account_event" find the token under LoginResponse's TOKEN key.
        final Intent accountIntent = new Intent("action_account_event");
        accountIntent.putExtra(LoginResponse.Companion.getTOKEN(), token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(accountIntent);
    }

    // Receives the login result and stores the account once a token is present
    private final BroadcastReceiver loginMessageReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                // The user name is replaced on every broadcast that has extras, even one with no
                // token.
                mUsername = intent.getExtras().getString(LoginResponse.Companion.getUSER_NAME());
                final String token = intent.getExtras().getString(LoginResponse.Companion.getTOKEN());
                // Without a token nothing is stored, set or rebroadcast.
                if (token != null) {
                    finishLogin(context, token);
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so login broadcasts sent while the activity
        // is stopped are not received.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginMessageReceiver,
                new IntentFilter("action_login_event"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginMessageReceiver);
    }
}
