/*
 * Declares a presenter that lists, deletes and marks continue-watching entries, with callbacks for
 * the list load and for marking a list as seen. Deleting and marking a single asset as seen take
 * no callback, so their outcome is not reported through this contract.
 */
package se.pelviren.bonnier.callbacks

import android.content.Context
import se.pelviren.bonnier.model.Target

interface ContinueWatchContract {

    interface ContinueWatchPresenter {
        fun fetchContinueWatchList(limit: Int, callback: ContinueWatchCallback)
        fun deleteFromContinueWatchList(context: Context, token: String?, ids: List<String>)
        fun markListAsSeen(bearerToken: String, targetIds: List<String>,callback: MarkAsSeenCallback)
        fun markAssetAsSeen(token: String, id: String, context: Context)
        fun cancelMarkAsSeen()
        fun cancelFetchList()
    }

    interface ContinueWatchCallback {
        fun onContinueWatchListSuccess(list: List<Target>)
        fun onContinueWatchListFailure()
    }

    interface MarkAsSeenCallback {
        fun onMarkAsSeenSuccess()
        fun onMarkAsSeenFailure()
    }
}
