/*
 * Turns an Apollo movie response into an Observable of its data. It emits nothing when data() is
 * null, so fetchMovie completes empty and reports failure.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetMovieQuery

internal object MovieResponseExtractor : Function<Response<GetMovieQuery.Data>, Observable<GetMovieQuery.Data>> {
    override fun apply(response: Response<GetMovieQuery.Data>): Observable<GetMovieQuery.Data> =
        response.data()?.let { Observable.just(it) } ?: Observable.empty()
}
