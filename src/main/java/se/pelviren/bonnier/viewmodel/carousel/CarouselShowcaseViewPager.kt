package se.pelviren.bonnier.viewmodel.carousel

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel

data class CarouselShowcaseViewPager(
        val headers: List<ShowcaseItemViewModel>? = null) : LayoutViewModel() {
    override val layoutId: Int
        get() = R.layout.item_carousel_showcase_pager

    /**
     * Counts the headers of [other] that this pager also holds and compares that count
     * with the number of headers in this pager.
     */
    fun equals(other: CarouselShowcaseViewPager?): Boolean {
        // Counts the other pager's headers found here. For example, this holds [a, b] and other
        // holds [b, a, c]: the count is 2, which matches size 2, so the result is true. A null
        // other matches only when headers is null.
        val amountOfSameItems = other?.headers?.filter { headers?.contains(it) ?: false }?.size
        return amountOfSameItems == headers?.size
    }
}
