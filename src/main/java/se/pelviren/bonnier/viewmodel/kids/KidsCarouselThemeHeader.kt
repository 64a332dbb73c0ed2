/*
 * Holds an optional title for the kids carousel header, shown with
 * item_kids_carousel_theme_header.
 */
package se.pelviren.bonnier.viewmodel.kids

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class KidsCarouselThemeHeader(val title: String?) : LayoutViewModel() {

    override val layoutId: Int
        get() = R.layout.item_kids_carousel_theme_header

}
