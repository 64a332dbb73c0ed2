/*
 * Two no-argument callbacks, one to start a user region lookup and one to signal it; neither
 * carries data.
 */
package se.pelviren.bonnier.callbacks;

public interface RegionCallbacks {

    interface RegionListener {
        void onUserRegion();
    }

    interface RegionFinder {
        void findUserRegion();
    }
}
