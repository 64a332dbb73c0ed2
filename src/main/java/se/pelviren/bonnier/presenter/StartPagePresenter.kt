/*
 * Fetches the start page through Apollo and turns its panels into carousel view models for a
 * callback. getStartPage builds the query and subscribes to an Rx stream that filters the
 * response, extracts its panels and builds carousels, handing the result to
 * CarouselsSuccessConsumer or, on error, to CarouselsErrorConsumer. createStartPageCarousels picks
 * a builder for each panel by its GraphQL type: favorites and continue watching carousels are
 * built here, capped at START_PERSONALIZED_LIST_SIZE items, and the other types go to
 * PanelPresenter. The only state is the current subscription, which cancelGettingStartPage
 * disposes.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import kotlin.math.min
import se.pelviren.bonnier.browse.StartPageContract
import se.pelviren.bonnier.favorites.GetStartPageQuery
import se.pelviren.bonnier.sportasset.PanelAsset
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.util.AssetUtils
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites

class StartPagePresenter : StartPageContract.StartPageFetcher {

    /**
     * Starts as an already disposed instance, so cancelling before any fetch disposes nothing and
     * needs no null check.
     */
    private var mStartPageDisposable: Disposable = Disposables.disposed()

    companion object {
        // Caps how many items a favorites or continue watching carousel takes, and is also the
        // threshold at which showMore turns on.
        const val START_PERSONALIZED_LIST_SIZE = 8

        // Passed to every builder and target so tracking attributes each item to the start screen.
        private const val TRACKING_SCREEN_CATEGORY = "Start"
        private const val TRACKING_SCREEN_NAME = "Start"
    }

    override fun getStartPage(apolloClient: ApolloClient,
        isLoggedIn: Boolean,
        showMoreText: String,
        limit: Int,
        callback: StartPageContract.StartPageCallback) {
        val startPage = GetStartPageQuery.builder()
            .isLoggedIn(isLoggedIn)
            .limit(limit)
            .build()

        // NETWORK_FIRST tries the network before the cache, but StartPageFilter drops any response
        // marked as coming from the cache.
        val start = apolloClient.query(startPage).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        val networkObservable = Rx2Apollo.from(start)

        // Order matters: the filter runs first, so StartPageMapper only sees network responses
        // that carry a page, and the carousel list reaches the success consumer only after every
        // panel has been processed.
        mStartPageDisposable = networkObservable
            .defaultScheduling()
            .filter(StartPageFilter)
            .map(StartPageMapper)
            .map { startPagePanel -> createStartPageCarousels(startPagePanel, showMoreText) }
            .subscribe(CarouselsSuccessConsumer(callback), CarouselsErrorConsumer(callback))
    }

    /**
     * position is the 1-based index of the panel in the server list and advances for every panel,
     * including types with no branch, so it reflects server order rather than carousel count; for
     * panels [ShowCase, Unknown, MyList] the favorites carousel gets position 3. A null panel list
     * returns an empty list.
     */
    private fun createStartPageCarousels(startPagePanels: List<GetStartPageQuery.Panel>?,
        showMoreText: String): ArrayList<LayoutViewModel> {
        val startPagePanelViewModels = ArrayList<LayoutViewModel>()
        var position = 1
        startPagePanels?.let { panels ->
            for (panel in panels) {
                // The panel's GraphQL type decides which carousel is built from it
                when (panel.__typename()) {
                    "MyList" -> {
                        // Cast to the fragment type matching the typename; a null fragment passes
                        // through to the builder, which then adds nothing.
                        val panelAssetFragment = panel.fragments().panelAsset() as PanelAsset.AsMyList?
                        prepareFavoritesCarousel(panelAssetFragment, startPagePanelViewModels, position)
                    }
                    "AssetList" -> {
                        val panelAssetFragment = panel.fragments().panelAsset() as PanelAsset.AsAssetList?
                        PanelPresenter.prepareAssetListCarousel(panelAssetFragment, startPagePanelViewModels, position, false, showMoreText,
                            TRACKING_SCREEN_CATEGORY, TRACKING_SCREEN_NAME)
                    }
                    "ShowCase" -> {
                        val panelAssetFragment = panel.fragments().panelAsset() as PanelAsset.AsShowCase
                        PanelPresenter.prepareShowCaseCarousel(panelAssetFragment, startPagePanelViewModels)
                    }
                    "EditorialList" -> {
                        val panelAssetFragment = panel.fragments().panelAsset() as PanelAsset.AsEditorialList?
                        PanelPresenter.prepareEditorialLisCarousel(panelAssetFragment, startPagePanelViewModels, position, false, TRACKING_SCREEN_CATEGORY,
                            TRACKING_SCREEN_NAME)
                    }
                    "ContinueWatchingList" -> {
                        val panelAssetFragment = panel.fragments().panelAsset() as PanelAsset.AsContinueWatchingList?
                        prepareContinueWatchingCarousel(panelAssetFragment, startPagePanelViewModels, position)
                    }
                    "EditorialAsset" -> {
                        val panelAssetFragment = panel.fragments().panelAsset() as PanelAsset.AsEditorialAsset?
                        PanelPresenter.prepareEditorialAssetCarousel(panelAssetFragment, startPagePanelViewModels, position, false, TRACKING_SCREEN_CATEGORY,
                            TRACKING_SCREEN_NAME)
                    }
                    "SimilarsList" -> {
                        val panelAssetFragment = panel.fragments().panelAsset() as PanelAsset.AsSimilarsList
                        PanelPresenter.prepareSimilarsList(panelAssetFragment, startPagePanelViewModels, position, false, TRACKING_SCREEN_CATEGORY,
                            TRACKING_SCREEN_NAME)
                    }
                }
                position++
            }
        }
        return startPagePanelViewModels
    }

    /**
     * Takes at most START_PERSONALIZED_LIST_SIZE favorites, each tagged with the panel position
     * and its index i, and adds a carousel only if at least one target was built; a null panel,
     * favorites or items list adds nothing.
     */
    private fun prepareFavoritesCarousel(myListPanel: PanelAsset.AsMyList?,
        startPagePanelViewModels: ArrayList<LayoutViewModel>,
        position: Int) {
        myListPanel?.favorites()?.items()?.let { panelItem ->
            var favoriteAssetList = ArrayList<Target>()
            val limit = min(panelItem.size, START_PERSONALIZED_LIST_SIZE)
            for (i in 0 until limit) {
                val item = panelItem[i]
                val favoriteTarget = PanelPresenter.prepareFavoriteTarget(item, position, i, myListPanel.title() ?: "", TRACKING_SCREEN_CATEGORY, TRACKING_SCREEN_NAME)
                favoriteAssetList.add(favoriteTarget)
            }

            if (favoriteAssetList.isNotEmpty()) {
                // True when the source had at least the cap: 12 items give 8 targets with showMore
                // true, exactly 8 also gives true, and 5 gives false.
                val showMore = limit >= START_PERSONALIZED_LIST_SIZE

                val carousel = CarouselFavorites(AssetUtils.toItems(favoriteAssetList, FavoriteItemMapper),
                    myListPanel.title() ?: "", showMore, "", false)
                startPagePanelViewModels.add(carousel)
            }
        }
    }

    /**
     * Builds continue watching targets from at most START_PERSONALIZED_LIST_SIZE items, carrying
     * type, ids, artwork, episode data and playback progress for each, and adds a carousel only
     * when the list is non-empty.
     */
    private fun prepareContinueWatchingCarousel(continueWatchingPanel: PanelAsset.AsContinueWatchingList?,
        startPagePanelViewModels: ArrayList<LayoutViewModel>,
        position: Int) {
        continueWatchingPanel?.continueWatching()?.items()?.let { panelItem ->
            val continueWatchingAssetList = ArrayList<Target>()
            val limit = min(panelItem.size, START_PERSONALIZED_LIST_SIZE)
            for (i in 0 until limit) {
                val item = panelItem[i]
                // May be null, in which case every field read from it below becomes null or its
                // fallback.
                val smallAsset = item?.asset()?.fragments()?.smallPersonalizedAsset()
                var mediaId: String? = null
                // The type comparison ignores case; mediaId is only set for episode and unscripted
                // episode assets and is stored in the target's seriesTitle.
                if (TargetType.EPISODE.value.equals(smallAsset?.type(), true) || TargetType.UNSCRIPTED_EPISODE.value.equals(smallAsset?.type(),
                        true)) {
                    mediaId = AssetUtils.getTargetId(item?.asset()?.fragments())
                }

                // Progress position arrives in seconds and is converted to milliseconds, so 90
                // becomes 90000; a missing progress object gives (0, 0), and a missing position or
                // percent gives 0 for that part alone.
                val (progressPosition, progress) = smallAsset?.progress()?.let { continueWatchingProgress ->
                    val position = (continueWatchingProgress.position()?.toLong()?.let { TimeUnit.SECONDS.toMillis(it).toInt() }
                                        ?: 0)

                    val progress = continueWatchingProgress.percent() ?: 0
                    Pair(position, progress)
                } ?: Pair(0, 0)

                // The `position` bound inside the progress lambda is scoped to it, so
                // moduleIndex here is the panel position parameter. listIndex is the item's index
                // within the capped list.
                val target =
                    Target(smallAsset?.type(), AssetUtils.getTargetId(item?.asset()?.fragments()), smallAsset?.id(), smallAsset?.title(), null,
                        AssetUtils.getAssetCaption(smallAsset), smallAsset?.landscape() ?: "", smallAsset?.poster())
                        .copy(episode = smallAsset?.episodeNumber(), season = smallAsset?.seasonNumber(), seriesTitle = mediaId,
                            position = progressPosition, percentage = progress, moduleName = continueWatchingPanel.title(),
                            moduleIndex = position, screenCategory = TRACKING_SCREEN_CATEGORY, screenName = TRACKING_SCREEN_NAME,
                            listIndex = i, entryId = panelItem[i].id())

                continueWatchingAssetList.add(target)
            }

            if (continueWatchingAssetList.isNotEmpty()) {
                // Same rule as favorites: showMore is true only when the source list reached the
                // cap.
                val showMore = limit >= START_PERSONALIZED_LIST_SIZE

                val carousel = CarouselContinueWatching(AssetUtils.toItems(continueWatchingAssetList, ContinueWatchingItemMapper),
                    continueWatchingPanel.title() ?: "", showMore, "", false)
                startPagePanelViewModels.add(carousel)
            }
        }
    }

    /**
     * Disposing stops any pending response from reaching the callback.
     */
    override fun cancelGettingStartPage() {
        mStartPageDisposable.dispose()
    }
}
