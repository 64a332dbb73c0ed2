/*
 * The favorites operations that the Apollo and tracking repositories both implement, which lets
 * the tracking one wrap the other.
 */
package se.pelviren.bonnier.favorites2

import io.reactivex.Completable
import io.reactivex.Observable

interface FavoritesDataSource {
    fun fetchFavorites(): Observable<List<FavoriteItem>>
    fun addToFavorites(id: String, type: String): Completable
    fun removeFromFavorites(id: String, type: String): Completable
}
