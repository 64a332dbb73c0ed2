/*
 * Wraps one nullable title string as an observable list item.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.databinding.BaseObservable

data class SportTitleItem(val title: String?) : BaseObservable() {

}
