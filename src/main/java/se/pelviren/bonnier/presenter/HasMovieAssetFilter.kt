/*
 * Keeps only movie query data that carries a movieAsset fragment, so fetchMovie skips incomplete
 * responses.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Predicate
import se.pelviren.bonnier.favorites.GetMovieQuery

internal object HasMovieAssetFilter : Predicate<GetMovieQuery.Data> {
    override fun test(data: GetMovieQuery.Data) = data.asset()?.fragments()?.movieAsset() != null
}
