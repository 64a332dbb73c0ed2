/*
 * Fetches a browse page by id with a panel limit, network first, and turns its panels into a flat
 * list of layout view models for the screen. Each panel is dispatched on its GraphQL typename to a
 * PanelPresenter helper that appends items to a shared list, together with a position number and
 * tracking names. The page id doubles as the tracking screen name and is mapped to a tracking
 * category. An empty result, whether from a missing page or from panels that produced no items, is
 * reported as a failure; the current subscription is kept so cancelGettingBrowsePage can dispose
 * it.
 */
package se.pelviren.bonnier.presenter

import android.text.TextUtils
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.disposables.Disposables
import se.pelviren.bonnier.browse.BrowseContract
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites.GetBrowsePageQuery
import se.pelviren.bonnier.favorites.GetBrowsePageQuery.Panel
import se.pelviren.bonnier.sportasset.PanelAsset.AsAssetList
import se.pelviren.bonnier.sportasset.PanelAsset.AsEditorialAsset
import se.pelviren.bonnier.sportasset.PanelAsset.AsEditorialList
import se.pelviren.bonnier.viewmodel.LayoutViewModel

/**
 * Fetches a browse page and matches the response to the right view.
 */
class BrowsePagePresenter : BrowseContract.BrowseFetcher {
    /**
     * Starts disposed so cancelling before the first fetch is harmless; each fetch overwrites it.
     */
    private var mBrowsePageDisposable = Disposables.disposed()

    override fun getBrowsePage(apolloClient: ApolloClient, pageId: String, showMoreText: String, limit: Int, callback: BrowseContract.BrowseCallback) {
        val browsePageQuery = GetBrowsePageQuery.builder()
        val browsePageCall = apolloClient.query(browsePageQuery.id(pageId).limit(limit).build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        val browsePageObservable = Rx2Apollo.from(browsePageCall)

        mBrowsePageDisposable = browsePageObservable
                .defaultScheduling()
                .filter { response -> response.data()?.page() != null }
                .map { response -> response.data()?.page()?.panels() }
                .map {
                    prepareBrowsePage(it, showMoreText, pageId, matchPageAliasToScreenCategory(pageId))
                }
                .defaultIfEmpty(ArrayList())
                .subscribe(
                        {
                            // An empty list stands for both a missing page and a page whose panels
                            // produced no items.
                            if (it.size == 0) {
                                callback.onDataFailure()
                            } else {
                                callback.onDataSuccess(it)
                            }
                        },
                        {
                            // Errors, including exceptions thrown inside the map steps, end here.
                            callback.onDataFailure()
                        })
    }

    override fun cancelGettingBrowsePage() {
        mBrowsePageDisposable.dispose()
    }

    /**
     * Case-insensitive match, so "Movies" gives "Film"; any unlisted or empty id gives "".
     */
    private fun matchPageAliasToScreenCategory(pageId: String): String {
        if (TextUtils.isEmpty(pageId)) {
            return ""
        }

        if (pageId.equals("programs", ignoreCase = true)) {
            return "TV-program"
        }

        if (pageId.equals("series", ignoreCase = true)) {
            return "Series"
        }

        if (pageId.equals("movies", ignoreCase = true)) {
            return "Film"
        }

        if (pageId.equals("kids", ignoreCase = true)) {
            return "Family & Kids"
        }

        return ""
    }

    private fun prepareBrowsePage(page: List<Panel>?, showMoreText: String, trackingScreenName: String, trackingScreenCategory: String): ArrayList<LayoutViewModel> {
        val browseItems: ArrayList<LayoutViewModel> = ArrayList()
        var panelId = 1

        // A null panel list throws here, and inside map that surfaces as an error that goes to
        // onDataFailure.
        for (panel in page!!) {
            // Panels with any other typename add nothing to the list.
            when (panel.__typename()) {
                "EditorialList" -> PanelPresenter.prepareEditorialLisCarousel(panel.fragments().panelAsset() as AsEditorialList, browseItems, panelId, false, trackingScreenName, trackingScreenCategory)

                "AssetList" -> PanelPresenter.prepareAssetListCarousel(panel.fragments().panelAsset() as AsAssetList?, browseItems, panelId, isContainingKidsContent = false, modulePositionName = showMoreText, trackingScreenName = trackingScreenName, trackingCategoryName = trackingScreenCategory)

                "EditorialAsset" -> PanelPresenter.prepareEditorialAssetCarousel(panel.fragments().panelAsset() as AsEditorialAsset, browseItems, panelId, false, trackingScreenName, trackingScreenCategory)

            }
            // Incremented for every panel, including skipped ones, so the number tracks panel
            // position: the third panel gets 3 even if the second added nothing.
            panelId++
        }

        return browseItems
    }
}
