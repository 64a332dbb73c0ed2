/*
 * Separates loading the favorites list, which reports through a callback, from adding and deleting
 * by id and type, which take no callback and share one cancel method.
 */
package se.pelviren.bonnier.callbacks

import se.pelviren.bonnier.model.Target

interface FavoritesContract {
    interface FavoritesListPresenter {
        fun fetchFavoritesList(limit: Int, callback: FavoritesListCallback)
        fun cancelFetchFavoritesList()
    }

    interface FavoritesListCallback {
        fun onFavoritesListSuccess(favorites: MutableList<Target>)
        fun onFavoritesListFailure()
    }

    interface FavoritesPresenter {
        fun addToFavorites(id: String, type: String)
        fun deleteFromFavorites(id: String, type: String)
        fun cancelFavoritesHandling()
    }
}
