/*
 * Fetches one asset by id with a network-first GraphQL query, turns the response into a single
 * Target and reports it to the caller's callback. The query result goes through defaultScheduling,
 * drops responses without data or asset, maps the asset's fields onto a Target, then takes one
 * element before subscribing. The only shared state is the current subscription, which
 * getAssetDetail replaces and cancelGettingAssetDetail disposes.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import se.pelviren.bonnier.callbacks.AssetDetailContract
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites.GetAssetDetailQuery
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType

class AssetDetailPresenter(val apolloClient: ApolloClient) : AssetDetailContract.AssetDetailPresenter {

    /**
     * Starts already disposed so cancelGettingAssetDetail can run before any fetch; each
     * getAssetDetail call overwrites it with the newest subscription.
     */
    private var mAssetDetailDisposable: Disposable = Disposables.disposed()

    companion object {
        private const val GRAPHQL_SPORT_DATATYPE: String = "sport"
    }


    override fun getAssetDetail(id: String?, callback: AssetDetailContract.AssetDetailCallback) {
        val GetAssetDetailQuery = GetAssetDetailQuery.builder()
        val assetDetailCall = apolloClient.query(GetAssetDetailQuery.id(id).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        val assetDetailObservable = Rx2Apollo.from(assetDetailCall)

        // singleElement makes the stream end in exactly one callback: a Target goes to
        // onAssetDetailDataSuccess, while an error or completing with nothing (no data, or a null
        // asset) both call onAssetDetailDataFailure.
        mAssetDetailDisposable = assetDetailObservable
                .defaultScheduling()
                .flatMap { response ->
                    val data = response.data()
                    // Missing data becomes an empty stream rather than an error, so it reaches the
                    // completion callback and is still reported as failure.
                    if (data == null) {
                        Observable.empty()
                    } else {
                        Observable.just(data)
                    }
                }
                .filter { response -> response.asset() != null }
                .map { response -> response.asset() }
                .map { asset ->
                    // sport assets are treated as live events
                    val type: String = if (GRAPHQL_SPORT_DATATYPE.equals(asset.type(), ignoreCase = true)) TargetType.LIVE_EVENT.value else (asset.type() ?: TargetType.MOVIE.value)
                    // A null asset type falls back to the movie type value, while any other type
                    // is kept as given. The constructor sets the core fields and copy fills the
                    // rest: missing season, episode and duration become 0, landscape becomes "",
                    // favorites become false, and mainCategory falls back to the series category.
                    Target(
                            type,
                            asset.id(),
                            asset.id(),
                            asset.title(),
                            "",
                            "",
                            landscapeUrl = asset.landscape() ?: "",
                            posterImage = asset.poster(),
                            isFavorite = asset.favorite() ?: false,
                            isSeriesFavorite = asset.series()?.favorite() ?: false
                    ).copy(
                            seriesID = asset.series()?.id() ?: "",
                            parentalGuidance = asset.parentalGuidance(),
                            episodeTitle = asset.assetTitle(),
                            seriesTitle = asset.brandTitle(),
                            season = asset.seasonNumber() ?: 0,
                            episode = asset.episodeNumber() ?: 0,
                            startTime = asset.startTime(),
                            endTime = asset.endTime(),
                            liveEventEnd = asset.liveEventEnd(),
                            duration = asset.duration() ?: 0,
                            mainCategory = asset.category() ?: asset.series()?.category()
                    )
                }
                .singleElement()
                .subscribe({ target -> callback.onAssetDetailDataSuccess(target) }, { callback.onAssetDetailDataFailure() }, { callback.onAssetDetailDataFailure() })
    }

    override fun cancelGettingAssetDetail() {
        // After disposal neither callback fires for the pending query.
        mAssetDetailDisposable.dispose()
    }
}
