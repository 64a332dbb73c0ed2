/*
 * Builds a sport events count query from the chosen filters and loads the user's orders, reporting
 * each result to a FilterOrderContract callback. fetchSportEventsCount sends the query and hands
 * the hit count or a failure to FilterSuccessHandler or FilterFailureHandler. fetchUserOrders
 * takes the stream from UserOrdersPresenter, reduces it with UserOrdersMapper to subscriptions and
 * product groups, and passes that pair to the order callback. Each fetch replaces its own
 * disposable field, and cancelSportCall disposes the latest of both.
 */
package se.pelviren.bonnier.presenter

import android.app.Activity
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import se.pelviren.bonnier.callbacks.FilterOrderContract
import se.pelviren.bonnier.favorites.SportQuery

class SportEventsPresenter(private val apolloClient: ApolloClient, private val userOrdersPresenter: UserOrdersPresenter) {

    private var subscription: Disposable = Disposables.disposed()
    private var filterSubscription: Disposable = Disposables.disposed()

    fun fetchSportEventsCount(
            activity: Activity?,
            sports: List<String>,
            filterByProduct: Boolean,
            productGroups: List<String>,
            ppvIds: List<String>,
            callback: FilterOrderContract.FilterDataCallback) {

        val builder = SportQuery.builder()
        // Empty lists are left off the query rather than sent as empty filters, so sports = []
        // with filterByProduct false builds a query with no arguments.
        if (sports.isNotEmpty()) {
            builder.sports(sports)
        }
        // Product groups and ppv ids only apply when filterByProduct is true; otherwise they are
        // ignored even if non-empty.
        if (filterByProduct) {
            if (productGroups.isNotEmpty()) builder.productGroups(productGroups)
            if (ppvIds.isNotEmpty()) builder.ppvIds(ppvIds)
        }

        // The query runs on the io scheduler and callbacks run on the main thread. A response with
        // null data is reported as a failure.
        filterSubscription = Rx2Apollo.from(apolloClient.query(builder.build()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(HasDataPredicate)
                .map(SportDataExtractor)
                .switchIfEmpty(Observable.error<SportQuery.Data>(IllegalStateException("Sport count response has no data")))
                .subscribe(
                        FilterSuccessHandler(callback),
                        FilterFailureHandler(callback)
                )
    }

    fun fetchUserOrders(callback: FilterOrderContract.OrderDataCallback) {
        getUserOrders(callback)
    }

    private fun getUserOrders(callback: FilterOrderContract.OrderDataCallback) {
        // No schedulers are set here, so the callbacks run on whatever thread the getUserOrders
        // stream emits on.
        subscription = userOrdersPresenter.getUserOrders()
                .map(UserOrdersMapper)
                .subscribe(
                        OrderDataSuccessHandler(callback),
                        OrderDataFailureHandler(callback)
                )
    }

    /**
     * Both fields start as already disposed disposables, so calling this before any fetch does
     * nothing harmful.
     */
    fun cancelSportCall() {
        filterSubscription.dispose()
        subscription.dispose()
    }

}
