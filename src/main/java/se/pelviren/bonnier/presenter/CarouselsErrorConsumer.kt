/*
 * Turns any error from the start page stream into onDataFailure on the callback; the throwable
 * itself is dropped.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.browse.StartPageContract

internal class CarouselsErrorConsumer(private val callback: StartPageContract.StartPageCallback) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        callback.onDataFailure()
    }
}
