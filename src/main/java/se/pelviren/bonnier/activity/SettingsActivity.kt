/*
 * Hosts one settings page chosen by the FRAGMENT_TYPE string extra: about, licenses, region or
 * stream quality. onCreate matches the extra case-insensitively against the companion constants,
 * stores the page title in mTitle and pushes the matching fragment into content_frame. Only after
 * that does initToolbar put mTitle on the action bar. The toolbar must therefore be set up after
 * the match, or the title would still be null.
 */
package se.pelviren.bonnier.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds
import se.pelviren.bonnier.base.BaseActivity
import se.pelviren.bonnier.fragment.settings.AboutAppFragment
import se.pelviren.bonnier.fragment.settings.LicenseFragment
import se.pelviren.bonnier.fragment.settings.RegionSelectionFragment
import se.pelviren.bonnier.fragment.settings.StreamQualityFragment

class SettingsActivity : BaseActivity() {
    /**
     * Title for the action bar; stays null when the extra is missing or matches no page.
     */
    private var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(se.pelviren.bonnier.R.layout.activity_settings)

        if (intent != null) {
            // A null or unknown value matches no branch, because equals with ignoreCase is false
            // against null. The screen then shows no fragment and no title. A value such as
            // "Fragment_License" still picks the license page.
            val fragmentType = intent.getStringExtra(FRAGMENT_TYPE)

            if (FRAGMENT_ABOUT_APP.equals(fragmentType, ignoreCase = true)) {
                mTitle = resources.getString(se.pelviren.bonnier.R.string.menu_title_about)
                addAboutFragment()
            } else if (FRAGMENT_LICENSE.equals(fragmentType, ignoreCase = true)) {
                mTitle = resources.getString(se.pelviren.bonnier.R.string.section_settings_licenses)
                addLicenseFragment()
            } else if (FRAGMENT_REGION_SELECTION.equals(fragmentType, ignoreCase = true)) {
                mTitle = resources.getString(se.pelviren.bonnier.R.string.section_settings_choose_region)
                addRegionSelection()
            } else if (FRAGMENT_STREAM_QUALITY.equals(fragmentType, ignoreCase = true)) {
                mTitle = resources.getString(R.string.section_settings_stream_quality)
                addQualityFragment()
            }
        }

        initToolbar(findViewById<Toolbar>(ViewIds.id.toolbar_widget))
        val view: ImageView = findViewById(ViewIds.id.toolbar_logo)
        view.visibility = View.GONE
    }

    private fun addAboutFragment() {
        // Each add method pushes a fresh instance under its fragment's TAG into content_frame, and
        // only one of them runs per onCreate.
        pushFragment(se.pelviren.bonnier.R.id.content_frame, AboutAppFragment.newInstance(), AboutAppFragment.TAG, false, false, true)
    }

    private fun addLicenseFragment() {
        pushFragment(se.pelviren.bonnier.R.id.content_frame, LicenseFragment.newInstance(), LicenseFragment.TAG, false, false, true)
    }

    private fun addRegionSelection() {
        pushFragment(se.pelviren.bonnier.R.id.content_frame, RegionSelectionFragment.newInstance(), RegionSelectionFragment.TAG, false, false, true)
    }

    private fun addQualityFragment() {
        pushFragment(se.pelviren.bonnier.R.id.content_frame, StreamQualityFragment.newInstance(), StreamQualityFragment.TAG, false, false, true)
    }

    private fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        invalidateOptionsMenu()
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = mTitle
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun getMenuId(): Int {
        return R.menu.menu_options
    }

    /**
     * Every item is reported as handled. Search opens SearchActivity on top, while the up button
     * and any other item close this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.menu_search -> startActivity(Intent(this, SearchActivity::class.java))

            else -> finish()
        }

        return true
    }

    override fun getMediaRouteMenuItemId(): Int {
        return R.id.media_route_menu_item
    }

    companion object {
        /**
         * Key of the intent extra; the four values below are the page names onCreate accepts.
         */
        const val FRAGMENT_TYPE = "fragment_type"
        const val FRAGMENT_ABOUT_APP = "fragment_about_app"
        const val FRAGMENT_LICENSE = "fragment_license"
        const val FRAGMENT_REGION_SELECTION = "fragment_region_selection"
        const val FRAGMENT_STREAM_QUALITY = "fragment_stream_quality"
    }
}
