/*
 * Wraps one nullable subtitle string as an observable list item.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.databinding.BaseObservable

data class SportSubtitleItem(val subtitle: String?) : BaseObservable() {

}
