/*
 * Shows a screen that offers two ways forward for a TV operator account: open the market's
 * operator login page in a custom tab, or go on to TveLoginActivity with the same extras this
 * screen received. Callers build the launch intent with newIntent, which stores the operator and
 * the migration flag. onCreate reads that flag to hide or show the login button, and picks the
 * page from the device's site. Every click handler ends by calling finish.
 */
package se.pelviren.bonnier.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.account.TveOperator
import se.pelviren.bonnier.util.customtab.CustomTabsHelper
import se.pelviren.bonnier.util.customtab.WebViewOpener

class TveTransitionActivity : AppCompatActivity() {

    companion object {

        const val SWEDEN_TVE_MIGRATION_URL = "https://se.tvservice.example/operator/login?strip=true"
        const val NORWAY_TVE_MIGRATION_URL = "https://no.tvservice.example/operator/login?strip=true"
        const val DENMARK_TVE_MIGRATION_URL = "https://dk.tvservice.example/operator/login?strip=true"

        /**
         * Key for the boolean extra; when it is absent, onCreate reads false and the login button
         * stays visible.
         */
        const val MIGRATION_FINISHED = "migration_finished"

        /**
         * The operator goes under the key "selected_tve_operator" as a Parcelable, so the cast
         * throws ClassCastException if TveOperator is not Parcelable.
         */
        fun newIntent(context: Context, tveOperator: TveOperator, migrationFinished: Boolean): Intent {
            val intent = Intent(context, TveTransitionActivity::class.java)
            intent.putExtra("selected_tve_operator", tveOperator as Parcelable)
            intent.putExtra(MIGRATION_FINISHED, migrationFinished)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tve_transition)

        val marketSite = PelvirenApplication.getInstance().deviceInfo.site
        // Only the three listed site values choose their own page; any other site value gets the
        // Swedish page.
        val operatorLoginUrl: String =
                when (marketSite) {
                    "pelviren.se" -> SWEDEN_TVE_MIGRATION_URL
                    "pelviren.no" -> NORWAY_TVE_MIGRATION_URL
                    "pelviren.dk" -> DENMARK_TVE_MIGRATION_URL
                    else -> SWEDEN_TVE_MIGRATION_URL
                }

        // The URL is resolved once in onCreate and captured by this listener, so a site change
        // while the screen is open is not picked up.
        findViewById<Button>(ViewIds.Id.activate_btn).setOnClickListener {
            openCustomTab(operatorLoginUrl)
            finish()
        }

        val migrationFinished = intent.getBooleanExtra(MIGRATION_FINISHED, false)
        // A true flag removes the login button from the layout (GONE), leaving only the activation
        // path.
        findViewById<Button>(ViewIds.Id.login_btn).visibility = if (migrationFinished) View.GONE else View.VISIBLE

        findViewById<Button>(ViewIds.Id.login_btn).setOnClickListener {
            val intent = Intent(this@TveTransitionActivity, TveLoginActivity::class.java)
            // getIntent() is needed here because the local val named intent shadows the activity's
            // intent property; this copies every received extra, including the operator and the
            // flag.
            intent.putExtras(getIntent())
            // request code for the TVE login screen
            startActivityForResult(intent, AuthenticatorActivity.REQUEST_TVE_LOGIN)
            finish()
        }

        // The back control is a RelativeLayout rather than a Button, so the lookup type must match
        // the layout.
        findViewById<RelativeLayout>(ViewIds.Id.btn_back).setOnClickListener {
            finish()
        }

    }

    /**
     * Opens the page with the app's toolbar colour and the page title shown. It slides in from the
     * right on entry and back out to the right on exit. The built intent goes to CustomTabsHelper
     * together with a WebViewOpener.
     */
    private fun openCustomTab(operatorLoginPage: String) {
        val intentBuilder = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.mora))
                .setShowTitle(true)
                .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)

        CustomTabsHelper.openCustomTab(this, intentBuilder.build(), Uri.parse(operatorLoginPage), WebViewOpener())
    }
}
