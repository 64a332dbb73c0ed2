/*
 * Turns any error from the sport count query into the callback's failure signal, discarding the
 * throwable itself.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.callbacks.FilterOrderContract

internal class FilterFailureHandler(private val callback: FilterOrderContract.FilterDataCallback): Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        callback.onFilterDataFailure()
    }
}
