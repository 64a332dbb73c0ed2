/*
 * Builds the sport discovery screen from one GraphQL query. getDiscoveryPage sends
 * GetDiscoverQuery through Apollo, keeps only a response that carries a page, and walks that
 * page's panels in order. Each panel is dispatched by its GraphQL typename to a prepare method,
 * which appends a header and a carousel to one shared models list. The prepare methods turn panels
 * into Target or ChannelEPG objects, which toItems and toChannelItems filter, de-duplicate and map
 * into carousel items through the small mapper objects. The finished list goes to the callback's
 * onDataSuccess, and any stream error goes to onDataFailure; the subscription is held in a field
 * so cancelFetchingDiscoveryPage can dispose it.
 */
package se.pelviren.bonnier.presenter

import android.app.Activity
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Function as StreamFunction
import com.annimon.stream.function.Predicate as StreamPredicate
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
import kotlin.math.min
import se.pelviren.bonnier.R
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.browse.DiscoveryContract
import se.pelviren.bonnier.favorites.GetDiscoverQuery
import se.pelviren.bonnier.sportasset.PanelAsset.AsAsset
import se.pelviren.bonnier.sportasset.PanelAsset.AsAssetList
import se.pelviren.bonnier.sportasset.PanelAsset.AsEditorialList
import se.pelviren.bonnier.sportasset.PanelAsset.AsLiveSportsList
import se.pelviren.bonnier.sportasset.PanelAsset.AsSeries
import se.pelviren.bonnier.sportasset.PanelAsset.AsSportChannelList
import se.pelviren.bonnier.sportasset.SportAsset2
import se.pelviren.bonnier.sportasset.SportChannel
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.channel.ChannelEPG
import se.pelviren.bonnier.model.channel.ChannelProgram
import se.pelviren.bonnier.util.DateTimeUtils
import se.pelviren.bonnier.util.ProductGroupChecker
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem
import se.pelviren.bonnier.viewmodel.carousel.CarouselTarget
import se.pelviren.bonnier.viewmodel.sport.CarouselSportHeader
import se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem
import se.pelviren.bonnier.viewmodel.sport.SportCarousel
import se.pelviren.bonnier.viewmodel.sport.SportChannelItem
import se.pelviren.bonnier.viewmodel.sport.SportPodcastItem
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterType

@Suppress("TooManyFunctions")
class DiscoveryPresenter(
    private val apolloClient: ApolloClient,
    private val activity: Activity,
    private val appConfiguration: AppConfig
) : DiscoveryContract.DiscoveryFetcher {

    /**
     * Holds the subscription of the latest getDiscoveryPage call, which overwrites it;
     * cancelFetchingDiscoveryPage disposes whatever is stored here.
     */
    private var mDiscoverySubscription: Disposable

    init {
        // Starts as an already-disposed Disposable, so cancelFetchingDiscoveryPage can be called
        // before any fetch without touching a null field.
        mDiscoverySubscription = Disposables.disposed()
    }

    /**
     * count goes straight into the query as its limit. Login state and product groups are read
     * once, before the query is sent, and the lambdas below capture them, so they stay fixed for
     * this request even if they change while it is in flight.
     */
    override fun getDiscoveryPage(callback: DiscoveryContract.DiscoveryCallback, count: Int) {
        val loginTokenStore = LoginTokenStore()
        val userSettings = PelvirenApplication.getInstance().userSettings
        val isLoggedIn: Boolean = loginTokenStore.isLoggedIn(activity)

        // Both flags are used only by prepareLiveEventsCarousel, to decide which access label each
        // live event shows.
        val hasPremiumSport = ProductGroupChecker.isPremiumProductGroup(userSettings.listOfProductGroupIds)
        val hasRegularSport = ProductGroupChecker.isSportProductGroup(userSettings.listOfProductGroupIds)

        // NETWORK_FIRST asks the network first and falls back to Apollo's cache only when the
        // network request fails.
        val discoveryCall = apolloClient.query(
            GetDiscoverQuery
                .builder()
                .limit(count)
                .build()
        )
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // filter drops a response without a page, and map extracts the page. If nothing passes,
        // switchIfEmpty turns the empty completion into an IllegalStateException, which
        // DiscoveryErrorHandler reports as onDataFailure, so the callback is never left without an
        // answer.
        mDiscoverySubscription = Rx2Apollo
            .from(discoveryCall)
            .defaultScheduling()
            .filter(HasPageFilter)
            .map(PageExtractor)
            .switchIfEmpty(Observable.error<GetDiscoverQuery.Page>(IllegalStateException("Discovery response has no page")))
            .subscribe({ page ->
                val models = ArrayList<LayoutViewModel>()
                // HasPageFilter has already ensured page is non-null; the let only satisfies the
                // nullable type PageExtractor declares.
                page?.let {
                    // index is zero-based, and index + 1 becomes a one-based moduleIndex. Panels
                    // with an unknown typename still use up an index: if a page has an unknown
                    // panel followed by an AssetList, the AssetList gets moduleIndex 2. The live
                    // list gets no moduleIndex at all.
                    it.panels()?.forEachIndexed { index, panels ->
                        when (panels.__typename()) {
                            DISCOVERY_MODULE_LIVE_LIST -> {
                                // The typename matched above decides which fragment subtype each
                                // cast expects. A null fragment casts to null, and the prepare
                                // method then adds nothing.
                                val liveList = panels.fragments().panelAsset() as AsLiveSportsList?
                                prepareLiveEventsCarousel(liveList, models, isLoggedIn, hasRegularSport, hasPremiumSport)
                            }
                            DISCOVERY_MODULE_ASSET_LIST -> {
                                val assetList = panels.fragments().panelAsset() as AsAssetList?
                                prepareDocumentaryCarousel(assetList, models, index + 1)
                            }
                            DISCOVERY_MODULE_EDITORIAL_LIST -> {
                                val editorialList = panels.fragments().panelAsset() as AsEditorialList?
                                preparePodcastsCarousel(editorialList, models, index + 1)
                            }
                            DISCOVERY_MODULE_CHANNEL_LIST -> {
                                val channelList = panels.fragments().panelAsset() as AsSportChannelList?
                                prepareSportChannelsCarousel(channelList, models, index + 1)
                            }
                            else -> { // do nothing
                            }
                        }
                    }
                }

                // Both branches report success, so a page with no usable panels yields an empty
                // list rather than a failure; onDataFailure comes only from stream errors.
                if (models.isNotEmpty()) {
                    callback.onDataSuccess(models)
                } else {
                    callback.onDataSuccess(emptyList())
                }


            }, DiscoveryErrorHandler(callback))
    }

    /**
     * Converts the viewables through PanelPresenter.handleSportEditorialListViewables, passing the
     * title (or "") and the one-based module index. A header is added only for a non-empty title,
     * but the carousel is added whenever there are targets.
     */
    private fun preparePodcastsCarousel(
        editorialList: AsEditorialList?,
        models: ArrayList<LayoutViewModel>, moduleIndex: Int
    ) {
        editorialList?.let {
            it.viewables()?.let { viewables ->
                val podcastTargets: List<Target> = PanelPresenter.handleSportEditorialListViewables(
                    activity,
                    viewables,
                    it.title() ?: "",
                    moduleIndex,
                    "",
                    ""
                )
                // With no targets, this panel adds nothing to models.
                if (podcastTargets.isNotEmpty()) {
                    if (!it.title().isNullOrEmpty()) {
                        models.add(CarouselSportHeader(it.title() ?: ""))
                    }
                    val carouselItems: List<CarouselItem> = toItems(podcastTargets, SportItemMapper)
                    models.add(SportCarousel(carouselItems, it.title() ?: ""))
                }
            }
        }
    }

    /**
     * Builds one ChannelEPG per channel: the current program comes first, followed by up to two
     * later schedule entries. A channel that ends up with no program at all is dropped.
     */
    private fun prepareSportChannelsCarousel(
        channelList: AsSportChannelList?,
        models: ArrayList<LayoutViewModel>, moduleIndex: Int
    ) {
        // Collects only the channels that have at least one program; the carousel is built from
        // this list after the loop.
        val sportChannels = ArrayList<ChannelEPG>()
        channelList?.let { list ->
            var program_index = 1
            list.channels()?.forEach {
                val channel: SportChannel = it.fragments().sportChannel()
                // A channel without an asset still gets a default ChannelEPG, so it can still be
                // kept if it has programs.
                val channelEPG = channel.asset()?.let {
                    ChannelEPG(
                        channel = channel.name() ?: "",
                        livestreamId = it.id(),
                        imageUrl = channel.logo() ?: ""
                    )
                } ?: ChannelEPG()
                // programIndex is the one-based position among kept channels, because
                // program_index only advances below when a channel is kept.
                channelEPG.moduleIndex = moduleIndex
                channelEPG.programIndex = program_index
                val channelPrograms = ArrayList<ChannelProgram>()
                // Stays empty when there is no current program; the schedule scan below then
                // starts at the first schedule entry.
                var startFrom = ""
                channel.currentSchedule()?.let {
                    it.program()?.let {
                        // position is 0 when the current schedule starts in the future,
                        // offset by realityTimeDiff. Otherwise it is a percentage of the way from
                        // calendarDate to nextStart, measured at now plus realityTimeDiff.
                        channelPrograms.add(
                            ChannelProgram(
                                title = it.title() ?: "",
                                imageUrl = it.image(),
                                startTime = channel.currentSchedule()
                                    ?.calendarDate() ?: "",
                                position = if (DateTimeUtils.isFuture(appConfiguration.realityTimeDiff, channel.currentSchedule()?.calendarDate()))
                                    0
                                else
                                    DateTimeUtils.getPositionPercentageFromDate(
                                        channel.currentSchedule()
                                            ?.calendarDate(),
                                        channel.currentSchedule()?.nextStart(), System.currentTimeMillis() + appConfiguration.realityTimeDiff
                                    )
                            )
                        )
                        channelEPG.programName = it.title()
                        // The current program's end time, which the schedule scan uses to find
                        // where the following programs begin.
                        startFrom = channel.currentSchedule()?.nextStart() ?: ""

                    }
                }

                // Add up to two scheduled programs following the current one
                channel.schedules()?.run {
                    // Looks for the first schedule whose nextStart equals startFrom, ignoring
                    // case; that entry is the current program, so the list continues after it.
                    // Example: startFrom "20:00" and schedules A(next 19:00), B(next 20:00), C and
                    // D give a match at 1, indexStart 2, and C and D are added. With no match,
                    // indexStart stays 0.
                    var indexStart = 0
                    if (startFrom.isNotEmpty()) {
                        for (i in 0 until size) {
                            if (startFrom.equals(get(i).nextStart(), ignoreCase = true)) {
                                indexStart = i + 1
                                break
                            }
                        }
                    }
                    // The range spans at most two entries, and the i < size check cuts it off at
                    // the end of the list. Example: size 4 and indexStart 3 add only entry 3; a
                    // match on the last entry adds none. Here position is the list slot i + 1,
                    // whereas the current program's position is a time percentage.
                    for (i in indexStart until indexStart + min(size, 2)) {
                        if (i < this.size) {
                            channelPrograms.add(
                                ChannelProgram(
                                    title = get(i).program()?.title()
                                        ?: "",
                                    imageUrl = get(i).program()?.image() ?: "",
                                    startTime = get(i).calendarDate(),
                                    position = i + 1
                                )
                            )
                        }
                    }
                }

                // Only channels with programs are kept, and program_index advances only for them,
                // so their numbering has no gaps.
                if (channelPrograms.isNotEmpty()) {
                    channelEPG.programs = channelPrograms
                    sportChannels.add(channelEPG)
                    program_index++
                }
            }
            // The channel header carries the show-all text and the CHANNELS filter type; its
            // content description comes from the panel title or "".
            if (sportChannels.isNotEmpty()) {
                models.add(
                    CarouselSportHeader(
                        activity.getString(R.string.sports_discovery_channel_module_title),
                        activity.getString(R.string.sports_discovery_show_all),
                        SportFilterType.CHANNELS,
                        null,
                        null
                    )
                )
                models.add(
                    SportCarousel(
                        items = toChannelItems(sportChannels, ChannelItemMapper),
                        contentDescription = channelList.title() ?: ""
                    )
                )
            }
        }
    }

    /**
     * Turns each live asset into a LIVE_EVENT Target carrying a caption and access labels. Labels
     * are only flags on each item: no event is removed here.
     */
    @Suppress("LongParameterList")
    private fun prepareLiveEventsCarousel(
        liveList: AsLiveSportsList?,
        models: ArrayList<LayoutViewModel>,
        isLoggedIn: Boolean,
        hasRegularSport: Boolean,
        hasPremiumSport: Boolean
    ) {
        val sportTableauItems: ArrayList<Target> = ArrayList()
        liveList?.assets()?.forEachIndexed { index, asset ->
            val fragment: SportAsset2 = asset.fragments().sportAsset()
            // productGroups() must be non-null here; a null value throws from the !!, and that
            // ends this panel's processing.
            val productGroupIds = fragment.productGroups()!!
            val requirePremiumSport = ProductGroupChecker.isPremiumProductGroup(productGroupIds)
            val requireSport = ProductGroupChecker.isSportProductGroupEnough(productGroupIds)

            val isPremiumSportHiding: Boolean
            val isSportHiding: Boolean

            // Logged in, an event gets the sport label when it needs sport the user lacks. It gets
            // the premium label only when it needs premium the user lacks and is not sport-enough.
            // Example: a user with regular but not premium sport, viewing a premium-only event,
            // sees only the premium label. Logged out, the labels depend only on the event's
            // product groups.
            if (isLoggedIn) {
                isSportHiding = requireSport && !hasRegularSport
                isPremiumSportHiding = requirePremiumSport && !hasPremiumSport && !requireSport
            } else {
                isSportHiding = requireSport
                isPremiumSportHiding = requirePremiumSport && !requireSport
            }
            val time: String
            // The caption is a capitalised day word, a space, and the hours and minutes of the
            // start time; isToday chooses between the today string and the yesterday string.
            time = if (DateTimeUtils.isToday(fragment.startTime())) {
                org.apache.commons.lang3.text.WordUtils.capitalize(activity.getString(R.string.sports_title_today)) + " " +
                        DateTimeUtils.formatToHoursMinutes(fragment.startTime())
            } else {
                org.apache.commons.lang3.text.WordUtils.capitalize(activity.getString(R.string.sports_title_yesterday)) + " " +
                        DateTimeUtils.formatToHoursMinutes(fragment.startTime())
            }

            // The event id is passed as both of the first two ids. copy then adds timing, league
            // and the labels; listIndex is one-based here.
            sportTableauItems.add(
                Target(
                    TargetType.LIVE_EVENT.value,
                    fragment.id(),
                    fragment.id(),
                    fragment.title(),
                    null,
                    null,
                    fragment.landscape() ?: "",
                    null,
                    false,
                    false
                ).copy(
                    caption = time,
                    startTime = fragment.startTime(),
                    endTime = fragment.endTime(),
                    leagueOrCompetition = fragment.league(),
                    listIndex = index + 1,
                    isPremiumLabel = isPremiumSportHiding,
                    isSportLabel = isSportHiding
                )
            )
        }
        if (sportTableauItems.isNotEmpty()) {
            models.add(
                CarouselSportHeader(
                    activity.getString(R.string.sports_discovery_live_module_title),
                    activity.getString(R.string.sports_show_tableau),
                    SportFilterType.SPORT_TABLEAU,
                    null,
                    null
                )
            )
            models.add(
                SportCarousel(
                    items = toItems(sportTableauItems, SportTableauItemMapper),
                    contentDescription = activity.getString(R.string.sports_discovery_live_module_title)
                )
            )
        }
    }

    /**
     * Viewables whose typename equals "Asset" (ignoring case) are read as AsAsset; every other
     * typename is cast to AsSeries. listIndex is zero-based here, unlike the one-based index of
     * live events.
     */
    private fun prepareDocumentaryCarousel(
        assetList: AsAssetList?,
        models: ArrayList<LayoutViewModel>,
        moduleIndex: Int
    ) {

        assetList?.let {
            it.viewables()?.let { viewables ->

                val targets = ArrayList<Target>()

                for (i in viewables.indices) {
                    val target: Target
                    if ("Asset".equals(
                            viewables[i]?.__typename(), ignoreCase
                            = true
                        )
                    ) {
                        target = (viewables[i] as AsAsset).let { asset ->
                            Target(
                                asset.fragments().smallAsset()?.type(),
                                asset.fragments().smallAsset()?.id(),
                                asset.fragments().smallAsset()?.id(),
                                asset.fragments().smallAsset()?.title(),
                                null,
                                null,
                                asset.fragments().smallAsset()
                                    ?.landscape() ?: "",
                                asset.fragments().smallAsset()?.poster()
                            ).copy(moduleName = it.title(), moduleIndex = moduleIndex, listIndex = i)
                        }
                    } else {
                        target = (viewables[i] as AsSeries).let { series ->
                            Target(
                                series.fragments().smallSeriesAsset()?.type(),
                                series.fragments().smallSeriesAsset()?.id(),
                                series.fragments().smallSeriesAsset()?.id(),
                                series.fragments().smallSeriesAsset()?.title(),
                                null,
                                null,
                                series.fragments().smallSeriesAsset()
                                    ?.landscape() ?: "",
                                series.fragments().smallSeriesAsset()?.poster()
                            ).copy(moduleName = it.title(), moduleIndex = moduleIndex, listIndex = i)
                        }
                    }
                    targets.add(target)
                }

                // Unlike the podcast carousel, the header is added even when the title is null or
                // empty, using "".
                if (targets.isNotEmpty()) {
                    models.add(CarouselSportHeader(it.title() ?: ""))
                    models.add(
                        SportCarousel(toItems(targets, AssetItemMapper), it.title()
                            ?: "")
                    )
                }
            }
        }
    }

    /**
     * Disposing stops delivery of the pending result, so neither onDataSuccess nor onDataFailure
     * is called for that request.
     */
    override fun cancelFetchingDiscoveryPage() {
        mDiscoverySubscription.dispose()
    }

    /**
     * Targets with a null or empty id are removed before distinct. Distinct compares whole
     * Targets, and listIndex differs per position, so the same asset at two positions is kept
     * twice.
     */
    private fun toItems(assets: List<Target>,
                        mapper: StreamFunction<Target, out CarouselItem>): List<CarouselItem> {
        return Stream.of(assets)
            .filter(TargetIdFilter)
            .distinct()
            .map(mapper)
            .collect(Collectors.toList())
    }

    /**
     * Drops channels whose first component is empty (the name given to ChannelEPG above), then
     * removes equal duplicates and maps the rest.
     */
    private fun toChannelItems(channels: List<ChannelEPG>, mapper: StreamFunction<ChannelEPG, out CarouselItem>): List<CarouselItem> {

        return Stream.of(channels)
            .filter(ChannelNameFilter)
            .distinct()
            .map(mapper)
            .collect(Collectors.toList())
    }

    /**
     * Rejects a response whose data or page is null, for example one that carries only GraphQL
     * errors.
     */
    private object HasPageFilter : Predicate<Response<GetDiscoverQuery.Data>> {

        override fun test(value: Response<GetDiscoverQuery.Data>): Boolean {
            return value.data()?.page() != null
        }
    }

    private object PageExtractor :
        Function<Response<GetDiscoverQuery.Data>, GetDiscoverQuery.Page> {

        /**
         * Declared nullable, but it runs only after HasPageFilter, so in this pipeline it returns
         * a page.
         */
        override fun apply(value: Response<GetDiscoverQuery.Data>): GetDiscoverQuery.Page? {
            return value.data()?.page()
        }
    }

    /**
     * Each mapper wraps one factory and so fixes the item kind for one carousel: AssetItemMapper
     * for asset lists, SportTableauItemMapper for live events, SportItemMapper for editorial
     * lists, ChannelItemMapper for channels.
     */
    private object AssetItemMapper : StreamFunction<Target, CarouselItem> {
        override fun apply(value: Target): CarouselTarget {
            return CarouselTarget.from(value)
        }
    }

    private object SportTableauItemMapper : StreamFunction<Target, CarouselItem> {
        override fun apply(value: Target): LiveSportEventItem {
            return LiveSportEventItem.from(value)
        }
    }

    private object SportItemMapper : StreamFunction<Target, CarouselItem> {
        override fun apply(value: Target): SportPodcastItem {
            return SportPodcastItem.from(value)
        }
    }

    private object ChannelItemMapper : StreamFunction<ChannelEPG, CarouselItem> {
        override fun apply(value: ChannelEPG): SportChannelItem {
            return SportChannelItem.from(value)
        }
    }

    /**
     * Keeps targets whose id is neither null nor empty.
     */
    private object TargetIdFilter : StreamPredicate<Target> {

        override fun test(target: Target): Boolean {
            return target.id.isNullOrEmpty().not()
        }
    }

    private object ChannelNameFilter : StreamPredicate<ChannelEPG> {

        override fun test(channelEPG: ChannelEPG): Boolean {
            // component1 is the first constructor property of ChannelEPG; in the named call above,
            // that is channel, the channel name.
            return channelEPG.component1().isNotEmpty()
        }
    }

    /**
     * The throwable is discarded, so the callback learns only that the request failed, not why.
     */
    private class DiscoveryErrorHandler(private val callback: DiscoveryContract.DiscoveryCallback) :
        Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            callback.onDataFailure()
        }
    }

    /**
     * Typename strings compared, with case, against each panel's __typename in getDiscoveryPage; a
     * typename matching none of them is skipped.
     */
    companion object {
        private var DISCOVERY_MODULE_ASSET_LIST = "AssetList"
        private var DISCOVERY_MODULE_CHANNEL_LIST = "SportChannelList"
        private var DISCOVERY_MODULE_EDITORIAL_LIST = "EditorialList"
        private var DISCOVERY_MODULE_LIVE_LIST = "LiveSportsList"
    }
}
