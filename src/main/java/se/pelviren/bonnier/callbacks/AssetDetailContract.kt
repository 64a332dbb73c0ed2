/*
 * Pairs a presenter that loads a Target by an id that may be null, and can cancel that load, with
 * a callback reporting success or failure.
 */
package se.pelviren.bonnier.callbacks

import se.pelviren.bonnier.model.Target

interface AssetDetailContract {

    interface AssetDetailPresenter {
        fun getAssetDetail(id: String?, callback: AssetDetailCallback)
        fun cancelGettingAssetDetail()
    }

    interface AssetDetailCallback {
        fun onAssetDetailDataSuccess(target: Target)
        fun onAssetDetailDataFailure()
    }
}
