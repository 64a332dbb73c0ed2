/*
 * The user order callback delivers the order list, or reports failure or no connection.
 */
package se.pelviren.bonnier.callbacks

import se.pelviren.bonnier.model.account.UserOrder

interface UserOrderContract {

    interface UserOrderCallback {
        fun onUserOrdersDataSuccess(orderList: List<UserOrder>)
        fun onUserOrdersDataFailure()
        fun onNoConnection()
    }
}
