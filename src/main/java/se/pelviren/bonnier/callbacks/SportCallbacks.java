/*
 * Listener contract that reports a SportData result on success, or a failure that carries no
 * detail.
 */
package se.pelviren.bonnier.callbacks;

import se.pelviren.bonnier.model.sport.SportData;

public interface SportCallbacks {

    interface SportListener {
        void onSportDataSuccess(SportData data);

        void onSportDataFailure();
    }

}
