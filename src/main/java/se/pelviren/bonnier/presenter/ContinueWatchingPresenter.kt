/*
 * Drives the continue-watching feature over GraphQL through an ApolloClient: it fetches the list,
 * removes entries and marks them as seen. The fetch runs the query network-first, drops responses
 * lacking a list or carrying errors, maps each item to a Target and hands at most limit of them to
 * a callback, with any failure going to that callback's failure method. Removal and marking a
 * single asset report back by local broadcast intents keyed by ContinueWatchDialogFragment
 * actions, while marking a list reports through a callback. Each operation keeps its latest
 * subscription in a field so the cancel methods can dispose it.
 */
package se.pelviren.bonnier.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Arrays
import java.util.concurrent.TimeUnit
import se.pelviren.bonnier.callbacks.ContinueWatchContract
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites.GetContinueWatchingListQuery
import se.pelviren.bonnier.favorites.MarkAsSeenContinueWatchingMutation
import se.pelviren.bonnier.favorites.RemoveFromContinueWatchingMutation
import se.pelviren.bonnier.fragment.ContinueWatchDialogFragment
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.util.AssetUtils

class ContinueWatchingPresenter(private val apolloClient: ApolloClient) : ContinueWatchContract.ContinueWatchPresenter {

    /**
     * Each field starts as an already-disposed Disposable, so the cancel methods are harmless
     * no-ops before any request; every new request overwrites its field, so cancelling reaches
     * only the most recent one.
     */
    private var mContinueWatchListDisposable: Disposable = Disposables.disposed()
    private var mRemoveDisposable: Disposable = Disposables.disposed()
    private var mMarkAsSeenDisposable: Disposable = Disposables.disposed()

    companion object {
        // Result codes travel as Int extras under DELETE_RESULT and MARK_ASE_SEEN_RESULT, with 0
        // for success and 1 for failure in both cases; DELETE_FAILURE stays private because only
        // this class sends it.
        private var DELETE_FAILURE: Int = 1
        const val DELETE_RESULT = "delete_result"
        const val DELETE_SUCCESS = 0
        const val MARK_ASE_SEEN_RESULT = "mark_as_seen_result"
        const val MARK_ASE_SEEN_SUCCESS = 0
        const val MARK_ASE_SEEN_FAILURE = 1
    }

    override fun fetchContinueWatchList(limit: Int, callback: ContinueWatchContract.ContinueWatchCallback) {

        val query = GetContinueWatchingListQuery.builder().build()
        // NETWORK_FIRST asks the server first and falls back to Apollo's cache only when the
        // network request fails.
        val queryCall = apolloClient.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        // A response rejected by ContinueWatchingFilter leaves the stream empty, and switchIfEmpty
        // turns that into an IllegalStateException, so the failure consumer still runs rather than
        // the callback hearing nothing.
        mContinueWatchListDisposable = Rx2Apollo
                .from(queryCall)
                .defaultScheduling()
                .filter(ContinueWatchingFilter)
                .map(ContinueWatchingMapper)
                .switchIfEmpty(Observable.error<List<Target>>(IllegalStateException("Continue watching response has no list")))
                .subscribe(ContinueWatchListSuccessConsumer(limit, callback),
                        ContinueWatchListFailureConsumer(callback))
    }

    /**
     * Lets through only responses that have a continueWatching list and no GraphQL errors. A
     * rejected response is reported as a failure.
     */
    object ContinueWatchingFilter : Predicate<Response<GetContinueWatchingListQuery.Data>> {
        override fun test(t: Response<GetContinueWatchingListQuery.Data>): Boolean {
            return t.data()?.continueWatching() != null && !t.hasErrors()
        }
    }

    /**
     * Builds one Target per continueWatching item in server order, and a missing list or missing
     * items give an empty list. listIndex is the item's position, moduleIndex is always 1, and
     * entryId is the entry's own id, separate from the asset id used when building the Target.
     */
    object ContinueWatchingMapper : Function<Response<GetContinueWatchingListQuery.Data>, List<Target>> {
        override fun apply(t: Response<GetContinueWatchingListQuery.Data>): List<Target> {
            return t.data()?.continueWatching()?.items().orEmpty().mapIndexed { index, item ->
                val smallPersonalizedAsset = item.asset()?.fragments()?.smallPersonalizedAsset()

                // Most values come from the smallPersonalizedAsset fragment and stay null when it
                // is absent; the landscape image falls back to an empty string, and the fifth
                // argument is always null.
                val target = Target(smallPersonalizedAsset?.type(),
                        AssetUtils.getTargetId(item.asset()?.fragments()),
                        smallPersonalizedAsset?.id(),
                        smallPersonalizedAsset?.title(),
                        null,
                        AssetUtils.getAssetCaption(smallPersonalizedAsset),
                        smallPersonalizedAsset?.landscape().orEmpty(),
                        smallPersonalizedAsset?.poster())
                // Without progress info the target keeps its own position and percentage
                val (position, percentage) = smallPersonalizedAsset?.progress()?.let { progress ->
                    val position = progress.position()?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }?.toInt() ?: 0
                    // The position above arrives in seconds and is stored in milliseconds, so 95 s
                    // becomes 95000; when progress exists, a missing position or percent becomes
                    // 0.
                    val percentage = progress.percent() ?: 0
                    position to percentage
                } ?: (target.position to target.percentage)
                // copy keeps every constructor value and overrides only season, episode, the
                // progress pair and the list bookkeeping fields.
                target.copy(season = smallPersonalizedAsset?.seasonNumber(),
                        episode = smallPersonalizedAsset?.episodeNumber(),
                        position = position,
                        percentage = percentage,
                        listIndex = index,
                        moduleIndex = 1,
                        entryId = item.id())
            }
        }
    }

    class ContinueWatchListSuccessConsumer(private val limit: Int, private val callback: ContinueWatchContract.ContinueWatchCallback) : Consumer<List<Target>> {
        override fun accept(t: List<Target>) {

            t.apply {
                // limit caps how many targets reach the callback. With 7 targets and limit 5 it
                // gets items 0 to 4 as a subList view of the mapped list; with 3 targets it gets
                // all 3.
                if (size > limit) {
                    callback.onContinueWatchListSuccess(subList(0, limit))
                } else {
                    callback.onContinueWatchListSuccess(this)
                }
            }

        }
    }

    /**
     * Every error ends here, including the empty-response IllegalStateException; the Throwable is
     * dropped, so the callback receives no detail.
     */
    class ContinueWatchListFailureConsumer(private val callback: ContinueWatchContract.ContinueWatchCallback) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            callback.onContinueWatchListFailure()
        }
    }

    /**
     * Disposing stops delivery of a pending result, so neither callback method runs afterwards.
     */
    override fun cancelFetchList() {
        mContinueWatchListDisposable.dispose()
    }

    @SuppressLint("CheckResult")
    override fun deleteFromContinueWatchList(context: Context, token: String?, ids: List<String>) {
        // The token argument plays no part in the request; only the ids go into the mutation. Any
        // emitted response broadcasts success, and only an Rx error broadcasts the failure code.
        mRemoveDisposable = Rx2Apollo.from(apolloClient.mutate(RemoveFromContinueWatchingMutation.builder()
                .ids(ids)
                .build()))
                .defaultScheduling()
                .subscribe(
                        {
                            broadcastDeleteResponse(context, DELETE_SUCCESS)
                        },
                        {
                            broadcastDeleteResponse(context, DELETE_FAILURE)
                        })
    }

    /**
     * The intent goes through LocalBroadcastManager, so only receivers registered in this app
     * process for ACTION_DELETE_API_RESPONSE see it.
     */
    private fun broadcastDeleteResponse(context: Context, resultStatus: Int) {
        val intent = Intent(ContinueWatchDialogFragment.ACTION_DELETE_API_RESPONSE)
        intent.putExtra(DELETE_RESULT, resultStatus)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun markListAsSeen(token: String, list: List<String>, callback: ContinueWatchContract.MarkAsSeenCallback) {

        // This shares mMarkAsSeenDisposable with markAssetAsSeen, so cancelMarkAsSeen cancels
        // whichever of the two started last.
        mMarkAsSeenDisposable = Rx2Apollo.from(apolloClient.mutate(MarkAsSeenContinueWatchingMutation.builder()
                .ids(list)
                .build()))
                .defaultScheduling()
                .subscribe(MarkAsSeenSuccessConsumer(callback), MarkAsSeenFailureConsumer(callback))
    }

    override fun markAssetAsSeen(token: String, id: String, context: Context) {
        // The single id is wrapped in a list for the same mutation markListAsSeen uses. The result
        // is broadcast rather than passed to a callback, and only a success carries the id back.
        mMarkAsSeenDisposable = Rx2Apollo.from(apolloClient.mutate(MarkAsSeenContinueWatchingMutation.builder()
                .ids(Arrays.asList(id))
                .build()))
                .defaultScheduling()
                .subscribe(
                    {
                        broadcastAPIRespond(context, MARK_ASE_SEEN_SUCCESS, id)
                    },
                    {
                        broadcastAPIRespond(context, MARK_ASE_SEEN_FAILURE, "")
                    })
    }

    private fun broadcastAPIRespond(context: Context, resultStatus: Int, id : String) {
        val intent = Intent(ContinueWatchDialogFragment.ACTION_ON_MARK_AS_SEEN_API_RESPONSE)
        intent.putExtra(MARK_ASE_SEEN_RESULT, resultStatus)
        // The video id extra lets a receiver match the result to the asset it asked about.
        intent.putExtra("mark_as_seen_video_id", id)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun cancelMarkAsSeen() {
        mMarkAsSeenDisposable.dispose()
    }

    /**
     * Calls onMarkAsSeenSuccess for each emitted response without reading its data or errors.
     */
    class MarkAsSeenSuccessConsumer(private val callback: ContinueWatchContract.MarkAsSeenCallback) : Consumer<Response<MarkAsSeenContinueWatchingMutation.MarkAsSeenContinueWatchingData>> {
        override fun accept(t: Response<MarkAsSeenContinueWatchingMutation.MarkAsSeenContinueWatchingData>?) {
            callback.onMarkAsSeenSuccess()
        }
    }

    class MarkAsSeenFailureConsumer(private val callback: ContinueWatchContract.MarkAsSeenCallback) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            callback.onMarkAsSeenFailure()
        }
    }

}
