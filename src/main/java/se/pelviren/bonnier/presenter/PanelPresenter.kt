/*
 * Turns typed panel responses into the view models and Target items that make up a screen's rows.
 * Each prepare method reads one kind of panel and builds its Targets, either inline or through a
 * handle*Viewables method. It then appends an optional header, an optional description and one
 * carousel to the list the caller passes in, and the kids flag picks the kids variants. The
 * favorite builders return a single Target instead of appending. No state is kept between calls,
 * so rows appear in the order the caller invokes the prepare methods. Each Target gets module
 * name, module index and tracking screen data through copy.
 */
package se.pelviren.bonnier.presenter

import android.app.Activity
import se.pelviren.bonnier.R
import se.pelviren.bonnier.sportasset.PanelAsset
import se.pelviren.bonnier.favorites2.AssetFavorite
import se.pelviren.bonnier.favorites2.FavoriteItem
import se.pelviren.bonnier.favorites2.SeriesFavorite
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.util.AssetUtils
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel
import se.pelviren.bonnier.viewmodel.carousel.Carousel
import se.pelviren.bonnier.viewmodel.carousel.CarouselCenterHeader
import se.pelviren.bonnier.viewmodel.carousel.CarouselDescription
import se.pelviren.bonnier.viewmodel.carousel.CarouselHeader
import se.pelviren.bonnier.viewmodel.carousel.CarouselShowcaseViewPager
import se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget
import se.pelviren.bonnier.viewmodel.carousel.CarouselTarget
import se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget
import se.pelviren.bonnier.viewmodel.kids.KidsCarousel
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselHeader
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeDescription
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget

/**
 * Holds no instance state; every member lives in the companion object, so callers reach them
 * through the class name.
 */
class PanelPresenter {
    companion object {
        /**
         * Compared with a when branch, so it needs an exact, case-sensitive match with the
         * favorite's __typename. The viewables handlers compare "Asset" ignoring case.
         */
        private const val FAVORITE_MOVIE = "Asset"
        const val SHOWCASE_PANEL = "ShowCase"
        const val EDITORIAL_ASSET_PANEL = "EditorialAsset"
        const val ASSET_LIST_PANEL = "AssetList"
        const val EDITORIAL_LIST_PANEL = "EditorialList"
        const val CONTINUE_WATCH_PANEL = "ContinueWatchingList"
        const val SIMILARS_LIST_PANEL = "SimilarsList"
        const val FAVORITES_PANEL = "MyList"


        /**
         * Compared ignoring case with each viewable's __typename. A match is read as an asset, and
         * any other typename is cast to the panel's series type.
         */
        const val VIEWABLES_DEFAULT_DATA_TYPE = "Asset"

        /**
         * These three asset types get their target id swapped for their series id in the viewables
         * handlers. A missing series gives "" rather than null.
         */
        private const val VIEWABLES_ASSET_UNSCRIPTED_EPISODE = "unscripted_episode"
        private const val VIEWABLES_ASSET_EPISODE = "episode"
        private const val VIEWABLES_ASSET_SERIES = "unscripted_series"

        /**
         * Adds nothing when the panel, its similars or their assets are null. Each target's
         * listIndex is its position in the similars list.
         */
        fun prepareSimilarsList(panel: PanelAsset.AsSimilarsList?, list: ArrayList<LayoutViewModel>, moduleIndex: Int, isContainingKidsContent: Boolean, trackingScreenName: String?, trackingCategoryName: String?) {
            // All targets are collected before any row is added, so the header always lands
            // directly above its carousel.
            val assetList: ArrayList<Target> = ArrayList()
            panel?.similars()?.assets()?.let {
                for (index in it.indices) {
                    // The match ignores case. Every other typename takes the series branch and is
                    // cast to AsSeries3.
                    if (("Asset").equals(it[index]?.__typename(), true)) {
                        val asset = it[index] as PanelAsset.AsAsset3
                        // The apply receiver is the nullable smallAsset. A null fragment still
                        // adds a Target at that index, with null type, id, title and poster and an
                        // empty landscape URL.
                        asset.fragments().smallAsset().apply {
                            // The same id fills both id positions. Because Target is a data class,
                            // copy returns a new instance with the position and tracking fields
                            // overwritten.
                            assetList.add(Target(
                                    this?.type(),
                                    this?.id(),
                                    this?.id(),
                                    this?.title(),
                                    null,
                                    null,
                                    this?.landscape() ?: "",
                                    this?.poster()).copy(listIndex = index, moduleName = panel.similars()?.title(), moduleIndex = moduleIndex, screenCategory = trackingCategoryName, screenName = trackingScreenName))
                        }
                    } else {
                        val asset = it[index] as PanelAsset.AsSeries3
                        asset.fragments().smallSeriesAsset().apply {
                            assetList.add(Target(
                                    this?.type(),
                                    this?.id(),
                                    this?.id(),
                                    this?.title(),
                                    null,
                                    null,
                                    this?.landscape() ?: "",
                                    this?.poster()).copy(listIndex = index, moduleName = panel.similars()?.title(), moduleIndex = moduleIndex, screenCategory = trackingCategoryName, screenName = trackingScreenName))
                        }
                    }
                }
                // A header is added only when the similars title is non-null. The carousel is
                // always added, even with no targets, and its module name is the fixed text
                // "Similars".
                if (isContainingKidsContent) {
                    panel.similars()?.title()?.let {
                        list.add(KidsCarouselHeader(it))
                    }
                    list.add(KidsCarousel(
                            AssetUtils.toItems(assetList) { KidsCarouselTarget.from(it) },
                            "Similars", 0))
                } else {
                    panel.similars()?.title()?.let {
                        list.add(CarouselCenterHeader(it))
                    }

                    list.add(Carousel(
                            AssetUtils.toItems(assetList) { CarouselTarget.from(it) },
                            "Similars", isWhite = true))
                }
            }
        }

        /**
         * Adds nothing when the asset or its smallAsset is null. Otherwise it builds a one-item
         * carousel whose text comes from the panel, not the asset, and whose listIndex is always 1.
         */
        fun prepareEditorialAssetCarousel(panel: PanelAsset.AsEditorialAsset?, list: ArrayList<LayoutViewModel>, moduleIndex: Int, isContainingKidsContent: Boolean, trackingScreenName: String?, trackingCategoryName: String?) {

            panel?.asset()?.fragments()?.smallAsset()?.apply {
                // The id comes from AssetUtils.getTargetId over the whole fragments object, while
                // the third argument is the smallAsset's own id. Title and subtitle come from the
                // panel, and the cinemascope image goes into ultraforgeImage.
                val target = Target(
                        type(),
                        AssetUtils.getTargetId(panel.asset()?.fragments()),
                        id(),
                        panel.title(),
                        panel.subTitle(),
                        null,
                        landscape() ?: "",
                        poster()).copy(moduleName = panel.title(), ultraforgeImage = cinemascope(), listIndex = 1, screenCategory = trackingCategoryName, screenName = trackingScreenName, moduleIndex = moduleIndex)

                // No header row is added for this panel. The one target carries the panel title
                // itself.
                if (isContainingKidsContent) {
                    list.add(KidsCarousel(
                            AssetUtils.toItems(listOf(target)) { KidsCarouselSingleTarget.from(it) },
                            panel.title() ?: "", 0))

                } else {
                    list.add(Carousel(
                            AssetUtils.toItems(listOf(target)) { CarouselSingleTarget.from(it) },
                            panel.title() ?: "",
                            isWhite = true))
                }
            }
        }

        fun prepareAssetListCarousel(panel: PanelAsset.AsAssetList?, list: ArrayList<LayoutViewModel>, moduleIndex: Int, isContainingKidsContent: Boolean, modulePositionName: String?, trackingScreenName: String?, trackingCategoryName: String?) {

            // A null viewables list adds nothing. An empty one still adds the header and an empty
            // carousel.
            panel?.viewables()?.let {

                val targets = handleAssetListViewables(it, panel.title() ?: "", moduleIndex, trackingScreenName, trackingCategoryName)

                // The kids path always uses the plain kids header and ignores the panel id and
                // modulePositionName.
                if (isContainingKidsContent) {
                    panel.title()?.let {
                        list.add(KidsCarouselHeader(it))
                    }

                    list.add(KidsCarousel(
                            AssetUtils.toItems(targets) { KidsCarouselTarget.from(it) },
                            panel.title() ?: "", 0))
                } else {
                    panel.title()?.let {
                        // id() is read without a null check here. An empty id picks the header
                        // built with two flags. Otherwise the header also gets modulePositionName
                        // and the panel id, and this is the only place modulePositionName is used.
                        if (panel.id().isEmpty())
                            list.add(CarouselHeader(it, true, tv4Text = false))
                        else
                            list.add(CarouselHeader(it, modulePositionName, panel.id(), isWhite = true))
                    }
                    list.add(Carousel(
                            AssetUtils.toItems(targets) { CarouselTarget.from(it) },
                            panel.title() ?: "", isWhite = true))
                }
            }
        }

        fun prepareEditorialLisCarousel(panel: PanelAsset.AsEditorialList?, list: ArrayList<LayoutViewModel>, moduleIndex: Int, isContainingKidsContent: Boolean, trackingScreenName: String?, trackingCategoryName: String?) {

            panel?.viewables()?.let {
                // The rows go in this order: header, then description, then carousel. Only the
                // carousel is unconditional, and a null title or description just drops its row.
                val targets = handleEditorialListViewables(it, panel.title() ?: "", moduleIndex, trackingScreenName, trackingCategoryName)

                // The kids variant swaps every row type for its theme counterpart, while the
                // non-kids variant uses the centered header and plain description.
                if (isContainingKidsContent) {
                    panel.title()?.let {
                        list.add(KidsCarouselThemeHeader(it))
                    }
                    panel.description()?.let {
                        list.add(KidsCarouselThemeDescription(it))
                    }
                    list.add(KidsCarousel(
                            AssetUtils.toItems(targets) { KidsCarouselThemeTarget.from(it) },
                            panel.title() ?: "", 0))
                } else {
                    panel.title()?.let {
                        list.add(CarouselCenterHeader(it))
                    }
                    panel.description()?.let {
                        list.add(CarouselDescription(it))
                    }
                    list.add(Carousel(
                            AssetUtils.toItems(targets) { CarouselThemeTarget.from(it) },
                            panel.title() ?: "", isWhite = true))
                }
            }
        }

        fun prepareShowCaseCarousel(panel: PanelAsset.AsShowCase, list: ArrayList<LayoutViewModel>) {
            // The panel must be non-null here. Null items leave this list empty, but the pager row
            // is still added.
            val showcaseAssets: ArrayList<ShowcaseItemViewModel> = ArrayList()
            panel.items()?.let {
                for (index in it.indices) {
                    it[index]?.fragments()?.showcaseAsset()
                    // Every position yields one entry, even a null item, whose strings fall back
                    // to "". The last argument is the item's position, so entry 0 gets index 0.
                    showcaseAssets.add(ShowcaseItemViewModel(
                            it[index]?.fragments()?.showcaseAsset()?.title() ?: "",
                            it[index]?.fragments()?.showcaseAsset()?.subTitle() ?: "",
                            AssetUtils.getTargetId(it[index]?.fragments()?.showcaseAsset()),
                            it[index]?.fragments()?.showcaseAsset()?.asset()?.type() ?: "",
                            it[index]?.fragments()?.showcaseAsset()?.imageUrl() ?: "",
                            index
                    ))
                }
            }
            // Each call appends exactly one pager row, holding every showcase item in response
            // order.
            list.add(CarouselShowcaseViewPager(showcaseAssets))
        }

        fun prepareFavoriteTarget(panel: PanelAsset.FavoritesItem, moduleIndex: Int, moduleId: Int, moduleTitle: String?, trackingScreenName: String?, trackingCategoryName: String?): Target {

            // The dispatch is case-sensitive. Any typename other than exactly "Asset" is cast to
            // AsSeries2.
            return when (panel.__typename()) {
                FAVORITE_MOVIE -> {
                    prepareFavoriteFilmTarget(panel as PanelAsset.AsAsset2, moduleIndex, moduleId, moduleTitle, trackingScreenName, trackingCategoryName)
                }
                else -> {
                    prepareFavoriteSeriesTarget(panel as PanelAsset.AsSeries2, moduleIndex, moduleId, moduleTitle, trackingScreenName, trackingCategoryName)
                }
            }
        }

        fun prepareFavoriteTarget(favoriteItem: FavoriteItem, moduleIndex: Int, moduleId: Int, moduleTitle: String?, trackingScreenName: String?, trackingCategoryName: String?): Target {
            // This when has no else branch, so it compiles only because FavoriteItem is sealed
            // with these two subtypes. Adding a subtype breaks compilation until a branch for it
            // is added here.
            return when (favoriteItem) {
                is AssetFavorite -> prepareFavoriteFilmTarget(favoriteItem, moduleIndex, moduleId, moduleTitle, trackingScreenName, trackingCategoryName)
                is SeriesFavorite -> prepareFavoriteSeriesTarget(favoriteItem, moduleIndex, moduleId, moduleTitle, trackingScreenName, trackingCategoryName)
            }
        }

        /**
         * listIndex takes moduleId, not a position within a list. The caption joins genre and
         * year, so genre "Drama" and year 2019 give "Drama, 2019", and a null fragment gives
         * "null, null" through string templating.
         */
        private fun prepareFavoriteFilmTarget(panel: PanelAsset.AsAsset2, moduleIndex: Int, moduleId: Int, moduleTitle: String?, trackingScreenName: String?, trackingCategoryName: String?): Target {
            val smallAsset = panel.fragments().smallAsset()
            return Target(
                    type = smallAsset?.type(),
                    id = smallAsset?.id(),
                    videoId = smallAsset?.id(),
                    title = smallAsset?.title(),
                    "",
                    caption = "${smallAsset?.genre()}, ${smallAsset?.year().toString()}",
                    landscapeUrl = smallAsset?.landscape() ?: "",
                    posterImage = smallAsset?.poster()).copy(
                    listIndex = moduleId,
                    moduleName = moduleTitle,
                    moduleIndex = moduleIndex,
                    screenCategory = trackingCategoryName,
                    screenName = trackingScreenName
            )
        }

        /**
         * Builds the same fields as the film builder, but from the smallSeriesAsset fragment,
         * which is fetched again for each field.
         */
        private fun prepareFavoriteSeriesTarget(panel: PanelAsset.AsSeries2, moduleIndex: Int, moduleId: Int, moduleTitle: String?, trackingScreenName: String?, trackingCategoryName: String?): Target {
            return Target(
                    type = panel.fragments().smallSeriesAsset()?.type(),
                    id = panel.fragments().smallSeriesAsset()?.id(),
                    videoId = panel.fragments().smallSeriesAsset()?.id(),
                    title = panel.fragments().smallSeriesAsset()?.title(),
                    "",
                    caption = "${panel.fragments().smallSeriesAsset()?.genre()}, ${panel.fragments().smallSeriesAsset()?.year().toString()}",
                    landscapeUrl = panel.fragments().smallSeriesAsset()?.landscape() ?: "",
                    posterImage = panel.fragments().smallSeriesAsset()?.poster()).copy(
                    listIndex = moduleId,
                    moduleName = moduleTitle,
                    moduleIndex = moduleIndex,
                    screenCategory = trackingCategoryName,
                    screenName = trackingScreenName
            )
        }

        /**
         * Mirrors the panel-based film builder for a stored AssetFavorite, so both paths give the
         * same Target for the same smallAsset data.
         */
        private fun prepareFavoriteFilmTarget(favoriteItem: AssetFavorite, moduleIndex: Int, moduleId: Int, moduleTitle: String?, trackingScreenName: String?, trackingCategoryName: String?): Target {
            return Target(
                    type = favoriteItem.smallAsset?.type(),
                    id = favoriteItem.smallAsset?.id(),
                    videoId = favoriteItem.smallAsset?.id(),
                    title = favoriteItem.smallAsset?.title(),
                    "",
                    caption = "${favoriteItem.smallAsset?.genre()}, ${favoriteItem.smallAsset?.year().toString()}",
                    landscapeUrl = favoriteItem.smallAsset?.landscape() ?: "",
                    posterImage = favoriteItem.smallAsset?.poster()).copy(
                    listIndex = moduleId,
                    moduleName = moduleTitle,
                    moduleIndex = moduleIndex,
                    screenCategory = trackingCategoryName,
                    screenName = trackingScreenName
            )
        }

        /**
         * Series counterpart of the stored-favorite builder. listIndex again takes moduleId, and
         * the caption follows the same "genre, year" rule.
         */
        private fun prepareFavoriteSeriesTarget(favoriteItem: SeriesFavorite, moduleIndex: Int, moduleId: Int, moduleTitle: String?, trackingScreenName: String?, trackingCategoryName: String?): Target {
            return Target(
                    type = favoriteItem.smallSeriesAsset?.type(),
                    id = favoriteItem.smallSeriesAsset?.id(),
                    videoId = favoriteItem.smallSeriesAsset?.id(),
                    title = favoriteItem.smallSeriesAsset?.title(),
                    "",
                    caption = "${favoriteItem.smallSeriesAsset?.genre()}, ${favoriteItem.smallSeriesAsset?.year().toString()}",
                    landscapeUrl = favoriteItem.smallSeriesAsset?.landscape() ?: "",
                    posterImage = favoriteItem.smallSeriesAsset?.poster()).copy(
                    listIndex = moduleId,
                    moduleName = moduleTitle,
                    moduleIndex = moduleIndex,
                    screenCategory = trackingCategoryName,
                    screenName = trackingScreenName
            )
        }

        /**
         * listIndex is the item's index in panelAssets, so it matches the carousel position only
         * while nothing is filtered out.
         */
        fun handleAssetListViewables(panelAssets: List<PanelAsset.AssetViewable>, assetListTitle: String, moduleIndex: Int, trackingScreenName: String?, trackingScreenCategory: String?): List<Target> {

            // One Target per input element, in input order. The loop never skips an element.
            val items: ArrayList<Target> = ArrayList()

            for (i in panelAssets.indices) {
                if (VIEWABLES_DEFAULT_DATA_TYPE.equals(panelAssets[i].__typename(), true)) {
                    val asset = panelAssets[i] as PanelAsset.AsAsset
                    val type = asset.fragments().smallAsset()?.type()
                    var targetId = asset.fragments().smallAsset()?.id()

                    // Episodes and unscripted content are opened through their series
                    when (type) {
                        // Type matching is exact and case-sensitive. For example, type
                        // "unscripted_episode" with series id "s4" gives target id "s4", and with
                        // no series it gives "".
                        VIEWABLES_ASSET_EPISODE, VIEWABLES_ASSET_UNSCRIPTED_EPISODE, VIEWABLES_ASSET_SERIES -> {
                            targetId = asset.fragments().smallAsset()?.series()?.id() ?: ""
                        }
                    }
                    // Both ids carry the redirected value here. The editorial list instead keeps
                    // the asset's own id in id, and the sport list keeps it in videoId.
                    items.add(Target(
                            type = type,
                            id = targetId,
                            videoId = targetId,
                            title = asset.fragments().smallAsset()?.title(),
                            null,
                            null,
                            landscapeUrl = asset.fragments().smallAsset()?.landscape() ?: "",
                            posterImage = asset.fragments().smallAsset()?.poster()).copy(listIndex = i, moduleName = assetListTitle, moduleIndex = moduleIndex, screenCategory = trackingScreenCategory, screenName = trackingScreenName))
                } else {
                    // Any typename other than "Asset" is cast to AsSeries. Series entries keep
                    // their own id in both id fields, with no redirection.
                    val asset = panelAssets[i] as PanelAsset.AsSeries
                    val smallSeriesAsset = asset.fragments().smallSeriesAsset()
                    items.add(Target(
                            type = smallSeriesAsset?.type(),
                            id = smallSeriesAsset?.id(),
                            videoId = smallSeriesAsset?.id(),
                            title = smallSeriesAsset?.title(),
                            null,
                            null,
                            landscapeUrl = smallSeriesAsset?.landscape() ?: "",
                            posterImage = smallSeriesAsset?.poster()).copy(listIndex = i, moduleName = assetListTitle, moduleIndex = moduleIndex, screenCategory = trackingScreenCategory, screenName = trackingScreenName))
                }
            }

            return items
        }

        fun handleEditorialListViewables(panelAssets: List<PanelAsset.ListViewable>, assetListTitle: String, moduleIndex: Int, trackingScreenName: String?, trackingScreenCategory: String?): List<Target> {

            // Walks the list the same way as handleAssetListViewables, but over ListViewable
            // elements cast to AsAsset1 and AsSeries1.
            val items: ArrayList<Target> = ArrayList()

            for (i in panelAssets.indices) {
                if (VIEWABLES_DEFAULT_DATA_TYPE.equals(panelAssets[i].__typename(), true)) {
                    val asset = panelAssets[i] as PanelAsset.AsAsset1
                    val smallAsset = asset.fragments().smallAsset()
                    val type = smallAsset?.type()
                    var targetId = smallAsset?.id()

                    when (type) {
                        VIEWABLES_ASSET_EPISODE, VIEWABLES_ASSET_UNSCRIPTED_EPISODE, VIEWABLES_ASSET_SERIES -> {
                            targetId = smallAsset?.series()?.id() ?: ""
                        }
                    }
                    // Here id stays the asset's own id and only videoId takes the series id.
                    // For episode "e1" in series "s9", that gives id "e1" and videoId "s9".
                    items.add(Target(
                            type = type,
                            id = smallAsset?.id(),
                            videoId = targetId,
                            title = smallAsset?.title(),
                            null,
                            null,
                            landscapeUrl = smallAsset?.landscape() ?: "",
                            posterImage = smallAsset?.poster()).copy(listIndex = i, moduleName = assetListTitle, moduleIndex = moduleIndex, screenCategory = trackingScreenCategory, screenName = trackingScreenName))
                } else {
                    // As in the asset list, series entries use their own id for both fields. Their
                    // title may stay null here.
                    val asset = panelAssets[i] as PanelAsset.AsSeries1
                    val smallSeriesAsset = asset.fragments().smallSeriesAsset()
                    items.add(Target(
                            type = smallSeriesAsset?.type(),
                            id = smallSeriesAsset?.id(),
                            videoId = smallSeriesAsset?.id(),
                            title = smallSeriesAsset?.title(),
                            null,
                            null,
                            landscapeUrl = smallSeriesAsset?.landscape() ?: "",
                            posterImage = smallSeriesAsset?.poster()).copy(listIndex = i, moduleName = assetListTitle, moduleIndex = moduleIndex, screenCategory = trackingScreenCategory, screenName = trackingScreenName))
                }
            }

            return items
        }

        /**
         * The activity is used only to look up two string resources that shape each asset's title.
         */
        fun handleSportEditorialListViewables(activity: Activity, panelAssets: List<PanelAsset.ListViewable>, assetListTitle: String, moduleIndex: Int, trackingScreenName: String?, trackingScreenCategory: String?): List<Target> {

            val items: ArrayList<Target> = ArrayList()

            for (i in panelAssets.indices) {
                if (VIEWABLES_DEFAULT_DATA_TYPE.equals(panelAssets[i].__typename(), true)) {
                    val asset = panelAssets[i] as PanelAsset.AsAsset1
                    val smallAsset = asset.fragments().smallAsset()
                    val type = smallAsset?.type()
                    var targetId = smallAsset?.id()

                    when (type) {
                        VIEWABLES_ASSET_EPISODE, VIEWABLES_ASSET_UNSCRIPTED_EPISODE, VIEWABLES_ASSET_SERIES -> {
                            targetId = smallAsset?.series()?.id() ?: ""
                        }
                    }

                    var title: String = ""
                    // When the list title matches the highlights string, ignoring case, the
                    // asset's plain title is used. Otherwise the title is prefixed with the
                    // episode label and number.
                    if ("${activity.getString(R.string.discovery_highlights_title)}".equals(assetListTitle, true)) {
                        title = smallAsset?.title() ?: ""
                    } else {
                        // With label text L, episode number 3 and title T, this gives "L 3: T". A
                        // null episodeNumber is printed as "null" by the string template.
                        title = "${activity.getString(R.string.cdp_title_episode)} ${smallAsset?.episodeNumber()}: ${smallAsset?.title() ?: ""}"
                    }

                    // id takes the series id for episodes, while videoId keeps the episode's
                    // own id.
                    items.add(Target(
                            type = type,
                            id = targetId,
                            videoId = smallAsset?.id(),
                            title = title,
                            null,
                            null,
                            landscapeUrl = smallAsset?.landscape() ?: "",
                            posterImage = smallAsset?.poster()).copy(listIndex = i, moduleName = assetListTitle, moduleIndex = moduleIndex, screenCategory = trackingScreenCategory, screenName = trackingScreenName))
                } else {
                    // Unlike the other handlers, the series title falls back to "" here instead of
                    // staying null.
                    val asset = panelAssets[i] as PanelAsset.AsSeries1
                    val smallSeriesAsset = asset.fragments().smallSeriesAsset()
                    items.add(Target(
                            type = smallSeriesAsset?.type(),
                            id = smallSeriesAsset?.id(),
                            videoId = smallSeriesAsset?.id(),
                            title = smallSeriesAsset?.title() ?: "",
                            null,
                            null,
                            landscapeUrl = smallSeriesAsset?.landscape() ?: "",
                            posterImage = smallSeriesAsset?.poster()).copy(listIndex = i, moduleName = assetListTitle, moduleIndex = moduleIndex, screenCategory = trackingScreenCategory, screenName = trackingScreenName))
                }
            }

            return items
        }
    }
}
