/*
 * Carousel row that holds a list of carousel items and a content description, drawn with the
 * item_sport_carousel layout.
 */
package se.pelviren.bonnier.viewmodel.sport

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

data class SportCarousel(val items: List<CarouselItem>, val contentDescription: String?) : LayoutViewModel() {
    override val layoutId: Int get() {
        return R.layout.item_sport_carousel
    }
}
