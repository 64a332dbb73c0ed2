package se.pelviren.bonnier.helpers;

import android.net.Network;

/**
 * What NetworkAvailabilityCallback needs from its owner.
 */
public interface CallbackHolder {

    Network getActiveNetwork();

    void setActiveNetwork(Network network);

    ConnectivityHelper getHelper();

    /**
     * "wifi" or "cellular" for the connected network, otherwise null.
     */
    String getNetworkType();
}
