/*
 * Carries optional carousel items, a content description and a white-style flag, bound to the
 * item_carousel layout.
 */
package se.pelviren.bonnier.viewmodel.carousel

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class Carousel(val items: List<CarouselItem>?, val contentDescription: String?, val isWhite: Boolean) : LayoutViewModel() {
    override val layoutId: Int get() = R.layout.item_carousel
}
