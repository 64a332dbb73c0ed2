/*
 * Listener contract that delivers loaded asset detail data as a Target, or a close request.
 */
package se.pelviren.bonnier.callbacks;

import se.pelviren.bonnier.model.Target;

public interface AssetDetailCallbacks {
    interface AssetDetailListener {
        void onAssetDetailDataSuccess(Target data);

        void onClose();
    }
}
