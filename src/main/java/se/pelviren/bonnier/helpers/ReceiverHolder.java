package se.pelviren.bonnier.helpers;

/**
 * What NetworkBroadcastReceiver needs from its owner.
 */
public interface ReceiverHolder {

    ConnectivityHelper getHelper();

    /**
     * "wifi" or "cellular" for the connected network, otherwise null.
     */
    String getNetworkType();

    boolean isNetworkConnected();
}
