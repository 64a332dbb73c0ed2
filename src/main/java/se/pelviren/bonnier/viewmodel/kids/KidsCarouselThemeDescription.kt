/*
 * Kids carousel row holding an optional theme description, drawn with the theme description
 * layout.
 */
package se.pelviren.bonnier.viewmodel.kids

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class KidsCarouselThemeDescription(val description: String?) : LayoutViewModel() {
    override val layoutId: Int get() {
        return R.layout.item_kids_carousel_theme_description
    }
}
