/*
 * Account update carrying the user's current number of favorites.
 */
package se.pelviren.bonnier.analytics

data class NumberOfFavoritesUpdated(val noOfFavorites: Int) : AccountUpdate()
