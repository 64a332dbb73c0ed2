// Stand-in for the R class of the Cast framework library (not served). The expanded controller's
// toolbar id is merged with the app's own "toolbar" id, as resource merging does.
package com.google.android.gms.cast.framework;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int toolbar = se.pelviren.bonnier.R.id.toolbar;

        private id() {
        }
    }
}
