/*
 * Passes a built theme list to the callback, and reports an empty list as a data failure instead
 * of a success.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.browse.ThemeContract.ThemeCallback
import se.pelviren.bonnier.viewmodel.f.ThemeListItem

class ThemeListSuccessConsumer(private val callback: ThemeCallback) : Consumer<List<ThemeListItem>> {

    override fun accept(t: List<ThemeListItem>) {
        if(t.isEmpty()) {
            this.callback.onDataFailure()
            return
        }
        this.callback.onDataSuccess(t)
    }
}
