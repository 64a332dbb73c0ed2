/*
 * Fetches detail data for a sport event, a movie or a series from a GraphQL API through Apollo,
 * turns it into app model objects and reports the outcome to a callback supplied by the caller.
 * Each fetch is one RxJava chain. The query runs network-first, a response extractor turns the
 * Apollo response into zero or one data item, a filter drops data lacking the expected asset
 * fragment, an extractor pulls that fragment out, and a mapper builds the model before
 * singleElement turns the stream into a Maybe. A success delivers the model, while an error or an
 * empty result calls the failure callback. Each asset kind keeps its own Disposable, so a cancel
 * call stops only the latest fetch of that kind.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_FIRST
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import se.pelviren.bonnier.callbacks.AssetFetchContract
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites.GetMovieQuery
import se.pelviren.bonnier.favorites.GetSeriesQuery
import se.pelviren.bonnier.favorites.GetSportAssetQuery
import se.pelviren.bonnier.sportasset.EpisodeAsset2
import se.pelviren.bonnier.sportasset.SeasonInfo
import se.pelviren.bonnier.sportasset.SeriesAsset2
import se.pelviren.bonnier.sportasset.SportDetailAsset
import se.pelviren.bonnier.model.DetailSeason
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.billing.PromotedProduct
import se.pelviren.bonnier.model.content.EpisodeAsset
import se.pelviren.bonnier.model.content.Imdb
import se.pelviren.bonnier.model.content.Progress
import se.pelviren.bonnier.model.content.RelatedSportAsset
import se.pelviren.bonnier.model.content.SeriesAsset
import se.pelviren.bonnier.model.content.SportAsset
import se.pelviren.bonnier.util.DateTimeUtils

/**
 * Contains asynchronous methods to download assets from the API.
 * Callbacks are used to notify caller when data is ready.
 */
class ContentDetailPresenter : AssetFetchContract.AssetFetcher {
    /**
     * Subscription of the most recent movie fetch; fetchMovie overwrites it and
     * cancelFetchingMovie disposes it.
     */
    private var mMovieDisposable: Disposable
    /**
     * Subscription of the most recent series fetch; fetchSeries overwrites it and
     * cancelFetchingSeries disposes it.
     */
    private var mSeriesDisposable: Disposable
    /**
     * Subscription of the most recent sport fetch; getSportAsset overwrites it and
     * cancelFetchingSportAsset disposes it.
     */
    private var mSportAssetDisposable: Disposable

    companion object {
        private const val MILLISECONDS_IN_SECONDS = 1000
    }

    /**
     * Each handle starts as an already-disposed Disposable, so the fields are never null and a
     * cancel call made before any fetch does nothing.
     */
    init {
        mMovieDisposable = Disposables.disposed()
        mSeriesDisposable = Disposables.disposed()
        mSportAssetDisposable = Disposables.disposed()
    }

    /**
     * Passed as pageSize to the series query in fetchSeries.
     */
    private val EPISODES_PAGE_SIZE = 250

    /**
     * Queries one sport event by mediaId together with the user's subscription product group ids
     * and pay-per-view ids. It then calls exactly one of onSportDataSuccess or onSportDataFailure,
     * unless the fetch is cancelled first.
     */
    override fun getSportAsset(
        apolloClient: ApolloClient,
        mediaId: String,
        productGroupIds: List<String>,
        ppvIds: List<String>,
        sportDetailCallback: AssetFetchContract.SportDetailCallback
    ) {
        val getSportAssetQueryBuilder = GetSportAssetQuery.builder().apply {
            id(mediaId).subscriptionProductGroupIds(productGroupIds).ppvIds(ppvIds)
        }
        // NETWORK_FIRST reads from the network and falls back to the Apollo cache. The flatMap
        // yields nothing when the response has no data, and the filter drops data without a
        // sportDetailAsset fragment, so either case ends the Maybe empty. singleElement signals an
        // error if more than one item arrives.
        mSportAssetDisposable =
                Rx2Apollo.from(apolloClient.query(getSportAssetQueryBuilder.build()).responseFetcher(NETWORK_FIRST))
                    .defaultScheduling()
                    .flatMap(SportResponseExtractor)
                    .filter(HasSportAssetFilter)
                    .map(SportAssetExtractor)
                    .map { sportAsset ->
                        createSportAsset(
                            sport = sportAsset,
                            subscriptions = sportAsset.promotedProducts()?.subscriptions(),
                            ppvs = sportAsset.promotedProducts()?.ppv(),
                            assets = sportAsset.moreSportAssets()?.assets()
                        )
                    }
                    .singleElement()
                    .subscribe({ sportAsset ->
                        sportAsset?.run {
                            sportDetailCallback.onSportDataSuccess(this)
                        } ?: sportDetailCallback.onSportDataFailure()
                    }, {
                        // Errors from the query, the extractors or the mapping all report failure.
                        sportDetailCallback.onSportDataFailure()
                    }) {
                        // Runs when the Maybe completes with no item, for example when the
                        // response carried no data or no sport fragment, and also reports failure.
                        sportDetailCallback.onSportDataFailure()
                    }
    }

    /**
     * Builds the SportAsset model from the fragment. Nullable strings become "" and nullable lists
     * become empty lists, and each related asset is copied field by field from its
     * relatedSportAsset fragment.
     */
    private fun createSportAsset(
        sport: SportDetailAsset,
        subscriptions: List<SportDetailAsset.Subscription>?,
        ppvs: List<SportDetailAsset.Ppv>?,
        assets: List<SportDetailAsset.Asset>?
    ): SportAsset {
        // description is the formatted start time followed by ", " and the league. When league is
        // null the text ends in ", ".
        val moreAssets: List<RelatedSportAsset> = (assets ?: emptyList())
            .map { asset: SportDetailAsset.Asset -> asset.fragments().relatedSportAsset() }
            .map { relatedSportAsset ->
                RelatedSportAsset(
                    id = relatedSportAsset.id(),
                    title = relatedSportAsset.title() ?: "",
                    league = relatedSportAsset.league() ?: "",
                    productGroups = relatedSportAsset.productGroups() ?: emptyList(),
                    description = DateTimeUtils.formatToHoursMinutesAndDate(
                        relatedSportAsset.startTime() ?: ""
                    ) + ", ${relatedSportAsset.league() ?: ""}",
                    startTime = relatedSportAsset.startTime() ?: "",
                    liveEventEnd = relatedSportAsset.liveEventEnd() ?: "",
                    landscapeUrl = relatedSportAsset.landscape() ?: "",
                    homeTeam = relatedSportAsset.hometeam()?.teamname() ?: "",
                    awayTeam = relatedSportAsset.awayteam()?.teamname() ?: "",
                    homeTeamLogo = relatedSportAsset.hometeam()?.logo() ?: "",
                    awayTeamLogo = relatedSportAsset.awayteam()?.logo() ?: ""
                )
            }
            .toList()

        // Every promoted subscription becomes a PromotedProduct made of its call-to-action text,
        // subtext and purchase href; a null list gives an empty result.
        val promotedSubscriptions: List<PromotedProduct> = (subscriptions ?: emptyList())
            .map { PromotedProduct(it.ctaText() ?: "", it.ctaSubtext() ?: "", it.whereToPurchase()?.href() ?: "")
            }
            .toList()
        // Only the first pay-per-view product is kept, so two ppv entries give a PromotedProduct
        // built from the first one. A null or empty list leaves promotedPpv null.
        val ppv: PromotedProduct? = ppvs?.takeIf { it.isNotEmpty() }
            ?.let {
                // Index 0 exists because the takeIf above passes only non-empty lists.
                it[0].let { ppv->
                    PromotedProduct(
                        ppv.ctaText() ?: "",
                        ppv.ctaSubtext() ?: "",
                        ppv.whereToPurchase()?.href() ?: ""
                    )
                }
            }

        // isIncludedInUserPackage is
        // true only when there is no subscription product, and isReminded is always false here.
        return SportAsset(
            id = sport.id(),
            title = sport.title() ?: "",
            type = TargetType.LIVE_EVENT.value,
            genre = sport.genre() ?: "",
            category = sport.category() ?: "",
            productGroups = sport.productGroups() ?: emptyList(),
            description = sport.description() ?: "",
            startTime = sport.startTime() ?: "",
            liveEventEnd = sport.liveEventEnd() ?: "",
            endTime = sport.endTime() ?: "",
            landscapeUrl = sport.landscape() ?: "",
            league = sport.league() ?: "",
            arena = sport.arena() ?: "",
            commentators = sport.commentators() ?: emptyList(),
            homeTeam = sport.hometeam()?.teamname() ?: "",
            homeTeamLogo = sport.hometeam()?.logo() ?: "",
            awayTeam = sport.awayteam()?.teamname() ?: "",
            awayTeamLogo = sport.awayteam()?.logo() ?: "",
            relatedAssetsTitle = sport.moreSportAssets()?.title() ?: "",
            relatedAssets = moreAssets,
            isIncludedInUserPackage = sport.promotedProducts()?.subscriptions()?.firstOrNull() == null,
            promotedSubscriptions = promotedSubscriptions,
            promotedPpv = ppv,
            isReminded = false
        )
    }

    /**
     * Disposes the latest sport subscription so its callback is not called afterwards; calling it
     * again, or before any fetch, does nothing.
     */
    override fun cancelFetchingSportAsset() {
        mSportAssetDisposable.dispose()
    }

    /**
     * Queries one movie by mediaId and product group ids and reports the result of
     * MovieAssetMapper. It follows the same extractor, filter and singleElement steps as the sport
     * fetch.
     */
    override fun fetchMovie(
        apolloClient: ApolloClient,
        mediaId: String,
        productGroupIds: List<String>,
        movieDetailCallback: AssetFetchContract.MovieDetailCallback
    ) {
        val getMovieQueryBuilder = GetMovieQuery.builder().apply {
            id(mediaId).subscriptionProductGroupIds(productGroupIds)
        }
        // The handle is assigned before any result arrives, so cancelFetchingMovie can stop this
        // request while it is still in flight.
        mMovieDisposable = Rx2Apollo.from(
            apolloClient.query(getMovieQueryBuilder.build())
                .responseFetcher(NETWORK_FIRST)
        )
            .defaultScheduling()
            .flatMap(MovieResponseExtractor)
            .filter(HasMovieAssetFilter)
            .map(MovieAssetExtractor)
            .map(MovieAssetMapper)
            .singleElement()
            .subscribe({ movieAsset ->
                movieAsset?.run {
                    movieDetailCallback.onMovieDetailDataSuccess(this)
                } ?: movieDetailCallback.onMovieDetailDataFailure()
            }, {
                // An error, or an empty completion caused by missing data or a missing movieAsset
                // fragment, reports failure.
                movieDetailCallback.onMovieDetailDataFailure()
            }) { movieDetailCallback.onMovieDetailDataFailure() }
    }

    /**
     * Disposes only the handle of the most recent fetchMovie call.
     */
    override fun cancelFetchingMovie() {
        mMovieDisposable.dispose()
    }

    /**
     * Queries one series with its seasons and episodes and builds a SeriesAsset whose default
     * target is the suggested episode; success and failure go to seriesDetailCallback.
     */
    override fun fetchSeries(
        apolloClient: ApolloClient,
        mediaId: String,
        productGroupIds: List<String>,
        seriesDetailCallback: AssetFetchContract.SeriesDetailCallback
    ) {
        // Besides the id and product groups, EPISODES_PAGE_SIZE (250) is passed as pageSize.
        val getSeriesQueryBuilder = GetSeriesQuery.builder()
            .id(mediaId)
            .pageSize(EPISODES_PAGE_SIZE)
            .subscriptionProductGroupIds(productGroupIds)

        // A response without data, or data without a seriesAsset fragment, ends this Maybe empty,
        // and the empty result is reported as a failure below.
        val seriesAssetMaybe = Rx2Apollo
            .from(
                apolloClient
                    .query(getSeriesQueryBuilder.build())
                    .responseFetcher(NETWORK_FIRST)
            )
            .defaultScheduling()
            .flatMap(SeriesResponseExtractor)
            .filter(HasSeriesAssetFilter)
            .map(SeriesAssetExtractor)
            .map { series: SeriesAsset2 ->
                val suggestedEpisode = series.suggestedEpisode()?.fragments()?.episodeAsset()
                // With no suggested episode the target still exists, with a null id, title and
                // season, a position of 0 and empty images.
                val target = createSuggestedEpisodeTarget(suggestedEpisode)
                // Builds the season list in response order and skips any season whose number is
                // null, so the ?: 0 on seasonNumber never applies. A null episode count becomes 0,
                // and isOngoing is always false. Example: seasons numbered 1, null and 3 give two
                // DetailSeason entries, 1 and 3.
                val seasons: MutableList<DetailSeason> = ArrayList()
                series.seasons()?.forEach { season ->
                    val seasonInfo = season.fragments().seasonInfo()
                    if (seasonInfo.seasonNumber() != null) {
                        seasons.add(
                            DetailSeason(
                                seasonNumber = seasonInfo.seasonNumber()
                                    ?: 0,
                                numberOfEpisodes = seasonInfo.numberOfEpisodes()
                                    ?: 0,
                                isOngoing = false
                            )
                        )
                    }
                }
                // Purchase data comes from the suggested episode's first promoted subscription,
                // not from the series. With no suggested episode or no subscription,
                // isIncludedInUserSubscription is true and the three cta fields are empty.
                val subscription = suggestedEpisode?.promotedProducts()?.subscriptions()?.firstOrNull()
                // The map's keys, in order of first appearance, become availableSeasons.
                val seasonNumberToEpisodesMap = createSeasonsNumToEpisodesMap(series)
                // A missing rating becomes 0.0 and a missing count becomes 0, while the url passes
                // through unchanged; with no imdb block, imdb stays null.
                val imdb = series.imdb()?.let {
                    Imdb(it.rating() ?: 0.0, it.ratingCount() ?: 0, it.url())
                }
                // videoId is the suggested episode's id, or "" when there is none. id carries
                // the series id.
                SeriesAsset(
                    videoId = target.id ?: "",
                    id = series.id(),
                    type = TargetType.SERIES.value,
                    title = series.title(),
                    landscapeImage = series.landscape(),
                    posterImage = series.poster(),
                    genre = series.genre(),
                    mainCategory = series.category(),
                    description = series.description(),
                    year = series.year(),
                    actors = series.actors(),
                    directors = suggestedEpisode?.directors(),
                    availableSeasons = seasonNumberToEpisodesMap.keys.toList(),
                    isFavorite = series.favorite() ?: false,
                    percentage = target.percentage,
                    episodeTitle = target.title,
                    defaultTarget = target,
                    resumePlayPosition = target.position,
                    userSelectedSeason = target.season,
                    seasons = seasons,
                    seasonNumberToEpisodes = seasonNumberToEpisodesMap,
                    productGroups = suggestedEpisode?.productGroups(),
                    episodeId = target.id,
                    isIncludedInUserSubscription = (subscription == null),
                    ctaText = subscription?.ctaText() ?: "",
                    ctaSubText = subscription?.ctaSubtext() ?: "",
                    ctaUrl = subscription?.whereToPurchase()?.href() ?: "",
                    broadcastingInfo = suggestedEpisode?.broadcastingInfo() ?: "",
                    imdb = imdb
                )
            }
            .singleElement()
        // The positional lambdas are onError and then onComplete, and both report failure, so an
        // empty Maybe counts as a failed fetch.
        mSeriesDisposable = seriesAssetMaybe.subscribeBy(
            { seriesDetailCallback.onSeriesDetailDataFailure() },
            { seriesDetailCallback.onSeriesDetailDataFailure() },
            onSuccess = { seriesAsset -> seriesDetailCallback.onSeriesDetailDataSuccess(seriesAsset) }
        )
    }

    /**
     * Maps each numbered season to its episodes, each converted to an EpisodeAsset. Null seasons
     * give an empty map, seasons without a number are dropped, and a null episode list gives an
     * empty list. For a repeated season number, associate keeps the last list. Example: season 1
     * with three episodes, an unnumbered season and season 2 with no episodes give {1=[three
     * assets], 2=[]}.
     */
    private fun createSeasonsNumToEpisodesMap(series: SeriesAsset2): Map<Int, List<EpisodeAsset>> {
        val seasonNumberToEpisodesMap = (series.seasons() ?: return emptyMap())
            .map { seasonAsset -> seasonAsset.fragments().seasonInfo() }
            .mapNotNull { season: SeasonInfo ->
                season.seasonNumber()?.let { seasonNumber ->
                    seasonNumber to (season.episodes() ?: emptyList<SeasonInfo.Episode>())
                }
            }
            .associate { (seasonNumber, episodes) ->
                seasonNumber to episodes.map { episode: SeasonInfo.Episode ->
                    val episodeAsset = episode.fragments().episodeAsset()
                    // Nullable lists become empty and a null duration becomes 0. Progress, when
                    // present, defaults percent, position and remaining to 0, and every ppv and
                    // subscription entry becomes a PromotedProduct.
                    EpisodeAsset(
                        id = episodeAsset.id(),
                        assetTitle = episodeAsset.assetTitle(),
                        brandTitle = episodeAsset.brandTitle(),
                        title = episodeAsset.title(),
                        landscape = episodeAsset.landscape(),
                        poster = episodeAsset.poster(),
                        year = episodeAsset.year(),
                        description = episodeAsset.description(),
                        descriptionExtended = episodeAsset.descriptionExtended(),
                        directors = episodeAsset.directors() ?: emptyList(),
                        actors = episodeAsset.actors() ?: emptyList(),
                        parentalGuidance = episodeAsset.parentalGuidance(),
                        duration = episodeAsset.duration() ?: 0,
                        type = episodeAsset.type(),
                        favorite = episodeAsset.favorite(),
                        daysLeftInService = episodeAsset.daysLeftInService(),
                        genre = episodeAsset.genre(),
                        productGroups = episodeAsset.productGroups() ?: emptyList(),
                        progress = episodeAsset.progress()?.let { progress ->
                            Progress(
                                progress.id(),
                                progress.percent() ?: 0,
                                progress.position() ?: 0,
                                progress.remaining() ?: 0,
                                null
                            )
                        },
                        episodeNumber = episodeAsset.episodeNumber(),
                        seasonNumber = episodeAsset.seasonNumber(),
                        contentSource = episodeAsset.contentSource(),
                        startTime = episodeAsset.startTime(),
                        airedTimeInfo = episodeAsset.airedTimeInfo() ?: "",
                        endTime = episodeAsset.endTime(),
                        broadcastingInfo = episodeAsset.broadcastingInfo(),
                        promotedPpvs = episodeAsset.promotedProducts()?.ppv()?.map { ppv ->
                            PromotedProduct(
                                ppv.ctaText() ?: "",
                                ppv.ctaSubtext() ?: "",
                                ppv.whereToPurchase()?.href() ?: ""
                            )
                        } ?: emptyList(),
                        promotedSubscriptions = episodeAsset.promotedProducts()?.subscriptions()?.map { subscription ->
                            PromotedProduct(
                                subscription.ctaText() ?: "",
                                subscription.ctaSubtext() ?: "",
                                subscription.whereToPurchase()?.href() ?: ""
                            )
                        } ?: emptyList(),
                        seriesId = episodeAsset.series()?.id(),
                        isSeriesFavorite = episodeAsset.series()?.favorite()
                    )
                }
            }
        return seasonNumberToEpisodesMap
    }

    /**
     * Describes where playback of the suggested episode should start. A null episode yields a
     * Target with null ids and titles, empty images, zero percentage, duration and position, and
     * isPersonalized false.
     */
    private fun createSuggestedEpisodeTarget(suggestedEpisode: EpisodeAsset2?): Target {
        // Progress position is given in seconds and converted to milliseconds, so 90 s gives
        // 90000. The position field stores it as an Int, which wraps for positions above 2147483
        // seconds, while resumePlayPosition keeps the Long.
        val elapsedTimeMilliseconds =  TimeUnit.SECONDS.toMillis(
            (suggestedEpisode?.progress()?.position() ?: 0).toLong()
        )
        // isPersonalized is true whenever the episode carries a progress block, even one whose
        // fields are all null.
        return Target(
            actualType = TargetType.EPISODE.value,
            id = suggestedEpisode?.id(),
            title = suggestedEpisode?.title(),
            season = suggestedEpisode?.seasonNumber(),
            position = elapsedTimeMilliseconds.toInt(),
            posterImage = suggestedEpisode?.poster() ?: "",
            landscapeImage = suggestedEpisode?.landscape() ?: "",
            percentage = suggestedEpisode?.progress()?.percent() ?: 0,
            episodeTitle = suggestedEpisode?.assetTitle(),
            episode = suggestedEpisode?.episodeNumber(),
            startTime = suggestedEpisode?.startTime(),
            duration = suggestedEpisode?.duration() ?: 0,
            parentalGuidance = suggestedEpisode?.parentalGuidance(),
            resumePlayPosition = elapsedTimeMilliseconds,
            isPersonalized = (suggestedEpisode?.progress() != null),
            isFavorite = suggestedEpisode?.favorite(),
            isSeriesFavorite = suggestedEpisode?.series()?.favorite()
        )
    }

    /**
     * Disposes only the handle of the most recent fetchSeries call.
     */
    override fun cancelFetchingSeries() {
        mSeriesDisposable.dispose()
    }
}
