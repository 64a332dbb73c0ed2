/*
 * Wraps a SmallAsset so that it can appear as one kind of FavoriteItem.
 */
package se.pelviren.bonnier.favorites2

import se.pelviren.bonnier.sportasset.SmallAsset

data class AssetFavorite(val smallAsset: SmallAsset) : FavoriteItem()
