/*
 * Builds the carousel layouts for the kids start page and the kids browse page from Apollo GraphQL
 * queries and reports them to a CarouselLoadListener. Each public fetch wraps its query call in an
 * Rx2 Observable and drops responses that lack the needed data. It then maps each response to its
 * panels, plus a continue-watching row on the start page, and turns every known panel type into
 * layout view models through PanelPresenter. An empty result and any stream error both end in
 * onDataFailure. Both pages share one Disposable field, so starting either fetch, or calling
 * cancelGettingKidsPage, cancels whichever request is still running.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import se.pelviren.bonnier.browse.CarouselDataCallback
import se.pelviren.bonnier.favorites.GetKidsFamilyPageQuery
import se.pelviren.bonnier.favorites.GetKidsStartPageQuery
import se.pelviren.bonnier.sportasset.PanelAsset
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.util.AssetUtils
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem
import se.pelviren.bonnier.viewmodel.kids.KidsCarousel
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselHeader

class KidsPresenter {

    /**
     * Shared by getKidsStartPage and getKidsBrowsePage. It starts out disposed, so the first
     * dispose() call does nothing.
     */
    private var mKidsStartPageDisposable : Disposable = Disposables.disposed()

    fun getKidsStartPage(apolloClient: ApolloClient, limit: Int, callback: CarouselDataCallback.CarouselLoadListener) {

        // NETWORK_FIRST tries the network before the cache.
        val kidsStartPageCall: ApolloQueryCall<GetKidsStartPageQuery.Data> = apolloClient
                .query(GetKidsStartPageQuery.builder().limit(limit).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        val startPageObservable: Observable<Response<GetKidsStartPageQuery.Data>> = Rx2Apollo.from(kidsStartPageCall)

        // Only network responses with a kidsMode pass the filter, so the `!!` below cannot fail. A
        // cached response or one without kidsMode ends in an empty page, which reports failure.
        mKidsStartPageDisposable.dispose()
        mKidsStartPageDisposable = startPageObservable
            .defaultScheduling()
            .filter(KidsStartFilter)
            .map(KidsStartKidsModeMapper)
            .map{ kidsMode ->
                prepareKidsStartPage(kidsMode!!)
            }
            .defaultIfEmpty(ArrayList())
            .subscribe(
                KidsStartSuccessListener(callback),
                KidsStartFailureListener(callback)
            )
    }

    fun cancelGettingKidsPage() {
        mKidsStartPageDisposable.dispose()
    }

    fun getKidsBrowsePage(apolloClient: ApolloClient, showMoreText: String?, limit: Int, callback: CarouselDataCallback.CarouselLoadListener) {
        // CACHE_FIRST serves a cached page when Apollo has one and goes to the network only
        // otherwise. Unlike the start page, this page accepts cached responses.
        val pageCall: ApolloQueryCall<GetKidsFamilyPageQuery.Data> = apolloClient
            .query(GetKidsFamilyPageQuery.builder().limit(limit).build())
            .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)

        val pageObservable: Observable<Response<GetKidsFamilyPageQuery.Data>> = Rx2Apollo.from(pageCall)

        mKidsStartPageDisposable.dispose()
        // A page without a panel list makes the mapper return null, which RxJava 2 treats as an
        // error. A null showMoreText makes the `!!` throw. Both paths end in
        // KidsBrowseFailureListener. A page whose panels produce no carousels becomes an empty
        // list, and KidsBrowseSuccessListener reports it as failure.
        mKidsStartPageDisposable = pageObservable
            .defaultScheduling()
            .filter(KidsBrowseFilter)
            .map(KidsBrowsePanelsMapper)
            .map{ panels ->
                prepareKidsBrowsePage(panels!!, showMoreText!!)
            }
            .defaultIfEmpty(ArrayList())
            .subscribe(
                KidsBrowseSuccessListener(callback),
                KidsBrowseFailureListener(callback)
            )
    }

    /**
     * Walks the panels in order and appends their carousels to one list through PanelPresenter. It
     * passes false where the start page passes true, and it forwards showMoreText.
     */
    private fun prepareKidsBrowsePage(panels: List<GetKidsFamilyPageQuery.Panel>, showMoreText: String): ArrayList<LayoutViewModel> {

        val arrayList : ArrayList<LayoutViewModel> = ArrayList()

        // Position is 1-based and advances for every panel, including types the when ignores, so
        // panels [AssetList, Other, EditorialList] get positions 1 and 3.
        var position : Int = 1

        panels.forEach{ panel ->
            when(panel.__typename()) {
                KIDS_ASSET_LIST_PANEL -> {
                    // The fragment cast must match the typename. A mismatch throws
                    // ClassCastException inside the map and is reported through the failure
                    // listener.
                    PanelPresenter.prepareAssetListCarousel(
                        panel.fragments().panelAsset() as PanelAsset.AsAssetList,
                        arrayList,
                        position,
                        false,
                        showMoreText,
                        TRACKING_SCREEN_CATEGORY,
                        TRACKING_SCREEN_NAME
                    )
                }
                KIDS_EDITORIAL_LIST_PANEL -> {
                    PanelPresenter.prepareEditorialLisCarousel(
                        panel.fragments().panelAsset() as PanelAsset.AsEditorialList,
                        arrayList,
                        position,
                        false,
                        TRACKING_SCREEN_CATEGORY,
                        TRACKING_SCREEN_NAME
                    )
                }
                KIDS_EDITORIAL_ASSET_PANEL -> {
                    PanelPresenter.prepareEditorialAssetCarousel(
                        panel.fragments().panelAsset() as PanelAsset.AsEditorialAsset,
                        arrayList,
                        position,
                        false,
                        TRACKING_SCREEN_CATEGORY,
                        TRACKING_SCREEN_NAME
                    )
                }
            }

            position++
        }

        return arrayList
    }

    /**
     * Places the continue-watching row first and the panels after it, and gives each carousel its
     * 1-based position.
     */
    private fun prepareKidsStartPage(kidsMode: GetKidsStartPageQuery.KidsMode): ArrayList<LayoutViewModel> {

        val layoutViewModels: ArrayList<LayoutViewModel> = ArrayList()

        var position : Int = 1

        // Position advances whenever the asset list exists, even if it is empty and no row is
        // added. So with zero assets the first panel still gets position 2.
        if(kidsMode.continueWatching()?.assets() != null) {
            prepareKidsContinueWatchingCarousel(
                kidsMode.continueWatching() as GetKidsStartPageQuery.ContinueWatching,
                layoutViewModels,
                position
            )

            position++
        }

        // A null panel list leaves only the continue-watching row, if there is one. An unknown
        // typename adds nothing but still uses up a position.
        val panels = kidsMode.panels()
        if(panels != null) {
            for (panel : GetKidsStartPageQuery.Panel in panels) {
                when(panel.__typename()) {
                    KIDS_ASSET_LIST_PANEL -> {
                        // Start-page panels pass true and an empty show-more text, while the
                        // browse page passes false and its showMoreText.
                        PanelPresenter.prepareAssetListCarousel(
                            panel.fragments().panelAsset() as PanelAsset.AsAssetList,
                            layoutViewModels,
                            position,
                            true,
                            "",
                            TRACKING_SCREEN_CATEGORY,
                            TRACKING_SCREEN_NAME
                        )
                    }
                    KIDS_EDITORIAL_LIST_PANEL -> {
                        PanelPresenter.prepareEditorialLisCarousel(
                            panel.fragments().panelAsset() as PanelAsset.AsEditorialList,
                            layoutViewModels,
                            position,
                            true,
                            TRACKING_SCREEN_CATEGORY,
                            TRACKING_SCREEN_NAME
                        )
                    }
                    KIDS_EDITORIAL_ASSET_PANEL -> {
                        PanelPresenter.prepareEditorialAssetCarousel(
                            panel.fragments().panelAsset() as PanelAsset.AsEditorialAsset,
                            layoutViewModels,
                            position,
                            true,
                            TRACKING_SCREEN_CATEGORY,
                            TRACKING_SCREEN_NAME
                        )
                    }
                }

                position++
            }
        }

        return layoutViewModels
    }

    /**
     * Converts at most KIDS_CONTINUE_WATCH_LIST_SIZE assets into Targets that carry their list
     * index and this row's position. It then adds an optional title header followed by the
     * carousel, and adds nothing when there are no targets.
     */
    private fun prepareKidsContinueWatchingCarousel(
        continueWatching: GetKidsStartPageQuery.ContinueWatching,
        layoutViewModels: ArrayList<LayoutViewModel>,
        position: Int
    ) {
        val targets: ArrayList<Target> = ArrayList()

        continueWatching.assets()?.let { assets->
            for(index : Int in 0 until Math.min(assets.size, KIDS_CONTINUE_WATCH_LIST_SIZE)) {

                // A null entry still produces a Target with null fields, an empty landscape image
                // and zero position and percentage, so it counts towards the row.
                val asset : GetKidsStartPageQuery.Asset? = assets[index]
                // The progress position is multiplied by 1000 and defaults to 0, so a position of
                // 42 becomes 42000 and a missing one stays 0.
                val progress = asset?.progress()

                targets.add(
                    Target(
                        actualType = asset?.type(),
                        videoId = asset?.id(),
                        id = asset?.id(),
                        title = asset?.title(),
                        landscapeImage = asset?.landscape() ?: "",
                        posterImage = asset?.poster(),
                        position = (progress?.position() ?: 0) * 1000,
                        percentage = progress?.percent() ?: 0,
                        listIndex = index,
                        moduleName = continueWatching.title(),
                        moduleIndex = position,
                        screenCategory = TRACKING_SCREEN_CATEGORY,
                        screenName = TRACKING_SCREEN_NAME
                    )
                )
            }

            // The header appears only when the row has a title. The carousel itself falls back to
            // an empty title and starts at item 0.
            if (targets.isNotEmpty()) {
                continueWatching.title()?.let {
                    layoutViewModels.add(KidsCarouselHeader(it))
                }
                layoutViewModels.add(KidsCarousel(AssetUtils.toItems(targets, TargetToItemMapper), continueWatching.title() ?: "", startPosition = 0))
            }
        }
    }

    /**
     * Adapts each Target to a carousel item for AssetUtils.toItems, which here receives a
     * com.annimon.stream Function rather than an RxJava one.
     */
    private object TargetToItemMapper : com.annimon.stream.function.Function<Target, CarouselItem> {
        override fun apply(target : Target) = KidsCarouselContinueTarget.from(target)
    }

    /**
     * Lets through only responses that carry a page. The page's panel list may still be null.
     */
    private object KidsBrowseFilter: Predicate<Response<GetKidsFamilyPageQuery.Data>> {
        override fun test(response: Response<GetKidsFamilyPageQuery.Data>): Boolean
                = response.data()?.page() != null
    }

    private object KidsBrowsePanelsMapper: Function<Response<GetKidsFamilyPageQuery.Data>, List<GetKidsFamilyPageQuery.Panel>?> {
        override fun apply(response: Response<GetKidsFamilyPageQuery.Data>): List<GetKidsFamilyPageQuery.Panel>?
                = response.data()?.page()?.panels()
    }

    private class KidsBrowseSuccessListener(private val callback: CarouselDataCallback.CarouselLoadListener): Consumer<ArrayList<LayoutViewModel>> {
        override fun accept(carousels: ArrayList<LayoutViewModel>) {
            // An empty list, including the default from defaultIfEmpty, is reported as failure
            // rather than as an empty success.
            if (carousels.size == 0) {
                callback.onDataFailure()
            } else {
                callback.onDataSuccess(carousels)
            }
        }
    }

    private class KidsBrowseFailureListener(private val callback: CarouselDataCallback.CarouselLoadListener): Consumer<Throwable> {
        /**
         * Any error from the query or from building the page ends here, and the throwable is not
         * logged.
         */
        override fun accept(t: Throwable?) {
            callback.onDataFailure()
        }
    }

    private object KidsStartFilter: Predicate<Response<GetKidsStartPageQuery.Data>> {
        override fun test(response: Response<GetKidsStartPageQuery.Data>): Boolean
            = (response.data()?.kidsMode() != null && !response.fromCache())
    }

    private object KidsStartKidsModeMapper: Function<Response<GetKidsStartPageQuery.Data>, GetKidsStartPageQuery.KidsMode?> {
        override fun apply(response: Response<GetKidsStartPageQuery.Data>): GetKidsStartPageQuery.KidsMode?
                = response.data()?.kidsMode()
    }

    private class KidsStartSuccessListener(private val callback: CarouselDataCallback.CarouselLoadListener): Consumer<ArrayList<LayoutViewModel>> {
        override fun accept(carousels: ArrayList<LayoutViewModel>) {
            // Follows the same rule as KidsBrowseSuccessListener: an empty list means failure.
            if (carousels.size == 0) {
                callback.onDataFailure()
            } else {
                callback.onDataSuccess(carousels)
            }
        }
    }

    private class KidsStartFailureListener(private val callback: CarouselDataCallback.CarouselLoadListener): Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            callback.onDataFailure()
        }
    }

    companion object {
        /**
         * Passed as the screen category and name to every carousel builder call and every
         * continue-watching Target in this class.
         */
        private const val TRACKING_SCREEN_CATEGORY = "Kids"
        private const val TRACKING_SCREEN_NAME = "Kids"

        /**
         * Compared with each panel's GraphQL __typename. Any other typename is skipped.
         */
        private const val KIDS_ASSET_LIST_PANEL = "AssetList"
        private const val KIDS_EDITORIAL_LIST_PANEL = "EditorialList"
        private const val KIDS_EDITORIAL_ASSET_PANEL = "EditorialAsset"

        /**
         * Upper bound on continue-watching items. With 35 assets, only indices 0 to 19 become
         * targets.
         */
        private const val KIDS_CONTINUE_WATCH_LIST_SIZE = 20
    }
}
