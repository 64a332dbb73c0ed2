/*
 * Pulls the sportDetailAsset fragment out of sport query data. It runs after HasSportAssetFilter,
 * which has already checked that the fragment is present.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetSportAssetQuery
import se.pelviren.bonnier.sportasset.SportDetailAsset

internal object SportAssetExtractor : Function<GetSportAssetQuery.Data, SportDetailAsset> {
    override fun apply(data: GetSportAssetQuery.Data): SportDetailAsset? = data.asset()?.fragments()?.sportDetailAsset()
}
