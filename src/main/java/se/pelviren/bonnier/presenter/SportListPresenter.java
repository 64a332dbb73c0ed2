/*
 * Loads the sport list through an Apollo GraphQL query and reports it to a SportListener,
 * optionally narrowing the query with the user's pay-per-view orders. The public fetchSportList
 * picks the path. With ppv enabled and a stored user email, user orders are fetched first and
 * flatMapped into the sport query; otherwise the query runs with sports only. Both paths end in
 * getSportObservable, which subscribes on the io scheduler, delivers on the main thread and turns
 * a response without sport data into an error. The two subscriptions are kept in fields so
 * cancelSportCall can dispose of both.
 */
package se.pelviren.bonnier.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.SportCallbacks;
import se.pelviren.bonnier.favorites.SportQuery;
import se.pelviren.bonnier.model.account.UserOrder;
import se.pelviren.bonnier.model.sport.SportData;

/**
 * Presenter for fetching the sport list based on sports, product groups and user orders.
 */

public final class SportListPresenter {

    private UserOrdersPresenter mUserOrdersPresenter;

    /**
     * Both fields start as EmptyDisposable, so cancelSportCall() can dispose them before any fetch
     * has run without null checks.
     */
    private Disposable mOrdersSubscription = EmptyDisposable.INSTANCE, mSportListSubscription = EmptyDisposable.INSTANCE;

    private SportCallbacks.SportListener mCallback;

    public SportListPresenter(UserOrdersPresenter userOrdersPresenter, SportCallbacks.SportListener callback) {
        this.mUserOrdersPresenter = userOrdersPresenter;
        this.mCallback = callback;
    }

    public void fetchSportList(@NonNull Activity context, @Nullable List<String> sports, boolean ppvEnabled)
    {
    if(ppvEnabled)
        fetchOrders(context, sports);
    else
        fetchSportList(null,null,sports);
    }

    private void fetchOrders(@NonNull Activity context, @Nullable List<String> sports) {
        // When the token store holds no email, orders are skipped and the query runs with sports
        // only.
        if(!TextUtils.isEmpty(new LoginTokenStore().retrieveUserEmail(context))){
            // getFirst() goes in as product groups and getSecond() as user orders; an error from
            // either the orders call or the sport query reaches the same onSportDataFailure
            // handler.
            mOrdersSubscription = mUserOrdersPresenter.getUserOrders()
                    .flatMap(listListPair -> getSportObservable(listListPair.getFirst(), listListPair.getSecond(), sports))
                    .subscribe(response -> mCallback.onSportDataSuccess(new SportData(response.data())),
                            t -> mCallback.onSportDataFailure());
        } else {
            fetchSportList(null,null,sports);
        }
    }


    /**
     * Disposing stops further emissions, so the listener gets no callback from a cancelled fetch.
     */
    public void cancelSportCall() {
        mSportListSubscription.dispose();
        mOrdersSubscription.dispose();
    }

    /**
     * @return observable of the sport query response, filtered to responses that contain sport data.
     */
    private io.reactivex.Observable<com.apollographql.apollo.api.Response<SportQuery.Data>> getSportObservable(@Nullable List<String> productGroups, @Nullable List<UserOrder> userOrders, @Nullable List<String> sports) {
        com.apollographql.apollo.ApolloClient apolloClient = PelvirenApplication.getInstance().getPelvirenGraphClient();

        SportQuery.Builder builder = SportQuery.builder();

        // Each filter is added only when non-empty, so a null list and an empty list both leave
        // that argument unset on the query.
        if(sports != null && !sports.isEmpty()){
            builder.sports(sports);
        }

        if(productGroups != null && !productGroups.isEmpty()){
            builder.productGroups(productGroups);
        }

        if(userOrders != null && !userOrders.isEmpty()) {
            ArrayList<String> ppvIds = new ArrayList<>();
            //assetId & productGroupId
            for(UserOrder order : userOrders){
                // Example: an order with assetId "a1" contributes "a1"; one with an empty or null
                // assetId and productGroupId "g7" contributes "g7". Each order adds exactly one
                // id.
                String p = order.getAssetId();
                if(!TextUtils.isEmpty(p)) {
                    ppvIds.add(String.valueOf(p));
                }
                else{
                    ppvIds.add(order.getProductGroupId());
                }
            }
            builder.ppvIds(ppvIds);
        }

        // NETWORK_FIRST tries the network before the cache. If no emitted response passes the
        // filter, the stream completes empty and switchIfEmpty turns that into an
        // IllegalStateException, so subscribers get onSportDataFailure instead of silence.
        return com.apollographql.apollo.rx2.Rx2Apollo
                .from(apolloClient
                        .query(builder.build())
                        .responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null
                        && response.data() != null
                        && response.data().sport() != null)
                .switchIfEmpty(io.reactivex.Observable.error(new IllegalStateException("Sport response has no sport")));
    }

    /**
     * The argument order differs from getSportObservable (orders before product groups); the
     * public overload passes null for both.
     */
    private void fetchSportList(@Nullable List<UserOrder> userOrders, @Nullable List<String> productGroups, @Nullable List<String> sports) {
        mSportListSubscription = getSportObservable(productGroups, userOrders, sports)
                .subscribe(response -> {
                            mCallback.onSportDataSuccess(new SportData(response.data()));
                        },
                        t -> {
                            mCallback.onSportDataFailure();
                        });
    }
}
