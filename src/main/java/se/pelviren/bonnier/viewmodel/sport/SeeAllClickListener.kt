/*
 * Callback that a carousel header invokes when its See All action is clicked.
 */
package se.pelviren.bonnier.viewmodel.sport

import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterType

interface SeeAllClickListener {
    fun onSeeAllClickListener(headerType: SportFilterType?, id: String?, type: String?)
}
