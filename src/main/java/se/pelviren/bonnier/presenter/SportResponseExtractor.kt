/*
 * Turns an Apollo sport response into an Observable of its data. It emits nothing when data() is
 * null, so getSportAsset completes empty and reports failure.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetSportAssetQuery

internal object SportResponseExtractor : Function<Response<GetSportAssetQuery.Data>, Observable<GetSportAssetQuery.Data>> {
    override fun apply(response: Response<GetSportAssetQuery.Data>): Observable<GetSportAssetQuery.Data> =
        response.data()?.let { Observable.just(it) } ?: Observable.empty()
}
