/*
 * Fetches a theme page through Apollo, cache first, and turns its panel into title and item rows
 * for a callback. getThemePage builds the query and applies the shared scheduling. It then drops
 * responses without a panel and maps the panel through createThemeList. A stream that ends without
 * a list emits an empty list, which ThemeListSuccessConsumer reports as a failure. A single
 * disposable ties the running request to cancelGettingThemePage, and each new call to getThemePage
 * overwrites it.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import se.pelviren.bonnier.browse.ThemeContract.ThemeCallback
import se.pelviren.bonnier.favorites.GetThemePageQuery
import se.pelviren.bonnier.sportasset.PanelAsset
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.viewmodel.ListTarget
import se.pelviren.bonnier.viewmodel.f.ListTitle
import se.pelviren.bonnier.viewmodel.f.ThemeListItem

class ThemePagePresenter {

    private var mThemePageDisposable: Disposable

    init {
        // Starts as an already-disposed handle, so cancelGettingThemePage can be called before any
        // fetch without a lateinit or null check.
        this.mThemePageDisposable = Disposables.disposed()
    }

    fun getThemePage(id: String, apolloClient: ApolloClient, callback: ThemeCallback) {
        val themeMenuQuery = GetThemePageQuery.builder().id(id).limit(NUMBER_OF_ASSETS_LIMIT).build()
        // CACHE_FIRST answers from the Apollo cache when it holds this query, and goes to the
        // network only otherwise.
        val themeMenuCall = apolloClient.query(themeMenuQuery).responseFetcher(ApolloResponseFetchers.CACHE_FIRST)

        val observable = Rx2Apollo.from(themeMenuCall)

        // Responses without data or panel are dropped by the filter, so the `!!` below never sees
        // null; such a response ends as an empty list, which the success consumer reports as failure.
        mThemePageDisposable = observable
                .defaultScheduling()
                .filter(PanelPresentPredicate)
                .map(PanelExtractor)
                .map { panel -> createThemeList(panel!!) }
                .defaultIfEmpty(ArrayList())
                .subscribe(ThemeListSuccessConsumer(callback), ThemeListErrorConsumer(callback))
    }

    fun cancelGettingThemePage() {
        mThemePageDisposable.dispose()
    }

    private fun createThemeList(panel: GetThemePageQuery.Panel): List<ThemeListItem> {
        val list = mutableListOf<ThemeListItem>()

        // Only the AsAssetList variant carries a title and viewables. Any other variant gives a
        // list that holds just one title row with an empty title.
        val assetList = panel.fragments().panelAsset() as? PanelAsset.AsAssetList
        val title = assetList?.title() ?: ""

        list.add(ThemeListItem(ListTitle(title), ThemeListItem.ThemeItemViewType.TITLE))

        val viewables = assetList?.viewables()

        if (viewables != null) {
            // Each target the helper returns becomes one ITEM row after the title row. A null id,
            // title or type is replaced by an empty string.
            val listOfTargets = PanelPresenter.handleAssetListViewables(viewables,
                    assetList?.title() ?: "",
                    1,
                    "",
                    "")
            for (i in 0 until listOfTargets.size) {

                val id = listOfTargets[i].id ?: ""
                val targetTitle = listOfTargets[i].title ?: ""
                val type = listOfTargets[i].type ?: ""
                val posterImage = listOfTargets[i].posterImage
                // The description reuses the target's title, and unlike targetTitle it can stay
                // null.
                val description = listOfTargets[i].title

                val listTarget = ListTarget(id, targetTitle, type, posterImage, description)
                list.add(ThemeListItem(listTarget, ThemeListItem.ThemeItemViewType.ITEM))
            }
        }
        return list
    }

    companion object {
        /**
         * Upper bound on the number of assets requested for one theme page, sent as the query's
         * limit.
         */
        private const val NUMBER_OF_ASSETS_LIMIT = 300
    }
}
