/*
 * Header row for a kids carousel, holding optional text and drawn with the header layout.
 */
package se.pelviren.bonnier.viewmodel.kids

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class KidsCarouselHeader(val text: String?) : LayoutViewModel() {
    override val layoutId: Int get() {
        return R.layout.item_kids_carousel_header
    }
}
