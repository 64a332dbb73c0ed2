/*
 * Forwards the sport count query's total hits to the filter callback.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Consumer
import se.pelviren.bonnier.callbacks.FilterOrderContract
import se.pelviren.bonnier.favorites.SportQuery

internal class FilterSuccessHandler(private val callback: FilterOrderContract.FilterDataCallback): Consumer<SportQuery.Data> {
    override fun accept(data: SportQuery.Data?) {
        // A null data, sport or hit count yields 0.
        val totalHits = data?.sport()?.totalHits() ?:0
        callback.onFilterDataSuccess(totalHits)
    }
}
