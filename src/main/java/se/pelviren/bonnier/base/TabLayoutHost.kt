package se.pelviren.bonnier.base

import android.support.design.widget.TabLayout

/**
 * Lets a screen expose its TabLayout, or null when it has none.
 */
interface TabLayoutHost {
    fun getTabLayout(): TabLayout?
}
