/*
 * Reports every stream error to the theme callback as a data failure and ignores the throwable
 * itself.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.browse.ThemeContract.ThemeCallback

class ThemeListErrorConsumer(private val callback: ThemeCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        this.callback.onDataFailure()
    }
}
