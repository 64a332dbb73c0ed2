/*
 * Reports any error from the user orders stream to the order callback as a plain failure, ignoring
 * the throwable.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.callbacks.FilterOrderContract

internal class OrderDataFailureHandler(private val callback: FilterOrderContract.OrderDataCallback): Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        callback.onOrderDataFailure()
    }

}
