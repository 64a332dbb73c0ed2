/*
 * The TV operator callback delivers the fetched operator list, or reports no connection or
 * failure.
 */
package se.pelviren.bonnier.callbacks

import se.pelviren.bonnier.model.account.TveOperator

interface TveOperatorContract {

    interface TveOperatorCallback {
        fun onOperatorsFetched(operators: List<TveOperator>)
        fun onNoConnection()
        fun onOperatorsFailure()
    }
}
