/*
 * Describes one kids carousel row: the items to show, a content description and a start position,
 * drawn with the kids carousel layout.
 */
package se.pelviren.bonnier.viewmodel.kids

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

data class KidsCarousel(val items: List<CarouselItem>, val contentDescription: String, val startPosition: Int) : LayoutViewModel() {
    override val layoutId: Int get() {
        return R.layout.item_kids_carousel
    }
}
