/*
 * Loads channel lists and programme guides through Apollo GraphQL queries wrapped as RxJava
 * streams, and reports each result to a contract callback. Three of the fetches first resolve the
 * user's product groups through the orders presenter and use them to limit the query. The channel
 * EPG fetch queries by channel id alone. Each fetch keeps its subscription in its own Disposable
 * field, and the matching cancel method disposes it. The allowed channel video ids are saved to
 * UserSettings as a comma-separated string by the swipe list fetch, and again as a first step of
 * the channel list fetch.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import se.pelviren.bonnier.callbacks.ChannelContract
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites.ChannelEpgQuery
import se.pelviren.bonnier.favorites.ChannelListQuery
import se.pelviren.bonnier.favorites.CurrentEpgQuery
import se.pelviren.bonnier.favorites.SwipeChannelListQuery
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.channel.Channel
import se.pelviren.bonnier.model.channel.ChannelEPG
import se.pelviren.bonnier.model.channel.ChannelProgram
import se.pelviren.bonnier.model.channel.CurrentChannelEPG
import se.pelviren.bonnier.account.UserSettings
import se.pelviren.bonnier.util.DateTimeUtils
import org.apache.commons.lang3.StringUtils

class ChannelListPresenter(private val userOrdersPresenter: UserOrdersPresenter, private val userSettings: UserSettings) :
    ChannelContract.ChannelPresenter {

    /**
     * Starts as an already-disposed handle, so cancelling before the first fetch does nothing;
     * each getChannelList call replaces it with its new subscription.
     */
    private var mChannelListDisposable: Disposable = Disposables.disposed()

    /**
     * Holds the getCurrentEPG subscription, starting disposed like the other handles.
     */
    private var mCurrentEpgDisposable: Disposable = Disposables.disposed()

    /**
     * Holds the getSwipeChannelList subscription.
     */
    private var mSwipeChannelListDisposable: Disposable = Disposables.disposed()

    /**
     * Holds the getChannelEPG subscription.
     */
    private var mChannelEPGDisposable: Disposable = Disposables.disposed()

    override fun getCurrentEPG(apolloClient: ApolloClient, userId: String, callback: ChannelContract.CurrentEpgCallback) {
        // Product groups are resolved first, and the query is built only once they arrive, so the
        // query waits on the orders lookup.
        getUserOrdersObservable(userId).flatMap { productGroups ->
            apolloClient.query(
                CurrentEpgQuery.builder().apply {
                    // An empty group list leaves the productGroups argument unset rather than
                    // passing an empty list.
                    if (productGroups.isNotEmpty()) {
                        productGroups(productGroups)
                    }
                }.build()
            ).responseFetcher(NETWORK_FIRST).let{
                // The filter below drops responses that have GraphQL errors or a null channel
                // list; if no response is left, switchIfEmpty emits an IllegalStateException,
                // which ends in onDataFailure.
                Rx2Apollo.from(it)
            }
        }
            .filter { response: Response<CurrentEpgQuery.Data> -> response.data()?.channels() != null && response.hasErrors().not() }
            .switchIfEmpty(Observable.error<Response<CurrentEpgQuery.Data>>(IllegalStateException("Current EPG response has no channels")))
            .map { response: Response<CurrentEpgQuery.Data> ->
                response.data()?.channels() ?: listOf()
            }
            .map { channels ->
                channels.mapIndexed { index, channel ->
                    val assetChannel = channel.asset()
                    // The schedule and its program may be null, so every text field below falls
                    // back to an empty string.
                    val currentSchedule = channel.currentSchedule()
                    val program = currentSchedule?.program()
                    // channelId is the channel's position in the response, so the third channel
                    // gets 2. channelNumber is always 1.
                    CurrentChannelEPG(
                        channelName = channel.name() ?: "",
                        channelLogoUrl = channel.icon() ?: "",
                        channelVideoId = assetChannel?.id() ?: "",
                        programName = program?.title() ?: "",
                        programImageUrl = program?.image() ?: "",
                        epgStartDate = currentSchedule?.startDate() ?: "",
                        epgEndDate = currentSchedule?.endDate() ?: "",
                        targetType = currentSchedule?.asset()?.type() ?: "",
                        seriesId = when {
                            // Episode and unscripted episode assets, matched case-insensitively,
                            // point to their series id; any other type uses the asset's own id.
                            // For example, type "EPISODE" yields the series id.
                            TargetType.EPISODE.value.equals(currentSchedule?.asset()?.type(), ignoreCase = true) ->
                                currentSchedule?.asset()?.series()?.id() ?: ""
                            TargetType.UNSCRIPTED_EPISODE.value.equals(currentSchedule?.asset()?.type(), ignoreCase = true) ->
                                currentSchedule?.asset()?.series()?.id() ?: ""
                            else -> currentSchedule?.asset()?.id() ?: ""
                        },
                        channelId = index,
                        contentTitle = program?.title() ?: "",
                        channelNumber = 1,
                        queryChannelTitle = channel.title(),
                        channelTargetType = TargetType.from(assetChannel?.type() ?: "")
                    )
                }
            }.defaultScheduling().let {
                // The whole mapped list is delivered in one onDataSuccess call; any error upstream
                // goes to onDataFailure.
                mCurrentEpgDisposable = it.subscribe({ epgList ->
                    callback.onDataSuccess(epgList)
                }, {
                    callback.onDataFailure()
                })
            }
    }

    override fun getSwipeChannelList(apolloClient: ApolloClient, userId: String, callback: ChannelContract.SwipeChannelListCallback) {
        // Each emitted response is flattened into its channels, and the asset ids of those
        // channels are collected into one list.
        getUserOrdersObservable(userId).flatMap { productGroups: List<String> ->
            apolloClient.query(
                SwipeChannelListQuery.builder().apply {
                    if (productGroups.isNotEmpty()) {
                        productGroups(productGroups)
                    }
                }.build()).responseFetcher(NETWORK_FIRST).let {
                Rx2Apollo.from(it)
            }
        }.defaultScheduling()
            .flatMapIterable { t -> t.data()?.channels() }
            .filter { it.asset()?.id() != null }
            .map {
                // Channels without an asset id are dropped just above. A null channel list makes
                // the flatMapIterable mapper return null, which RxJava signals as an error that
                // ends in onDataFailure.
                it.asset()?.id()
            }.toList()
            .map {
                // Ids ["a1", "b2"] become "a1,b2"; an empty list becomes an empty string.
                StringUtils.join(it, ",")
            }.doOnSuccess {
                // This runs before the subscriber, so the string is stored even when it is empty
                // and failure is then reported.
                userSettings.setUserCommaSeparatedStringOfAllowedChannelVideoIds(it)
            }
            .subscribe({ channelList ->
                if (channelList.isEmpty()) {
                    // An empty string means no channel carried an asset id.
                    callback.onDataFailure()
                } else {
                    callback.onDataSuccess()
                }
            }, {
                callback.onDataFailure()
            }).run {
                mSwipeChannelListDisposable = this
            }
    }

    override fun getChannelList(apolloClient: ApolloClient, userId: String, callback: ChannelContract.ChannelListCallback) {
        // This call is prepared up front without product groups; it only runs once the allowed
        // channels step has emitted.
        val epgCall = apolloClient.query(ChannelListQuery.builder().build())
            .responseFetcher(NETWORK_FIRST)
        // The allowed channels step runs first so that UserSettings holds the allowed ids before
        // the channel list arrives.
        getUserOrdersObservable(userId).flatMap {productGroups: List<String> ->
            getUserAllowedChannelsObservable(apolloClient, productGroups) }
            .flatMap {
                // The string emitted by the allowed channels step is ignored; it only sequences
                // this query after the settings update.
                Rx2Apollo.from(epgCall)
            }.defaultScheduling()
            .flatMapIterable { t -> t.data()?.channels() }
            .map { channel -> Channel(channel.channelId().toString(), channel.title() ?: "", channel.asset()?.id() ?: "") }
            .toList()
            .subscribe({
                // An empty channel list is reported as failure rather than as an empty success.
                if (it.size == 0) {
                    callback.onDataFailure()
                } else {
                    callback.onDataSuccess(it)
                }
            }, {
                callback.onDataFailure()
            }).run {
                mChannelListDisposable = this
            }
    }

    override fun getChannelEPG(apolloClient: ApolloClient, id: String, callback: ChannelContract.ChannelEpgCallback) {
        // The query is keyed only by the channel id and does not depend on the user's orders.
        val epgCall = apolloClient.query(ChannelEpgQuery.builder().apply {
            id(id)
        }.build())
            .responseFetcher(NETWORK_FIRST)
        Rx2Apollo.from(epgCall).defaultScheduling()
            .subscribe({ data: Response<ChannelEpgQuery.Data> ->
                val channelEPGList = ArrayList<ChannelEPG>()
                // These stay empty when the channel has no promoted subscription, and they are
                // passed to the callback as they are.
                var ctaText = ""
                var ctaSubText = ""
                var purchaseUrl = ""
                data.data()?.channel()?.run {
                    val subscriptions = this.asset()?.promotedProducts()?.subscriptions()
                    // Only the first subscription supplies the call-to-action text and the
                    // purchase link.
                    if (subscriptions != null && subscriptions.isNotEmpty()) {
                        ctaText = subscriptions[0]?.ctaText() ?: ""
                        ctaSubText = subscriptions[0]?.ctaSubtext() ?: ""
                        purchaseUrl = subscriptions[0]?.whereToPurchase()?.href() ?: ""
                    }

                    // Each schedule day becomes one ChannelEPG. A day without schedules still gets
                    // an entry with an empty program list.
                    this.scheduleDays()?.let {
                        it.indices.forEach { dayPosition ->
                            val channelProgramList = ArrayList<ChannelProgram>()
                            it[dayPosition].epgSchedules()?.let { epgSchedules ->
                                epgSchedules.indices.forEach { epgPosition ->
                                    val epgSchedule = epgSchedules[epgPosition]

                                    // Uses the same series-or-asset id rule as seriesId in
                                    // getCurrentEPG.
                                    val vodId = when {
                                        TargetType.EPISODE.value.equals(epgSchedule.asset()?.type(), ignoreCase = true) ->
                                            epgSchedule.asset()?.series()?.id() ?: ""
                                        TargetType.UNSCRIPTED_EPISODE.value.equals(epgSchedule.asset()?.type(), ignoreCase = true) ->
                                            epgSchedule.asset()?.series()?.id() ?: ""
                                        else -> epgSchedule.asset()?.id() ?: ""
                                    }

                                    val programName = epgSchedule.program()?.title() ?: ""
                                    val programImageUrl = epgSchedule.program()?.image() ?: ""
                                    // The start and end times are each formatted and joined with "
                                    // - " into one display range.
                                    val epgPeriod = DateTimeUtils.formatToHoursMinutes(epgSchedule.startDate()) +
                                            " - " + DateTimeUtils.formatToHoursMinutes(epgSchedule.endDate())
                                    // Episode types are reported as SERIES, so that type matches
                                    // the series id chosen for vodId.
                                    val type = when {
                                        TargetType.EPISODE.value.equals(epgSchedule.asset()?.type(), ignoreCase = true) ->
                                            TargetType.SERIES.value
                                        TargetType.UNSCRIPTED_EPISODE.value.equals(epgSchedule.asset()?.type(), ignoreCase = true) ->
                                            TargetType.SERIES.value
                                        else -> epgSchedule.asset()?.type() ?: ""
                                    }

                                    // OR with 0 leaves the value unchanged; duration is null when
                                    // the program or its duration is missing.
                                    val duration = epgSchedule.program()?.duration()?.run {
                                        this or 0
                                    }

                                    // epgPosition is the program's index within its day.
                                    channelProgramList.add(
                                        ChannelProgram(vodId, programName, programImageUrl, epgPeriod, type,
                                            duration, epgPosition, epgSchedule.startDate(), epgSchedule.endDate()))
                                }
                            }

                            // dayPosition fills two argument slots, with an empty string passed
                            // between them.
                            channelEPGList.add(
                                ChannelEPG(this.name() ?: "", this.asset()?.id() ?: "", it[dayPosition].name() ?: "",
                                    this.icon() ?: "", channelProgramList, dayPosition, "", dayPosition))
                        }
                    }
                }

                // A null channel still counts as success, with an empty list and empty CTA
                // strings.
                callback.onDataSuccess(channelEPGList, ctaText, ctaSubText, purchaseUrl)
            }, {
                callback.onDataFailure()
            }).run {
                mChannelEPGDisposable = this
            }

    }

    // Fetches the channels allowed for the product groups and stores their video ids in the user settings
    private fun getUserAllowedChannelsObservable(apolloClient: ApolloClient, productGroups: List<String>): Observable<String> {
        val epgCall = apolloClient.query(SwipeChannelListQuery.builder().apply {
            // Unlike the public queries, productGroups is set here even when the list is empty.
            productGroups(productGroups)
        }.build())
            .responseFetcher(NETWORK_FIRST)
        // Responses with null channels are filtered out before flattening. toList then still emits
        // one string, possibly empty, for each response that completes.
        return Rx2Apollo.from(epgCall)
            .filter { response ->
                response.data()?.channels() != null
            }
            .flatMapIterable { t -> t.data()?.channels() }
            .filter { it.asset()?.id() != null }
            .map {
                it.asset()?.id()
            }.toList()
            .map {
                StringUtils.join(it, ",")
            }.doOnSuccess {
                userSettings.setUserCommaSeparatedStringOfAllowedChannelVideoIds(it)
            }.toObservable()
    }

    // Product groups of the user's orders; empty when there is no user id
    private fun getUserOrdersObservable(userId: String?): Observable<List<String>> {
        // Both a null id and an empty id skip the orders lookup.
        return if (!userId.isNullOrEmpty()) {
            // Keeps only the first element of each emitted pair, which is used as the product
            // group list.
            userOrdersPresenter.getUserOrders().map { it.first }
        } else {
            // Emits one empty list, so the later query still runs, without product groups.
            Observable.just(arrayListOf())
        }
    }

    /**
     * Stops delivery of a pending channel list result; calling it twice or before any fetch has no
     * further effect.
     */
    override fun cancelGettingChannelList() {
        mChannelListDisposable.dispose()
    }

    override fun cancelGettingCurrentEPG() {
        mCurrentEpgDisposable.dispose()
    }

    override fun cancelGettingSwipeChannelList() {
        mSwipeChannelListDisposable.dispose()
    }

    override fun cancelGettingChannelEPG() {
        mChannelEPGDisposable.dispose()
    }

}
