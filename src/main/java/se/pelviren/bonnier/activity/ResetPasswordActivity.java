/*
 * Collects an email address and asks the account backend to send a password reset. Input is
 * validated locally first. PasswordResetPresenter then performs the request and reports back
 * through the three callback methods, which either finish with a toast or re-enable the form. The
 * typed email, the info text and the error flag are written to the base class's temporary storage
 * on save and read back in onCreate, so the form survives recreation; back and success clear that
 * storage.
 */
package se.pelviren.bonnier.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import se.bonnier.broadcasting.android.util.KeyboardUtility;
import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.ResetPasswordContract;
import se.pelviren.bonnier.presenter.PasswordResetPresenter;
import se.pelviren.bonnier.views.ErrorTextView;
import se.pelviren.bonnier.views.Toasts;

/**
 * Activity for flow on password reset.
 */

public class ResetPasswordActivity extends BaseOnboardingActivity implements ResetPasswordContract.ResetPasswordCallback {

    public static final String PREFILLED_EMAIL_ARG = "prefilled-email";

    public static final String TAG = "ResetPasswordActivity";

    private EditText mEmailField;
    private ErrorTextView mInfoField;
    private Button mResetPasswordButton;
    private RelativeLayout mLoadingView;
    private ResetPasswordContract.ResetPasswordPresenter mResetPasswordPresenter;
    private boolean mErrorExists;
    private PelvirenApplication mPelvirenApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        mPelvirenApplication = PelvirenApplication.getInstance();

        // Setup a reference to the back button, and set a click listener for that
        findViewById(R.id.btn_back).setOnClickListener(mOnClickViewListener);
        mInfoField = (ErrorTextView) findViewById(R.id.title);
        mEmailField = (EditText) findViewById(R.id.email_field);
        mEmailField.setHint(getResources().getString(R.string.login_reset_password_hint));
        watchField(mEmailField);

        // The keyboard's Go action submits the same way the button does; other actions are left to
        // default handling.
        mEmailField.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                resetPassword();
                handled = true;
            }
            return handled;
        });

        mResetPasswordButton = (Button) findViewById(R.id.btn_reset_password);
        mResetPasswordButton.setOnClickListener(mOnClickViewListener);

        mLoadingView = (RelativeLayout) findViewById(R.id.loading_view);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.mora), android.graphics.PorterDuff.Mode.SRC_ATOP);
        // Restores any email saved earlier and places the cursor at its end. A null value becomes
        // an empty string so that length() can be called on it.
        String prefillEmail = getTempEmail() == null ? "" : getTempEmail();
        mEmailField.setText(prefillEmail);
        mEmailField.setSelection(prefillEmail.length());
        // Hides the spinner, and enables the button only if the prefilled email is non-empty.
        enableViews();

        UserAccountRepository accountRepository = mPelvirenApplication.getAccountRepository();
        mResetPasswordPresenter = new PasswordResetPresenter(accountRepository, this);

        // An empty saved text falls back to the default title. Otherwise the previous message,
        // which may be an error or no-connection text, is shown again together with the saved
        // error indicator.
        mInfoField.setText(getTempResetText().isEmpty() ? getString(R.string.login_reset_password_title) : getTempResetText());
        mErrorExists = getIsInputErrorState();
        ResetPasswordActivity.this.setErrorIndicatorVisibility(mEmailField, mErrorExists);
    }


    private static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void showProgressSpinner() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            // bringToFront keeps the loading overlay above the form so that it covers the inputs.
            mLoadingView.bringToFront();
        }
    }

    private void hideProgressSpinner() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    private void resetPassword() {
        KeyboardUtility.hideKeyboard(mEmailField);

        // Check if email is valid, otherwise just trigger some errors
        if (isValidEmail(mEmailField.getText().toString())) {
            clearErrorStates(mEmailField);
            mErrorExists = false;
            sendResetPasswordRequest();
        } else {
            mErrorExists = true;
            ResetPasswordActivity.this.setErrorIndicatorVisibility(mEmailField, true);
            mInfoField.setErrorText(getResources().getString(R.string.error_reset_email));

            enableViews(); // Ensure that things are enabled on failure
        }
    }

    private void sendResetPasswordRequest() {
        showProgressSpinner();
        // Field and button stay disabled while the request runs, so it cannot be submitted twice.
        // Only enableViews turns them back on.
        if (!mErrorExists) {
            mEmailField.setEnabled(false);
            String email = mEmailField.getText().toString().trim();
            mResetPasswordButton.setEnabled(false);

            DeviceInfo deviceInfo = mPelvirenApplication.getDeviceInfo();
            mResetPasswordPresenter.resetPassword(email, deviceInfo.getCountryCodeFromLocale());
        }
    }


    private final View.OnClickListener mOnClickViewListener = view -> {
        switch (view.getId()) {
            case R.id.btn_reset_password:
                resetPassword();
                break;
            case R.id.btn_back:
                // Back clears the saved info text and error flag so the next visit starts with the
                // default title; the saved email is kept.
                setResult(RESULT_CANCELED);
                saveTempResetText("");
                saveIsInputErrorState(false);
                finish();
                break;
            default:
                //Do nothing
                break;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Any in-flight reset request is cancelled whenever the activity leaves the foreground.
        mResetPasswordPresenter.cancelResetPasswordCall();
    }


    @Override
    protected void onTextFieldChanged() {
        // Reacts only while an EditText has focus. Typing removes the error indicator, and the
        // button stays disabled until at least one character is entered.
        if (getCurrentFocus() instanceof EditText) {
            clearErrorStates(mEmailField);

            // Only possible to continue when an email address has been entered
            mResetPasswordButton.setEnabled(mEmailField.getText().length() > 0);
        }
    }

    private void enableViews() {
        hideProgressSpinner();
        mEmailField.setEnabled(true);
        mResetPasswordButton.setEnabled(mEmailField.getText().length() > 0);
    }


    /**
     * Callback function when password reset is a success
     */
    @Override
    public void onResetPasswordSuccess() {
        // The isFinishing guard ignores callbacks that arrive after the activity has begun to
        // close.
        if (!this.isFinishing()) {
            hideProgressSpinner();
            showGreeting();
            setResult(RESULT_OK);
            saveTempResetText("");
            saveTempEmail("");
            saveIsInputErrorState(false);
            finish();
        }
    }

    @Override
    public void onResetPasswordFailure() {
        if (!this.isFinishing()) {
            hideProgressSpinner();
            showGreeting();
            setResult(RESULT_OK);
            saveTempResetText("");
            saveTempEmail("");
            finish();
        }
    }

    @Override
    public void onNoConnection() {
        if (!this.isFinishing()) {
            enableViews();
            // The entered email is kept and the form is re-enabled so the user can retry.
            mInfoField.setText(getResources().getString(R.string.sticky_no_connection));
        }
    }

    protected void showGreeting() {
        Toasts.createToast(this, getResources().getString(R.string.login_reset_password_sent), Toasts.ToastType.EMAIL, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads these values back through getTempEmail, getTempResetText and
        // getIsInputErrorState.
        saveTempEmail(mEmailField.getEditableText().toString());
        saveTempResetText(mInfoField.getText().toString());
        saveIsInputErrorState(mErrorExists);
    }
}
