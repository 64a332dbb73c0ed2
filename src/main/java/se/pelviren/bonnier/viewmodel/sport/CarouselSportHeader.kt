/*
 * Header row for a sport carousel that reports its See All click to a SeeAllClickListener with the
 * header type, id and type.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterType

data class CarouselSportHeader(
        val text: String?,
        val showMoreText: String?,
        val headerType: SportFilterType?,
        val id: String?,
        val type: String?
) : LayoutViewModel() {

    override val layoutId: Int get() {
        return R.layout.item_carousel_sport_header
    }

    private var onSeeAllClickListener: SeeAllClickListener? = null

    /**
     * Text-only header: show-more text, id and type are empty, and the filter type is OTHER.
     */
    constructor(text: String) : this(text, "", SportFilterType.OTHER, "", "")

    fun getOnSeeAllClickListener(): SeeAllClickListener? {
        return onSeeAllClickListener
    }

    fun setOnSeeAllClickListener(onSeeAllClickListener: SeeAllClickListener?) {
        this.onSeeAllClickListener = onSeeAllClickListener
    }

    /**
     * Without a listener, the click is dropped.
     */
    fun onClick(v: View) {
        onSeeAllClickListener?.onSeeAllClickListener(headerType, id, type)
    }

    /**
     * Sets the same field as setOnSeeAllClickListener, so whichever setter is called last wins.
     */
    fun setClickLister(onSeeAllClickListener: SeeAllClickListener?) {
        this.onSeeAllClickListener = onSeeAllClickListener

    }
}
