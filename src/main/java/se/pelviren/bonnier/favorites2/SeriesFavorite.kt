/*
 * Wraps a SmallSeriesAsset so that it can appear as one kind of FavoriteItem.
 */
package se.pelviren.bonnier.favorites2

import se.pelviren.bonnier.sportasset.SmallSeriesAsset

data class SeriesFavorite(val smallSeriesAsset: SmallSeriesAsset) : FavoriteItem()
