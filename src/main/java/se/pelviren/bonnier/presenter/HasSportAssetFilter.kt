/*
 * Keeps only sport query data carrying a sportDetailAsset fragment, so getSportAsset skips
 * incomplete responses.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Predicate
import se.pelviren.bonnier.favorites.GetSportAssetQuery

internal object HasSportAssetFilter : Predicate<GetSportAssetQuery.Data> {
    override fun test(data: GetSportAssetQuery.Data) = data.asset()?.fragments()?.sportDetailAsset() != null
}
