/*
 * Keeps per-index collapsed flags in a ViewModel so they outlive view recreation; indexes never
 * set read as not collapsed.
 */
package se.pelviren.bonnier.fragment.upsell

import android.arch.lifecycle.ViewModel
import java.util.LinkedHashMap

class PackageUpsellViewModel : ViewModel() {
    private val collapsedMap = LinkedHashMap<Int, Boolean>()
    fun getIsCollapsed(index: Int) = collapsedMap[index] ?: false
    fun setIsCollapsed(index: Int, collapsed: Boolean) {
        collapsedMap.put(index, collapsed)
    }

}
