/*
 * Personal-data settings screen with a toolbar that has up navigation and no logo, and one link
 * text. onCreate builds the styled link text and wires its click to openCustomTab. The address is
 * read from the application configuration when the link is clicked, not when the screen is
 * created.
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

class PersonalDataActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(se.pelviren.bonnier.R.layout.activity_personal_data)
        initToolbar(findViewById<Toolbar>(se.pelviren.bonnier.R.id.toolbar_widget))
        val view: ImageView = findViewById(ViewIds.id.toolbar_logo)
        view.visibility = View.GONE
        title = getString(R.string.settings_personal_data_title)

        val linkInfoText = getString(R.string.settings_personal_data_link)
        // Colours and underlines the text from the first occurrence of "mydata" to its end, so the
        // string and every translation of it need that substring.
        var linkInfoTextSpan = SpanStrings.getUnderlineColorString(
                this,
                R.color.mora,
                linkInfoText,
                linkInfoText.indexOf("mydata"),
                linkInfoText.length
        )

        findViewById<TextView>(ViewIds.id.link).text = linkInfoTextSpan
        findViewById<TextView>(ViewIds.id.link).setOnClickListener {
            openCustomTab(PelvirenApplication.getInstance().appConfiguration.gdprSiteLink)
        }
    }

    private fun openCustomTab(url: String) {
        // The toolbar uses the same colour as the link span. The tab slides in from the right and
        // leaves with the platform's reverse slide animations.
        val builder = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.mora))
                .setShowTitle(true)
                .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)

        CustomTabsHelper.openCustomTab(this, builder.build(), Uri.parse(url), WebViewOpener())
    }

    /**
     * Returns true for every item, so all menu clicks count as handled here; only the home (up)
     * button closes the screen.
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
        // Called after setSupportActionBar so the options menu is rebuilt against the newly set
        // toolbar.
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
}
