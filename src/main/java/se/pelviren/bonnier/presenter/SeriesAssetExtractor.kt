/*
 * Pulls the seriesAsset fragment out of series query data. It runs after HasSeriesAssetFilter,
 * which has already checked that the fragment is present.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetSeriesQuery
import se.pelviren.bonnier.sportasset.SeriesAsset2

internal object SeriesAssetExtractor : Function<GetSeriesQuery.Data, SeriesAsset2> {
    override fun apply(data: GetSeriesQuery.Data): SeriesAsset2? = data.series()?.fragments()?.seriesAsset()
}
