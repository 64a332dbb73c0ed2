/*
 * Callback contract for receiving the user's current list of orders.
 */
package se.pelviren.bonnier.analytics

import se.pelviren.bonnier.model.account.UserOrder

interface SubscriptionListener {
    fun trackSubscriptionsUpdated(userOrders: List<UserOrder>)
}
