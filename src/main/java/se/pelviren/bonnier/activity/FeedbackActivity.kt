/*
 * Runs a feedback screen where the user enters a message, a username and a contact email and sends
 * them to a feedback service. The activity watches all three fields itself and, after each edit,
 * re-checks them to decide whether the send button is enabled. Tapping send reads the fields again
 * and adds device, OS, app version and a TV-user flag. It builds a request and subscribes to the
 * remote call, keeping the subscription in one field that onPause disposes. A reply whose message
 * is "ok" in any letter case closes the screen with a success toast; any other reply, or an error,
 * shows a retry toast.
 */
package se.pelviren.bonnier.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.ActionBar
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import se.pelviren.bonnier.DeviceInfo
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds
import se.pelviren.bonnier.base.BaseActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.host.FeedbackAPI
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.account.UserSettings
import se.pelviren.bonnier.model.feedback.FeedbackRequest
import se.pelviren.bonnier.model.feedback.FeedbackResponse
import se.pelviren.bonnier.network.RemoteRequests
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.views.Toasts

class FeedbackActivity : BaseActivity(), TextWatcher {

    /**
     * Starts as an already-disposed placeholder, so onPause can call dispose even when nothing was
     * ever sent.
     */
    private var mSendFeedbackDisposable: Disposable = Disposables.disposed()

    protected override fun getMediaRouteMenuItemId(): Int {
        return R.id.media_route_menu_item
    }

    override fun getMenuId(): Int {
        return R.menu.menu_options
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
        initToolbar(findViewById(ViewIds.Id.toolbar_widget))
        val toolbarLogo: ImageView = findViewById(ViewIds.Id.toolbar_logo)
        toolbarLogo.visibility = View.GONE
        setTitle(R.string.section_settings_title_feedback)
        // One store is created per screen and captured by the click listener, so every send on
        // this screen reads the user id through this same instance.
        val loginTokenStore: LoginTokenStore = LoginTokenStore()
        val btnSend: Button? = findViewById(ViewIds.Id.send_btn)
        if (btnSend != null) {
            // Starts disabled; only updateSendButtonState turns it on, once the fields are filled
            // in.
            btnSend.isEnabled = false
            btnSend.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    postFeedback(loginTokenStore)
                }
            })
        }
        val feedbackContact: EditText? = findViewById(ViewIds.Id.feedback_contact)
        if (feedbackContact != null) {
            // The activity is the single watcher for all three fields; of the three callbacks,
            // only afterTextChanged does any work.
            feedbackContact.addTextChangedListener(this@FeedbackActivity)
        }
        val feedbackUsername: EditText? = findViewById(ViewIds.Id.feedback_username)
        feedbackUsername?.addTextChangedListener(this@FeedbackActivity)
        val feedbackText: EditText? = findViewById(ViewIds.Id.feedback_text)
        feedbackText?.addTextChangedListener(this@FeedbackActivity)
        GtmAnalytics.sendHelpFeedbackPageViewEvent(PelvirenApplication.getDataLayer())
    }

    @SuppressLint("ResourceType")
    fun initToolbar(toolbar: Toolbar): Toolbar {
        setSupportActionBar(toolbar)
        // Asks for the options menu to be rebuilt against the action bar just installed.
        invalidateOptionsMenu()
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setTitle(getString(R.string.section_settings_title_feedback))
        }
        return toolbar
    }

    private fun postFeedback(loginTokenStore: LoginTokenStore) {
        val userId: Int = loginTokenStore.getUserId(this)
        val feedbackText: String
        val feedbackTextTemp: EditText? = findViewById(
            ViewIds.Id.feedback_text)
        // A missing field or null text becomes an empty string, so the builder always receives
        // non-null values.
        feedbackText = feedbackTextTemp?.getText()?.toString() ?: ""
        val feedbackUserName: String
        val feedbackUsernameTemp: EditText? = findViewById(
            ViewIds.Id.feedback_username)
        feedbackUserName =
            feedbackUsernameTemp?.getText()?.toString() ?: ""
        val feedbackContact: String
        val feedbackContactTemp: EditText? = findViewById(
            ViewIds.Id.feedback_contact)
        feedbackContact =
            feedbackContactTemp?.getText()?.toString() ?: ""
        val deviceInfo: String = DeviceInfo.getDeviceManufacturer() + " " + DeviceInfo.getModelNumber()
        // PLATFORM_NAME ends in a space, so a release of "13" gives "Android 13".
        val osInfo: String = PLATFORM_NAME + Build.VERSION.RELEASE
        // versionName may be null, so an empty string is sent instead.
        val appVersion: String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        val userSettings: UserSettings = PelvirenApplication.getInstance().getUserSettings()
        val isTve: Boolean = userSettings.isTveUser()
        val remoteRequests: RemoteRequests = RemoteRequests()
        val feedbackAPI: FeedbackAPI = PelvirenApplication.getInstance().createOrGetFeedbackAPI()
        val feedbackRequest: FeedbackRequest = FeedbackRequest.Builder(
            userId,
            feedbackUserName,
            feedbackText,
            feedbackContact,
            deviceInfo,
            osInfo,
            appVersion,
            isTve
        ).build()
        // Overwrites the field, so onPause disposes only the most recent send.
        mSendFeedbackDisposable = remoteRequests.sendFeedback(
            feedbackAPI,
            feedbackRequest,
            PelvirenApplication.getInstance().getDeviceInfo().getLocale()
        )
            .defaultScheduling()
            .subscribe(object : Consumer<FeedbackResponse?> {
                override fun accept(response: FeedbackResponse?) {
                    // Skips all feedback once the screen is closing, so a late reply shows no
                    // toast.
                    if (!isFinishing()) {
                        // Compares ignoring case, so "OK" also counts as success. A null response
                        // or null message fails the match and leads to the retry toast.
                        if (FEEDBACK_SENT_CORRECTLY.equals(response?.message, true)) {
                            // The screen closes first; the toast uses the application context, so
                            // it can still appear after the activity is gone.
                            finish()
                            Toasts.createToast(
                                getApplicationContext(),
                                getString(R.string.feedback_feedback_sent),
                                false
                            ).show()
                        } else {
                            Toasts.createErrorToast(
                                getApplicationContext(),
                                getString(R.string.general_retry),
                                false
                            ).show()
                        }
                    }
                }
            }, object : Consumer<Throwable?> {
                // Runs for any error signalled by the request chain; the user only sees a generic
                // retry message.
                override fun accept(t: Throwable?) {
                    if (!isFinishing()) {
                        Toasts.createErrorToast(
                            getApplicationContext(),
                            getString(R.string.general_retry),
                            false
                        ).show()
                    }
                }
            })
    }

    override fun onBackPressed() {
        finish()
    }

    public override fun onPause() {
        super.onPause()
        // Disposing stops further callbacks, so a reply arriving after the screen is paused
        // neither closes it nor shows a toast, and the user has to send again.
        mSendFeedbackDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        // Up closes the screen and search opens SearchActivity. Every item, including unknown
        // ones, returns true, so the menu item is always treated as handled here.
        if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.menu_search) {
            val searchActivity: Intent = Intent(this, SearchActivity::class.java)
            startActivity(searchActivity)
        }
        return true
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        return target.length > 0 && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun updateSendButtonState() {
        val btnSend: Button? = findViewById(ViewIds.Id.send_btn)
        if (btnSend != null) {
            val feedbackTextLength: Int
            val feedbackText: EditText? = findViewById(ViewIds.Id.feedback_text)
            feedbackTextLength = feedbackText?.getText()?.length ?: 0
            val feedbackUsernameLength: Int
            val feedbackUsername: EditText? = findViewById(ViewIds.Id.feedback_username)
            feedbackUsernameLength = feedbackUsername?.getText()?.length ?: 0
            val isEmailValid: Boolean
            val feedbackContact: EditText? = findViewById(ViewIds.Id.feedback_contact)
            val contactText: String? = feedbackContact?.getText()?.toString()
            isEmailValid = contactText != null && isValidEmail(contactText)
            // All three conditions must hold. For example, a message and a username with the
            // contact "name" leave the button disabled until a full address is typed.
            btnSend.isEnabled = feedbackTextLength > 0 && feedbackUsernameLength > 0 && isEmailValid
        }
    }

    public override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Fires after an edit in any of the three fields. The method re-reads all fields rather than
     * just s, so each edit re-checks all three conditions.
     */
    public override fun afterTextChanged(s: Editable) {
        updateSendButtonState()
    }

    companion object {
        const val PLATFORM_NAME: String = "Android "
        /**
         * Matched against the response message ignoring case to detect a successful send.
         */
        const val FEEDBACK_SENT_CORRECTLY: String = "ok"
    }
}
