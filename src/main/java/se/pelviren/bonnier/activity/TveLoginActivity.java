/*
 * Runs the sign-in screen for a TV operator that the caller passes in the intent, sending the
 * typed username and password to a LoginPresenter and reacting to its callbacks. The operator
 * drives the hints, the bound view model and the title text. The login button is enabled only
 * while both fields are non-empty. While a request runs, a loading overlay covers the screen and
 * the inputs are disabled. Title, error flag, button state and field text go through the saveTemp
 * helpers when state is saved and come back through the getTemp helpers in onCreate. Every way of
 * leaving the screen except a no-connection or failure result blanks those values.
 */
package se.pelviren.bonnier.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apollographql.apollo.ApolloClient;
import com.google.android.gms.tagmanager.DataLayer;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.LoginContract;
import se.pelviren.bonnier.databinding.ActivityTveLoginBinding;
import se.pelviren.bonnier.model.account.TveOperator;
import se.pelviren.bonnier.presenter.LoginPresenter;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.login.TveOperatorViewModel;
import se.pelviren.bonnier.views.ErrorTextView;

public class TveLoginActivity extends BaseOnboardingActivity implements View.OnClickListener, LoginContract.LoginCallback {
    public static final String TAG = TveLoginActivity.class.getSimpleName();
    /**
     * Intent extra key under which the caller must put a Parcelable TveOperator.
     */
    public static final String SELECTED_TVE_OPERATOR = "selected_tve_operator";

    private EditText mEmailField;
    private EditText mPasswordField;
    private ErrorTextView mTitleTextView;
    private Button mLoginButton;
    private UserSettings mUserSettings;
    private LoginPresenter mLoginAccountPresenter;
    private PelvirenApplication mPelvirenApplication;
    private LoginTokenStore mUserInfo;
    private TveOperator mSelectedOperator;
    /**
     * True after a failed login; restored on recreation so that the fields keep their error
     * indicators.
     */
    private boolean mErrorExists;
    private RelativeLayout mLoadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPelvirenApplication = PelvirenApplication.getInstance();
        mUserSettings = mPelvirenApplication.getUserSettings();
        mUserInfo = new LoginTokenStore();
        setContentView(R.layout.activity_tve_login);

        mUserInfo = new LoginTokenStore();

        if (getIntent().getExtras() != null) {
            // The operator is read before any of the code below that calls its getters.
            mSelectedOperator = getIntent().getExtras().getParcelable(SELECTED_TVE_OPERATOR);
        }

        mLoadingView = findViewById(R.id.loading_view);
        final ProgressBar progressBar = this.findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.mora), PorterDuff.Mode.SRC_ATOP);

        mPasswordField = findViewById(R.id.password_field);
        mEmailField = findViewById(R.id.email_field);
        UserAccountRepository accountRepository = mPelvirenApplication.getAccountRepository();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLoginAccountPresenter = new LoginPresenter(accountRepository, localBroadcastManager, this);
        mTitleTextView = findViewById(R.id.title_textview);

        mLoginButton = findViewById(R.id.login_btn);
        mLoginButton.setEnabled(getTveLoginButtonState());
        mLoginButton.setOnClickListener(this);
        View mBackButton = findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mPasswordField.setTransformationMethod(new PasswordTransformationMethod());
        setActionLabelOnPasswordField();

        TextView tveDescription = findViewById(R.id.description_text);
        tveDescription.setMovementMethod(LinkMovementMethod.getInstance());

        String loginTveWith = getResources().getString(R.string.login_tve_with);
        String fillInCredentials = getResources().getString(R.string.accessibility_fill_in_credentials);
        String general_and = getResources().getString(R.string.general_and);
        String general_to = getResources().getString(R.string.general_to);
        // The accessibility text is built by plain concatenation with no separators, so any
        // spacing must come from the string resources themselves.
        TveOperatorViewModel tveOperatorViewModel = new TveOperatorViewModel(mSelectedOperator.getName(), mSelectedOperator.getUsername(), mSelectedOperator.getPassword(), mSelectedOperator.getLogin(), mSelectedOperator.getLogoUrl(), loginTveWith + "\n" + mSelectedOperator.getTitle(), fillInCredentials + mSelectedOperator.getUsername() + general_and + mSelectedOperator.getPassword() + general_to + loginTveWith + mSelectedOperator.getTitle());
        ActivityTveLoginBinding mTveLoginBinding = ActivityTveLoginBinding.bind(findViewById(R.id.tve_login_view));
        mTveLoginBinding.setTveOperator(tveOperatorViewModel);

        setInputFieldsHints();

        watchField(mEmailField);
        watchField(mPasswordField);

        // The Go key signs in only when the button is enabled, but it returns true either way, so
        // the keyboard action is consumed even when both fields are not filled in.
        mPasswordField.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (mLoginButton.isEnabled()) {
                    authenticate();
                }
                return true;
            }
            return false;
        });

        if (mSelectedOperator != null) {
            // A saved title, such as an earlier error or no-connection message, wins over the
            // default "login with" line followed by a newline and the operator title.
            mTitleTextView.setText(getTempInfoTveText().isEmpty() ? getString(R.string.login_tve_with) + "\n" + mSelectedOperator.getTitle() : getTempInfoTveText());
        }

        // Restores the state saved in onSaveInstanceState: both fields get the saved error flag,
        // then the saved username and password.
        mErrorExists = getIsInputErrorState();
        setErrorIndicatorVisibility(mPasswordField, mErrorExists);
        setErrorIndicatorVisibility(mEmailField, mErrorExists);
        mEmailField.setText(getTempTveUsername());
        mPasswordField.setText(getTempTvePassword());
        DataLayer dataLayer = PelvirenApplication.getDataLayer();
        // Records a page view tagged with the operator's name.
        GtmAnalytics.sendTveLoginPageViewEvent(dataLayer, mSelectedOperator.getName());

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft input mode is set only when the input method service is available, keeping the
        // keyboard from opening over the form.
        if (inputMethodManager != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    private void showProgressSpinner() {
        if (mLoadingView != null) {
            // bringToFront keeps the overlay above the form views in the RelativeLayout.
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.bringToFront();
        }
    }

    private void hideProgressSpinner() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so the presenter listens for results only while the
        // screen is started.
        mLoginAccountPresenter.registerBroadcastListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLoginAccountPresenter.unRegisterBroadcastListener();
    }

    private void setInputFieldsHints() {
        mEmailField.setHint(mSelectedOperator.getUsername());
        mPasswordField.setHint(mSelectedOperator.getPassword());
    }

    private void setActionLabelOnPasswordField() {
        // IME_ACTION_GO gives the keyboard the Go key that the editor listener in onCreate
        // handles. The two flags keep the field from switching to full-screen extract mode in
        // landscape.
        mPasswordField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_GO);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Backing out blanks the saved title, button state, error flag and field text, so
                // the next visit starts empty. onBackPressed and onLoginSuccess do the same.
                saveTempTveInfoText("");
                saveTempTveLoginButtonState(false);
                saveIsInputErrorState(false);
                saveTempTveUsername("");
                saveTempTvePassword("");
                finish();
                break;
            case R.id.login_btn:
                authenticate();
                break;
            case R.id.forgot_password:
                String operatorForgotPasswordUrl = mSelectedOperator.getForgotPasswordUrl();
                // Opens the operator's reset page in an external app only when a non-empty URL
                // exists; surrounding whitespace is trimmed before parsing.
                if (operatorForgotPasswordUrl != null && operatorForgotPasswordUrl.length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(operatorForgotPasswordUrl.trim()));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        saveTempTveInfoText("");
        saveTempTveLoginButtonState(false);
        saveIsInputErrorState(false);
        saveTempTveUsername("");
        saveTempTvePassword("");
        finish();
    }

    private void authenticate() {
        // Steps run in order: hide the keyboard, run the field-validation hook, show the overlay,
        // then send the request.
        hideKeyboard(mEmailField, mPasswordField);
        onFieldsValidationSuccessful(mEmailField, mPasswordField);
        showProgressSpinner();
        // Only the username is trimmed. Spaces in the password are kept as typed.
        String email = mEmailField.getText().toString().trim();
        String password = mPasswordField.getText().toString();
        String countryCode = mPelvirenApplication.getDeviceInfo().getCountryCodeFromLocale();

        ApolloClient apolloTveClient = mPelvirenApplication.getTveAccountGraphClient();
        mLoginAccountPresenter.loginTveUser(apolloTveClient, email, password, mSelectedOperator.getName(), countryCode);
        // Disables the inputs so a second request can't be sent. They come back on in onResume,
        // onNoConnection or onLoginFailure.
        enableViews(false);
    }

    private void enableViews(boolean enable) {
        mEmailField.setEnabled(enable);
        mPasswordField.setEnabled(enable);
        mLoginButton.setEnabled(enable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a login token is already stored when the screen resumes, it closes at once. Otherwise
        // the inputs are re-enabled and the overlay is hidden.
        if (mUserInfo.isLoggedIn(this)) {
            // already logged in
            finish();
        } else {
            enableViews(true);
            hideProgressSpinner();
        }
    }

    @Override
    public void onNoConnection() {
        // Callbacks can arrive after the activity began finishing, so the UI is touched only while
        // it is still alive.
        if (!isFinishing()) {
            hideProgressSpinner();
            enableViews(true);
            mTitleTextView.setText(getResources().getString(R.string.sticky_no_connection));
        }
    }

    @Override
    protected void onTextFieldChanged() {
        View focusedView = getCurrentFocus();
        // Reacts only when an EditText has focus. It clears the error indicator of just that field
        // and re-checks the button.
        if (focusedView instanceof EditText) {
            updateSignInButtonState();
            setErrorIndicatorVisibility(focusedView, false);
        }
    }

    private void updateSignInButtonState() {
        // For example, username "a" and an empty password give true and false, so the button stays
        // disabled.
        boolean uNameLength = mEmailField.getEditableText().toString().length() > 0;
        boolean pwdLength = mPasswordField.getEditableText().toString().length() > 0;
        mLoginButton.setEnabled(uNameLength && pwdLength);
    }

    @Override
    public void onLoginSuccess() {
        // Sends the sign-in attempt and success events, stores the operator's name in the user
        // settings, and returns RESULT_OK to the caller before closing.
        if (!isFinishing()) {
            DataLayer dataLayer = PelvirenApplication.getDataLayer();
            String pseudoUserId = mUserSettings.getUserId();
            GtmAnalytics.sendSignInAttemptEvent(dataLayer, pseudoUserId);
            GtmAnalytics.sendSignInResultEvent(dataLayer, "success", null);
            mUserSettings.setTveOperatorName(mSelectedOperator.getName());
            hideProgressSpinner();
            setResult(RESULT_OK);
            saveTempTveInfoText("");
            saveTempTveLoginButtonState(false);
            saveIsInputErrorState(false);
            saveTempTveUsername("");
            saveTempTvePassword("");
            finish();
        }
    }

    @Override
    public void onLoginFailure(final int errorCode) {
        // The error code is not used. Every failure shows the same message, marks both fields,
        // re-enables the inputs and puts the cursor at the end of the username.
        if (!isFinishing()) {
            hideProgressSpinner();
            String errorMsg = getString(R.string.error_login_failed);
            mTitleTextView.setErrorText(errorMsg);
            DataLayer dataLayer = PelvirenApplication.getDataLayer();
            GtmAnalytics.sendSignInResultEvent(dataLayer, "failure", errorMsg);
            mErrorExists = true;
            setErrorIndicatorVisibility(mPasswordField, true);
            setErrorIndicatorVisibility(mEmailField, true);
            enableViews(true);
            mEmailField.setSelection(mEmailField.getText().length());
            mEmailField.requestFocus();
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the current title, button state, error flag and both field texts, which onCreate
        // restores if the activity is recreated.
        saveTempTveInfoText(mTitleTextView.getText().toString());
        saveTempTveLoginButtonState(mLoginButton.isEnabled());
        saveIsInputErrorState(mErrorExists);
        saveTempTveUsername(mEmailField.getText().toString());
        saveTempTvePassword(mPasswordField.getText().toString());
    }

}
