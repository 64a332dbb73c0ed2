/*
 * Terms screen with two link texts, one for the terms of service and one for the privacy policy.
 * Each link opens a site-specific address in a custom tab. onCreate picks the address pair from
 * the device's site, styles both texts the same way and binds each click to openCustomTab with its
 * address. The Swedish pair is the default, so a null site, or any site outside the three known
 * ones, opens the Swedish pages.
 */
package se.pelviren.bonnier.activity

import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds
import se.pelviren.bonnier.base.BaseActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.util.SpanStrings
import se.pelviren.bonnier.util.customtab.CustomTabsHelper
import se.pelviren.bonnier.util.customtab.WebViewOpener

class TermsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(se.pelviren.bonnier.R.layout.activity_terms)
        initToolbar(findViewById<Toolbar>(se.pelviren.bonnier.R.id.toolbar_widget))
        val view: ImageView = findViewById(ViewIds.id.toolbar_logo)
        view.visibility = View.GONE
        title = getString(R.string.about_terms_of_service)

        // The site comes from the application's device info. It is read once per onCreate, so a
        // later change only applies when the screen is created again.
        val site = PelvirenApplication.getInstance().deviceInfo.site

        var termsUrl = SWEDEN_TERMS_URL
        var policyUrl = SWEDEN_POLICY_URL

        // Example: the Norwegian site value selects the NORWAY pair. A null site, or one ending in
        // ".fi", keeps the Swedish defaults set just above; the Swedish branch only restates them.
        if (site != null) {
            // Site names match exactly and with case; "PELVIREN.DK" would fall back to Sweden.
            when (site) {
                "pelviren.se" -> {
                    termsUrl = SWEDEN_TERMS_URL
                    policyUrl = SWEDEN_POLICY_URL
                }
                "pelviren.dk" -> {
                    termsUrl = DENMARK_TERMS_URL
                    policyUrl = DENMARK_POLICY_URL
                }
                "pelviren.no" -> {
                    termsUrl = NORWAY_TERMS_URL
                    policyUrl = NORWAY_POLICY_URL
                }
            }
        }

        val termsText = getString(R.string.about_terms_text)
        // Underline and colour run from the first "pelviren." in the text to its end, so both strings
        // and all their translations need that substring.
        val termsTextSpan = SpanStrings.getUnderlineColorString(
                this,
                R.color.mora,
                termsText,
                termsText.indexOf("pelviren."),
                termsText.length
        )

        findViewById<TextView>(ViewIds.id.terms_text).text = termsTextSpan
        findViewById<TextView>(ViewIds.id.terms_text).setOnClickListener {
            // The lambda captures termsUrl, which is not reassigned after the when, so the click
            // opens the address chosen above.
            openCustomTab(termsUrl)
        }

        val policyText = getString(R.string.about_policy_text)
        val policyTextSpan = SpanStrings.getUnderlineColorString(
                this,
                R.color.mora,
                policyText,
                policyText.indexOf("pelviren."),
                policyText.length
        )

        findViewById<TextView>(ViewIds.id.policy_text).text = policyTextSpan
        findViewById<TextView>(ViewIds.id.policy_text).setOnClickListener {
            openCustomTab(policyUrl)
        }
    }

    private fun openCustomTab(url: String) {
        // Matches the tab setup in PersonalDataActivity: toolbar in the link colour, the page
        // title shown, a slide-in from the right and the platform slide-out on exit.
        val builder = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.mora))
                .setShowTitle(true)
                .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)

        CustomTabsHelper.openCustomTab(this, builder.build(), Uri.parse(url), WebViewOpener())
    }

    /**
     * Every item is consumed; only the up button finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return true
    }

    override fun getMenuId(): Int {
        return R.menu.menu_content_details_options
    }

    fun initToolbar(toolbar: Toolbar): Toolbar {
        setSupportActionBar(toolbar)
        // Rebuilds the options menu now that the toolbar is the action bar.
        invalidateOptionsMenu()
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        return toolbar
    }

    override fun onBackPressed() {
        finish()
    }

    override fun getMediaRouteMenuItemId(): Int {
        return R.id.media_route_menu_item
    }

    companion object {
        /**
         * One terms address and one policy address per site. onCreate assigns them in pairs and
         * never mixes sites.
         */
        const val SWEDEN_TERMS_URL = "https://www.streaming-se.example/artiklar/anvandarvillkor"
        const val SWEDEN_POLICY_URL = "https://www.streaming-se.example/artiklar/personuppgiftspolicy"

        const val DENMARK_TERMS_URL = "https://www.streaming-dk.example/artikler/brugervilkar"
        const val DENMARK_POLICY_URL = "https://www.streaming-dk.example/artikler/privatpolitik"

        const val NORWAY_TERMS_URL = "https://www.streaming-no.example/artikler/brukervilkar"
        const val NORWAY_POLICY_URL = "https://www.streaming-no.example/artikler/personvern"
    }
}
