/*
 * Carries an optional title bound to the centred carousel header layout.
 */
package se.pelviren.bonnier.viewmodel.carousel

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class CarouselCenterHeader(val title: String?) : LayoutViewModel() {
    override val layoutId: Int get() = R.layout.item_carousel_center_header
}
