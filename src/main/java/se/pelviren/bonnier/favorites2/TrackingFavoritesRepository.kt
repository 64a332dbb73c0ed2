/*
 * Wraps another FavoritesDataSource and reports the number of favorites to analytics as a user
 * property. A fetch records the list size in a shared counter. Later adds and removes adjust that
 * counter and report the new value. Because andThen subscribes the tracking step only after the
 * delegate completes, a failed add or remove reports nothing.
 */
package se.pelviren.bonnier.favorites2

import android.util.Log
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Observable
import se.pelviren.bonnier.analytics.AnalyticsTracker
import se.pelviren.bonnier.analytics.NumberOfFavoritesUpdated
import java.util.concurrent.atomic.AtomicInteger

class TrackingFavoritesRepository(
    private val delegate: FavoritesDataSource,
    private val eventTracker: AnalyticsTracker
) : FavoritesDataSource {

    /**
     * A value of -1 means no fetch has emitted yet. In that state adds and removes send no report.
     */
    val count : AtomicInteger = AtomicInteger(-1);

    override fun fetchFavorites(): Observable<List<FavoriteItem>> {
        // Runs for each emitted list before it reaches the subscriber.
        return delegate.fetchFavorites().doOnNext { x ->
            count.set(x.size)
            Log.wtf(TrackingFavoritesRepository::class.java.simpleName,
                "sending fav update: " + x.size)
            eventTracker.trackUserProperty(NumberOfFavoritesUpdated(x.size))
        }
    }

    override fun addToFavorites(id: String, type: String): Completable {
        return delegate.addToFavorites(id, type).andThen(object : CompletableSource {
            override fun subscribe(emitter: CompletableObserver) {
                // Tracks only once a fetch has set the count. For example, after a fetch of 4 an
                // add reports 5.
                if (count.get() >= 0) {
                    eventTracker.trackUserProperty(
                        NumberOfFavoritesUpdated(
                            count.incrementAndGet()
                        )
                    )
                }
                emitter.onComplete()
            }
        })
    }

    override fun removeFromFavorites(id: String, type: String): Completable {
        return delegate.removeFromFavorites(id, type).andThen(object : CompletableSource {
            override fun subscribe(emitter: CompletableObserver) {
                var count = count.get()
                // The count never goes below zero. compareAndSet skips the report if another
                // update changed the count after it was read. For example, a count of 3 becomes 2
                // and 2 is reported.
                if(count > 0) {
                    count--
                    if(this@TrackingFavoritesRepository.count.compareAndSet(count + 1, count)) {
                        eventTracker.trackUserProperty(NumberOfFavoritesUpdated(count))
                    }
                }
                emitter.onComplete()
            }
        })
    }
}
