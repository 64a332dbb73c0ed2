/*
 * Keeps only series query data that carries a seriesAsset fragment, so fetchSeries skips
 * incomplete responses.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Predicate
import se.pelviren.bonnier.favorites.GetSeriesQuery

internal object HasSeriesAssetFilter : Predicate<GetSeriesQuery.Data> {
    override fun test(data: GetSeriesQuery.Data) = data.series()?.fragments()?.seriesAsset() != null
}
