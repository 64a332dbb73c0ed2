/*
 * Adds and removes favorites through a FavoritesDataSource, keeping one subscription per
 * operation, so a new add cancels a pending add and a new remove cancels a pending remove. Success
 * needs no handling, while a failure is logged to Crashlytics with the item's id and type.
 * cancelFavoritesHandling stops both operations and resets them.
 */
package se.pelviren.bonnier.presenter

import com.crashlytics.android.Crashlytics
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Locale
import se.pelviren.bonnier.callbacks.FavoritesContract
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites2.FavoritesDataSource

class FavoritesPresenter(val favoritesRepo: FavoritesDataSource) : FavoritesContract.FavoritesPresenter {

    private var mAddDisposable: Disposable = Disposables.disposed()
    private var mRemoveDisposable: Disposable = Disposables.disposed()

    override fun addToFavorites(id: String, type: String) {
        // Disposing first leaves only the latest add in flight; the field starts disposed, so the
        // first call disposes nothing.
        mAddDisposable.dispose()
        mAddDisposable = favoritesRepo.addToFavorites(id, type)
                .defaultScheduling()
                .subscribe(FavoriteAddCompleteAction,
                        FavoriteAddFailureConsumer(id, type))
    }

    override fun deleteFromFavorites(id: String, type: String) {
        mRemoveDisposable.dispose()
        mRemoveDisposable = favoritesRepo.removeFromFavorites(id, type)
                .defaultScheduling()
                .subscribe(FavoriteRemoveCompleteAction, FavoriteRemoveFailureConsumer(id, type))
    }

    override fun cancelFavoritesHandling() {
        mAddDisposable.dispose()
        mRemoveDisposable.dispose()
        // Replacing both fields with fresh disposed instances drops the references to the old
        // subscriptions.
        mAddDisposable = Disposables.disposed()
        mRemoveDisposable = Disposables.disposed()
    }

    class FavoriteAddFailureConsumer(private val id: String, private val type: String) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // Locale.ROOT keeps the upper-cased type the same in every device language; a Turkish
            // locale, for example, would otherwise turn i into a dotted capital İ.
            Crashlytics.log("FAILURE TO ADD FAVORITE: $id ${type.toUpperCase(Locale.ROOT)}")
            Crashlytics.logException(t)
        }
    }

    /**
     * Completion needs no handling, so this only fills the subscribe call's success argument.
     */
    object FavoriteAddCompleteAction : Action {
        override fun run() {}
    }

    class FavoriteRemoveFailureConsumer(private val id: String, private val type: String) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Crashlytics.log("FAILURE TO REMOVE FAVORITE: $id ${type.toUpperCase(Locale.ROOT)}")
            Crashlytics.logException(t)
        }
    }

    object FavoriteRemoveCompleteAction : Action {
        override fun run() {}
    }

}
