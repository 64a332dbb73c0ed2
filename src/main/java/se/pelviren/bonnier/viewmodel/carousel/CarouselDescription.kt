/*
 * Carries a carousel description that is empty by default but nullable, bound to the description
 * layout.
 */
package se.pelviren.bonnier.viewmodel.carousel

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class CarouselDescription(val description: String? = "") : LayoutViewModel() {
    override val layoutId: Int get() = R.layout.item_carousel_description
}
