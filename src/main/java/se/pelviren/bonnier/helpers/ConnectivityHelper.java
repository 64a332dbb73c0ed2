/*
 * Wraps the system ConnectivityManager to report whether the device is connected, and over Wi-Fi
 * or cellular. It implements both holder interfaces so that the listener created in
 * listenToNetworkChanges can reach it: a default-network callback from Nougat, or a broadcast
 * receiver on older versions. Through getHelper, that listener gets this helper back, which can
 * send the local status broadcast. Every status query reads the active NetworkInfo afresh.
 * mActiveNetwork is the only state kept between calls, and it is read and written only through the
 * CallbackHolder accessors.
 */
package se.pelviren.bonnier.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Answers connectivity questions and, once listenToNetworkChanges has run, tells the app about
 * every change through a local "action_network_connectivity_changed" broadcast. Its
 * "network_connectivity_status" extra is "action_network_available" or "action_network_lost".
 */
public final class ConnectivityHelper implements CallbackHolder, ReceiverHolder {

    /**
     * Receivers must match these action and extra strings exactly.
     */
    private static final String ACTION_NETWORK_CONNECTIVITY_CHANGED = "action_network_connectivity_changed";
    private static final String EXTRA_NETWORK_CONNECTIVITY_STATUS = "network_connectivity_status";
    /**
     * Carries the networkType argument as given, which may be null.
     */
    private static final String EXTRA_NETWORK_TYPE = "network_type";
    private static final String NETWORK_TYPE_WIFI = "wifi";
    private static final String NETWORK_TYPE_CELLULAR = "cellular";

    private final Context mContext;
    private final ConnectivityManager mConnectivityManager;
    private Network mActiveNetwork;

    public ConnectivityHelper(Context context) {
        // Keeps only the application context, so a helper that outlives a screen does not hold
        // that screen's Context.
        mContext = context.getApplicationContext();
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * From Nougat the default network is followed with a callback; older versions listen to the
     * connectivity broadcast.
     */
    @SuppressWarnings("deprecation")
    public void listenToNetworkChanges() {
        // Call this once: each call registers another listener, and this class never removes one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mConnectivityManager.registerDefaultNetworkCallback(new NetworkAvailabilityCallback(this));
        } else {
            mContext.registerReceiver(new NetworkBroadcastReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void broadcastNetworkAvailabilityMessage(String message, String networkType) {
        Intent intent = new Intent(ACTION_NETWORK_CONNECTIVITY_CHANGED);
        intent.putExtra(EXTRA_NETWORK_CONNECTIVITY_STATUS, message);
        intent.putExtra(EXTRA_NETWORK_TYPE, networkType);
        // A local broadcast reaches only receivers in this app's process.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // With no default network, getActiveNetworkInfo gives null, and this returns false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isWifiConnected() {
        return isConnectedWith(ConnectivityManager.TYPE_WIFI);
    }

    public boolean isCellularConnected() {
        return isConnectedWith(ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Whether the Wi-Fi radio is on, connected or not.
     */
    public boolean isWifiEnabled() {
        // The Wi-Fi service is looked up on every call; a null manager counts as disabled.
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    @Override
    public Network getActiveNetwork() {
        return mActiveNetwork;
    }

    @Override
    public void setActiveNetwork(Network network) {
        mActiveNetwork = network;
    }

    @Override
    public ConnectivityHelper getHelper() {
        return this;
    }

    @Override
    public String getNetworkType() {
        // Wi-Fi is checked first. Both checks look only at the one active network, so for another
        // type, such as Ethernet, both are false and the result is null.
        if (isWifiConnected()) {
            return NETWORK_TYPE_WIFI;
        } else if (isCellularConnected()) {
            return NETWORK_TYPE_CELLULAR;
        }
        return null;
    }

    private boolean isConnectedWith(int type) {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // Only the active network is compared, so a connected network that is not the active one
        // gives false.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == type;
    }

    @SuppressWarnings("deprecation")
    private NetworkInfo getActiveNetworkInfo() {
        return mConnectivityManager.getActiveNetworkInfo();
    }
}
