/*
 * Unpacks the pair built by UserOrdersMapper, passing its first list, the subscriptions, and its
 * second, the product groups, to the order callback.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.callbacks.FilterOrderContract

internal class OrderDataSuccessHandler(private val callback: FilterOrderContract.OrderDataCallback): Consumer<android.util.Pair<List<String>, List<String>>> {
    override fun accept(orderData: android.util.Pair<List<String>, List<String>>) {
        callback.onOrderDataSuccess(orderData.first, orderData.second)
    }

}
