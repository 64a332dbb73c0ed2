/*
 * Reduces a pair of subscriptions and user orders to the same subscriptions plus a list of the
 * orders' non-empty component5 values, as an android.util.Pair for OrderDataSuccessHandler.
 */
package se.pelviren.bonnier.presenter

import android.text.TextUtils
import io.reactivex.functions.Function
import se.pelviren.bonnier.model.account.UserOrder

internal object UserOrdersMapper: Function<Pair<List<String>, List<UserOrder>>, android.util.Pair<List<String>, List<String>>> {
    override fun apply(it: Pair<List<String>, List<UserOrder>>): android.util.Pair<List<String>, List<String>> {
        val subscriptions = it.first
        val orderList = it.second
        val productGroups = arrayListOf<String>()
        orderList
                .map { it.component5() }
                .filter { !TextUtils.isEmpty(it) }
                .forEach { productGroups.add(it.toString()) }
        return android.util.Pair(subscriptions, productGroups)
    }
}
