/*
 * Pulls the movieAsset fragment out of movie query data. It runs after HasMovieAssetFilter, which
 * has already checked that the fragment is present.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetMovieQuery
import se.pelviren.bonnier.sportasset.MovieAsset2

internal object MovieAssetExtractor : Function<GetMovieQuery.Data, MovieAsset2> {
    override fun apply(data: GetMovieQuery.Data): MovieAsset2? = data.asset()?.fragments()?.movieAsset()
}
