/*
 * Holds callbacks for filter results, which carry an event count, and for order results, which
 * carry product and order string lists.
 */
package se.pelviren.bonnier.callbacks

interface FilterOrderContract {

    interface FilterDataCallback {
        fun onFilterDataSuccess(eventCount: Int)
        fun onFilterDataFailure()
    }

    interface OrderDataCallback {
        fun onOrderDataSuccess(productList: List<String>, orderList: List<String>)
        fun onOrderDataFailure()
    }
}
