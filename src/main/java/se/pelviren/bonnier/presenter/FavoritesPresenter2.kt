/*
 * Loads the stored favorites from a FavoritesDataSource, turns each FavoriteItem into a Target
 * that carries its list index, trims the list to the caller's limit and hands it to a
 * FavoritesListCallback. One Disposable field holds the running subscription. Each fetch disposes
 * the previous one before it subscribes, so only the newest request can reach its callback, and
 * cancelFetchFavoritesList stops it. Errors are logged and then reported through
 * onFavoritesListFailure.
 */
package se.pelviren.bonnier.presenter

import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import se.pelviren.bonnier.callbacks.FavoritesContract
import se.pelviren.bonnier.callbacks.FavoritesContract.FavoritesListCallback
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites2.FavoriteItem
import se.pelviren.bonnier.favorites2.FavoritesDataSource
import se.pelviren.bonnier.model.Target

class FavoritesPresenter2 constructor(private val favoritesRepository: FavoritesDataSource) : FavoritesContract.FavoritesListPresenter {

    /**
     * Starts as an already-disposed handle, so the first fetch and any cancel can call dispose()
     * without a null check.
     */
    private var mFavoritesListDisposable: Disposable = Disposables.disposed()


    override fun fetchFavoritesList(limit: Int, callback: FavoritesListCallback) {
        mFavoritesListDisposable.dispose()

        // Indices are assigned before trimming, so with limit 3 the kept targets carry indices 0,
        // 1 and 2 of the full list. A negative limit makes take throw, and that error ends in
        // FavoritesFailureListener.
        val favorites: Observable<List<Target>> = favoritesRepository.fetchFavorites()
                .map(FavoritesTargetMapper)
                .map { targets -> targets.take(limit) }

        mFavoritesListDisposable = favorites
                .defaultScheduling()
                .subscribe(
                        FavoritesPresenter2.FavoritesSuccessListener(callback),
                        FavoritesPresenter2.FavoritesFailureListener(callback)
                )
    }

    override fun cancelFetchFavoritesList() {
        mFavoritesListDisposable.dispose()
        mFavoritesListDisposable = Disposables.disposed()
    }

    private object FavoritesTargetMapper: Function<List<FavoriteItem>, List<Target>> {
        override fun apply(favorites: List<FavoriteItem>): List<Target>
                = favorites.mapIndexed{ index, item ->
                val target = PanelPresenter.prepareFavoriteTarget(item, 1, index, "", "", "")

                target
        }
    }

    private class FavoritesSuccessListener(private val callback: FavoritesListCallback): Consumer<List<Target>> {
        override fun accept(targets: List<Target>) {
            // The callback receives a new mutable copy, not the list that came through the stream.
            callback.onFavoritesListSuccess(targets.toMutableList())
        }
    }

    private class FavoritesFailureListener(private val callback: FavoritesListCallback): Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Log.e(TAG, "Failed to fetch favorites", error)
            callback.onFavoritesListFailure()
        }
    }

    companion object {
        internal val TAG = FavoritesPresenter2::class.java.simpleName
    }
}
