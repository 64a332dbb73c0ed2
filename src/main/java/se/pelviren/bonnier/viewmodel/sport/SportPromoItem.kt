/*
 * Holds the texts, image and target for one promoted sport item in a carousel, all defaulting to
 * empty or null. Its layout is fixed to the promoted-sport carousel item.
 */
package se.pelviren.bonnier.viewmodel.sport

import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class SportPromoItem(val title: String? = "",
                          val caption: String? = "",
                          val headline: String? = "",
                          val imageUrl: String? = "",
                          val target: Target? = null) : LayoutViewModel() {

    override val layoutId: Int
        get() = R.layout.item_carousel_promoted_sport

    companion object {

        /**
         * Takes no input and returns an item with every field at its default.
         */
        fun from(): SportPromoItem {
            return SportPromoItem()
        }

    }
}
