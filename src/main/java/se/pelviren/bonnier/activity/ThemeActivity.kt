/*
 * Shows a ThemeFragment for one panel, identified by an id and a title passed as extras. newIntent
 * writes all three extras, and handleIntent requires all three to be present. handleIntent then
 * sends a browse-theme page-view event and pushes the fragment into content_frame. It runs on
 * first creation and again for every new intent delivered to a running instance.
 */
package se.pelviren.bonnier.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.BaseActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.fragment.ThemeFragment
import se.pelviren.bonnier.util.GtmAnalytics

class ThemeActivity : BaseActivity() {

    companion object {
        const val INTENT_PANEL_ID: String = "intent_panel_id"
        const val INTENT_PANEL_TITLE: String = "intent_panel_title"
        const val INTENT_SPORT_CONTENT: String = "intent_sport_content"

        /**
         * All three extras are always written, even when id or title is null, because handleIntent
         * only checks that the keys exist.
         */
        fun newIntent(context: Context, id: String?, title: String?, sportContent : Boolean): Intent {
            val intent = Intent(context, ThemeActivity::class.java)
            intent.putExtra(INTENT_PANEL_ID, id)
            intent.putExtra(INTENT_PANEL_TITLE, title)
            intent.putExtra(INTENT_SPORT_CONTENT, sportContent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // Skipped on recreation, because the fragment manager restores fragments already added;
        // the intent is only applied on a fresh start.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // An intent missing any of the three keys is ignored, so no analytics event is sent and no
        // fragment is pushed. The sport flag is required here, but its value is not read.
        if (intent != null &&
                intent.hasExtra(INTENT_PANEL_ID) &&
                intent.hasExtra(INTENT_SPORT_CONTENT) &&
                intent.hasExtra(INTENT_PANEL_TITLE)) {

            val panelId = intent.getStringExtra(INTENT_PANEL_ID)
            val panelTitle = intent.getStringExtra(INTENT_PANEL_TITLE)

            // Sent with an empty second string and the panel title, before the fragment is pushed.
            GtmAnalytics.sendBrowseThemePageViewEvent(PelvirenApplication.getDataLayer(), this, "", panelTitle)

            val themes: ThemeFragment = ThemeFragment.newInstance(panelId, panelTitle)
            pushFragment(R.id.content_frame, themes, ThemeFragment.TAG, false, false, false)
        }
    }

    /**
     * Search opens SearchActivity; the up button and any other item close the screen; every item
     * counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.menu_search -> startActivity(Intent(this, SearchActivity::class.java))

            else -> finish()
        }
        return true
    }

    fun initToolbar(toolbar: Toolbar): Toolbar {
        setSupportActionBar(toolbar)
        invalidateOptionsMenu()
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        return toolbar
    }

    override fun getMenuId(): Int = R.menu.menu_options

    override fun onBackPressed() {
        finish()
    }

    override fun getMediaRouteMenuItemId(): Int {
        return R.id.media_route_menu_item
    }
}
