/*
 * Delivers the built carousel list to the callback, but an empty list, such as a page with no
 * recognised panels, is reported through onDataFailure instead of onDataSuccess.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.browse.StartPageContract
import se.pelviren.bonnier.viewmodel.LayoutViewModel

internal class CarouselsSuccessConsumer(private val callback: StartPageContract.StartPageCallback) : Consumer<ArrayList<LayoutViewModel>> {

    override fun accept(list: ArrayList<LayoutViewModel>) {
        if (list.size == 0) {
            callback.onDataFailure()
        } else {
            callback.onDataSuccess(list)
        }
    }
}
