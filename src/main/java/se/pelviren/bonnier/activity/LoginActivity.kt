/*
 * Runs the email and password sign-in screen. It hands credentials to a LoginPresenter and reacts
 * through the LoginContract callbacks: success, failure or no connection. Typed email, the title
 * text and the error state are stored through the base activity's saveTemp/saveIsInputErrorState
 * helpers and read back in onCreate, so they survive recreation until Close or a successful login
 * clears them. The presenter's broadcast listener is registered in onStart and removed in onStop.
 * Any login in progress is cancelled at that point, and onResume re-enables the form.
 */
package se.pelviren.bonnier.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import se.pelviren.bonnier.DeviceInfo
import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.callbacks.LoginContract
import se.pelviren.bonnier.databinding.ActivityLoginBinding
import se.pelviren.bonnier.fragment.TveOperatorSelectionFragment
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.account.UserSettings
import se.pelviren.bonnier.presenter.LoginPresenter
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.util.SpanStrings
import se.pelviren.bonnier.util.customtab.CustomTabsHelper
import se.pelviren.bonnier.util.customtab.WebViewOpener
import se.pelviren.bonnier.viewmodel.login.LoginViewModel
import se.pelviren.bonnier.views.ErrorTextView

@Suppress("DEPRECATION")
class LoginActivity : BaseOnboardingActivity(), View.OnClickListener, LoginContract.LoginCallback {

    private lateinit var mUserSettings: UserSettings
    private var mLoginButton: Button? = null
    private var mEmailField: EditText? = null
    private var mPasswordField: EditText? = null
    private var mTitleTextView: ErrorTextView? = null
    private var mLoadingView: RelativeLayout? = null
    /**
     * True while both fields show the error indicator. It is set by onLoginFailure, cleared when a
     * new attempt starts and saved in onSaveInstanceState so it can be restored on recreation.
     */
    private var mErrorExists: Boolean = false
    private lateinit var mPelvirenApplication: PelvirenApplication
    private lateinit var mDeviceInfo: DeviceInfo

    /**
     * Only consulted in onResume, to close this screen when a session already exists.
     */
    private var mUserInfo: LoginTokenStore = LoginTokenStore()
    private var mLoginPresenter: LoginPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        mPelvirenApplication = PelvirenApplication.getInstance()
        mUserSettings = mPelvirenApplication.userSettings
        mDeviceInfo = PelvirenApplication.getInstance().deviceInfo

        // This availability flag feeds the view model bound to the layout as binding.item.
        val allowAccess = PelvirenApplication
                .getInstance()
                .appConfiguration
                .retrieveTveLoginAvailability()

        val viewModel = LoginViewModel(allowAccess)

        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)

        binding.item = viewModel

        mLoadingView = binding.loadingView
        binding.progressBar.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.mora
            ), PorterDuff.Mode.SRC_ATOP
        )

        mPasswordField = findViewById<EditText>(R.id.password_field)
        mEmailField = findViewById<EditText>(R.id.email_field)

        // The saved temporary email wins over the stored email preference, so text typed before
        // recreation is not replaced by the last submitted address.
        mEmailField?.apply {
            setText(if (tempEmail == null) emailPreference else tempEmail)
            requestFocus()
        }

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // The activity passes itself as the callback, so the presenter's results arrive in
        // onLoginSuccess, onLoginFailure and onNoConnection.
        mLoginPresenter = LoginPresenter(mPelvirenApplication
                .accountRepository,
                localBroadcastManager,
                this)

        mTitleTextView = binding.titleTextview

        mTitleTextView?.apply {
            // An empty saved text means nothing was stored, so the default title is shown;
            // otherwise a saved error or status message is restored.
            text = if (tempInfoText.isEmpty()) getString(R.string.login_login_title) else tempInfoText
        }
        mPasswordField?.transformationMethod = PasswordTransformationMethod()
        setActionLabelOnPasswordField()

        // The button starts disabled and is only enabled by updateSignInButtonState once both
        // fields hold enough text.
        mLoginButton = binding.loginBtn.apply {
            setOnClickListener(this@LoginActivity)
            isEnabled = false
        }

        binding.forgotPassword.apply {
            text = SpanStrings.getUnderlineString(getString(R.string.login_forgotpassword))
        }

        val mCreateAccountText = findViewById<TextView>(R.id.create_account).apply {
            text = SpanStrings.getUnderlineString(getString(R.string.login_create_account))
        }

        binding.forgotPassword.setOnClickListener(this)
        binding.tveLoginBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        mCreateAccountText.setOnClickListener(this)

        mEmailField?.setHint(getString(R.string.login_username_hint))
        mPasswordField?.setHint(getString(R.string.login_password_hint))

        watchField(mEmailField)
        watchField(mPasswordField)

        mPasswordField?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                var isHandled = false
                // The Go key is consumed even when the button is disabled, so an incomplete form
                // does nothing instead of falling through to default IME handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (mLoginButton != null) {
                        if (mLoginButton!!.isEnabled) {
                            authenticate()
                        }
                    }
                    isHandled = true
                }
                return isHandled
            }
        })

        mErrorExists = getIsInputErrorState()
        setErrorIndicatorVisibility(mPasswordField, mErrorExists)
        setErrorIndicatorVisibility(mEmailField, mErrorExists)

        GtmAnalytics.sendLoginPageViewEvent(PelvirenApplication.getDataLayer())

        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard stays hidden on entry even though the email field requested focus above.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun showProgressSpinner() {
        mLoadingView?.let {
            it.visibility = View.VISIBLE
            it.bringToFront()
        }
    }

    private fun hideProgressSpinner() {
        mLoadingView?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        mLoginPresenter?.registerBroadcastListener()
    }

    /**
     * Leaving the screen stops listening for results and asks the presenter to cancel the attempt;
     * onResume then restores an editable form.
     */
    override fun onStop() {
        super.onStop()
        mLoginPresenter?.let {
            it.unRegisterBroadcastListener()
            it.cancelUserAuthentication()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning here with a stored session, for example after another flow signed in, closes
        // the screen immediately.
        if (mUserInfo.isLoggedIn(this)) {
            finish()
        } else {
            enableViews(true)
            hideProgressSpinner()
        }
    }

    private fun setActionLabelOnPasswordField() {
        // The Go action here is what the editor listener in onCreate checks for. The flags keep
        // the keyboard from taking over the screen in landscape.
        mPasswordField?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or
                EditorInfo.IME_FLAG_NO_FULLSCREEN or
                EditorInfo.IME_ACTION_GO
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.create_account -> openCustomTab(determineCreateAccountUrl())

            R.id.login_btn -> authenticate()

            R.id.tve_login_btn -> {
                // Temporary TV-provider credentials are cleared so the operator dialog starts
                // empty.
                saveTempTveUsername("")
                saveTempTvePassword("")
                selectTveOperator()
            }

            R.id.forgot_password -> {
                val intent = Intent(this, ResetPasswordActivity::class.java)
                intent.putExtra("prefilled-email", mEmailField?.text.toString())
                startActivityForResult(intent, REQUEST_CODE_RESET_PASSWORD)
            }

            // Clearing the saved title and error state means the next visit starts with a fresh
            // form instead of the last failure message.
            R.id.close_btn -> {
                saveTempInfoText("")
                saveIsInputErrorState(false)
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> {
                // No-op
            }
        }
    }

    private fun determineCreateAccountUrl(): String {
        // Unrecognised codes fall back to the Swedish address, e.g. "fi" resolves to
        // SWEDISH_CREATE_ACCOUNT_URL.
        return when (mDeviceInfo.countryCodeFromLocale) {
            "se" -> SWEDISH_CREATE_ACCOUNT_URL
            "no" -> NORWEGIAN_CREATE_ACCOUNT_URL
            "dk" -> DANISH_CREATE_ACCOUNT_URL
            else -> SWEDISH_CREATE_ACCOUNT_URL
        }
    }

    private fun openCustomTab(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.mora))
        builder.setShowTitle(true)
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
        builder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        // A WebViewOpener is passed to the helper together with the built intent and parsed URI.
        CustomTabsHelper.openCustomTab(this, builder.build(),
                Uri.parse(url),
                WebViewOpener())
    }

    private fun authenticate() {
        val email = mEmailField?.text.toString()
        val password = mPasswordField?.text.toString()

        // Empty input returns silently, with no spinner and no error.
        if(email.isNullOrEmpty() || password.isNullOrEmpty()) return

        // The email preference keeps the raw text, but the presenter receives the trimmed form.
        // The password is sent untrimmed.
        saveEmailPreference(email)
        hideKeyboard(mEmailField, mPasswordField)

        showProgressSpinner()

        val trimmedEmail = email.trim { it <= ' ' }

        mLoginPresenter?.loginUser(trimmedEmail, password, mDeviceInfo.countryCodeFromLocale)

        // Old error marks are removed and all inputs are locked until one of the presenter
        // callbacks re-enables them.
        mErrorExists = false
        setErrorIndicatorVisibility(mPasswordField, false)
        setErrorIndicatorVisibility(mEmailField, false)
        enableViews(false)
    }

    override fun onLoginSuccess() {
        // A result arriving after Close or another finish is ignored.
        if (isFinishing) return

        val userId = mUserSettings.userId
        val dataLayer = PelvirenApplication.getDataLayer()
        GtmAnalytics.sendSignInAttemptEvent(dataLayer, userId)
        GtmAnalytics.sendSignInResultEvent(dataLayer, "success", null)

        hideProgressSpinner()
        setResult(Activity.RESULT_OK)

        saveTempInfoText("")
        saveIsInputErrorState(false)
        finish()
    }

    override fun onLoginFailure(errorCode: Int) {
        if (isFinishing) return

        // errorCode does not affect the message; every failure shows the same string in the title
        // and in the analytics event.
        hideProgressSpinner()
        mErrorExists = true
        setErrorIndicatorVisibility(mEmailField, true)
        setErrorIndicatorVisibility(mPasswordField, true)

        val errorString = getString(R.string.error_login_failed)
        mTitleTextView?.setErrorText(errorString)
        GtmAnalytics.sendSignInResultEvent(PelvirenApplication.getDataLayer(), "failure", errorString)

        enableViews(true)
        // The cursor is placed after the last character of the email so the user can correct it
        // right away.
        mEmailField?.apply {
            text?.let {
                setSelection(it.length)
            }
            requestFocus()

        }
    }

    override fun onNoConnection() {
        // Unlike a failure, this only changes the title. The fields get no error marks and
        // mErrorExists keeps its value.
        if (isFinishing) return

        hideProgressSpinner()
        enableViews(true)

        mTitleTextView?.text = resources.getString(R.string.sticky_no_connection)
    }

    private fun updateSignInButtonState() {
        mLoginButton?.apply {
            // A password of "abc" leaves the button disabled. "abcd" reaches MIN_PASSWORD_LENGTH
            // and enables it, provided the email is non-empty.
            isEnabled = mEmailField?.text.toString().isNotEmpty() && mPasswordField?.text.toString().length >= MIN_PASSWORD_LENGTH
        }
    }

    private fun selectTveOperator() {
        TveOperatorSelectionFragment.newInstance().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Pelviren)
        }.also {
            it.show(supportFragmentManager, TveOperatorSelectionFragment.TAG)
        }
    }

    override fun onTextFieldChanged() {
        // Only a focused EditText is handled, so the error mark is cleared just on the field being
        // edited and the button state is recomputed.
        val currentFocus = currentFocus

        if (currentFocus is EditText) {
            updateSignInButtonState()
            setErrorIndicatorVisibility(currentFocus, false)
        }
    }

    private fun enableViews(enable: Boolean) {
        mEmailField?.let {
            it.isEnabled = enable
        }

        mPasswordField?.let {
            it.isEnabled = enable
        }

        mLoginButton?.let {
            it.isEnabled = enable
        }

        // Enabling re-derives the button state instead of trusting the blanket enable above, so a
        // short password still keeps it disabled. Disabling leaves the spinner as the caller set
        // it.
        if (enable) {
            hideProgressSpinner()
            updateSignInButtonState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These values are what onCreate reads back through tempEmail, tempInfoText and
        // getIsInputErrorState.
        saveTempEmail(mEmailField?.editableText.toString())
        saveTempInfoText(mTitleTextView?.text.toString())
        saveIsInputErrorState(mErrorExists)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A completed password reset also closes the login screen. Cancelled or failed resets
        // leave it open.
        if (requestCode == REQUEST_CODE_RESET_PASSWORD && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        val TAG: String? = LoginActivity::class.java.simpleName

        private var SWEDISH_CREATE_ACCOUNT_URL = "https://www.tvservice-se.example/alla-paket" + "?utm_source=tv_app_android&utm_medium=app&utm_campaign=buy_link"
        private var DANISH_CREATE_ACCOUNT_URL = "https://www.tvservice-dk.example" + "?utm_source=tv_app_android&utm_medium=app&utm_campaign=buy_link"
        private var NORWEGIAN_CREATE_ACCOUNT_URL = "https://www.tvservice-no.example" + "?utm_source=tv_app_android&utm_medium=app&utm_campaign=buy_link"
        private var REQUEST_CODE_RESET_PASSWORD = 3003
        private var MIN_PASSWORD_LENGTH = 4
    }
}
