/*
 * Account update holding the user's orders; the list may be null.
 */
package se.pelviren.bonnier.analytics

import se.pelviren.bonnier.model.account.UserOrder

data class SubscriptionTypeUpdate(
    val subscriptions: List<UserOrder>?
) : AccountUpdate()
