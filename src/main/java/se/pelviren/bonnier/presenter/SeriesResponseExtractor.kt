/*
 * Turns an Apollo series response into an Observable of its data. It emits nothing when data() is
 * null, so fetchSeries completes empty and reports failure.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetSeriesQuery

internal object SeriesResponseExtractor : Function<Response<GetSeriesQuery.Data>, Observable<GetSeriesQuery.Data>> {
    override fun apply(response: Response<GetSeriesQuery.Data>): Observable<GetSeriesQuery.Data> =
        response.data()?.let { Observable.just(it) } ?: Observable.empty()
}
