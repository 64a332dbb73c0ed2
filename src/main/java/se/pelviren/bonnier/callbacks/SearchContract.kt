/*
 * Pairs a search presenter with a callback that separates results, an empty result and failure,
 * and can be told to show a loader.
 */
package se.pelviren.bonnier.callbacks

import se.pelviren.bonnier.model.Target

interface SearchContract {

    interface SearchCallback {
        fun onSearchResult(result: List<Target>)
        fun onEmptySearchResult()
        fun onSearchFailure()
        fun showLoader()
    }

    interface SearchPresenter {

        fun search(query: String, callback: SearchCallback)
        fun cancelSearchCall()
        fun clearSearch()
    }
}
