/*
 * Callbacks a carousel host implements to mark items seen, delete them, show more info or play.
 */
package se.pelviren.bonnier.viewmodel.carousel

import se.pelviren.bonnier.model.Target

interface CarouselListener {
    fun onMarkAsSeen(id: String)
    fun onDelete(id: String)
    fun onMoreInfo(target: Target)
    fun onDialogPlay(target: Target)
}
