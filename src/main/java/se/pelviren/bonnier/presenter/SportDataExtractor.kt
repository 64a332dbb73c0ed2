/*
 * Unwraps a sport count response to its data; in fetchSportEventsCount HasDataPredicate runs
 * first, so only responses with data reach it.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.SportQuery

internal object SportDataExtractor: Function<Response<SportQuery.Data>, SportQuery.Data> {
    override fun apply(it: Response<SportQuery.Data>): SportQuery.Data? = it.data()
}
