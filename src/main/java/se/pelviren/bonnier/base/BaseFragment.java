/*
 * Gives subclasses helpers to listen for connectivity broadcasts through LocalBroadcastManager, so
 * only intents sent within this app's process reach the receiver. Pass the same receiver instance
 * to the unregister helper that was given to the register helper.
 */
package se.pelviren.bonnier.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Common parent fragment for all Pelviren Fragments.
 */
public abstract class BaseFragment extends Fragment {

    protected void registerToConnectivityChanges(Context ctx, BroadcastReceiver broadcastReceiver) {
        // LocalBroadcastManager delivers only intents sent through it, so the two Wi-Fi actions
        // arrive only if app code re-sends them locally. A receiver should check getAction to tell
        // the three actions apart.
        IntentFilter intentFilter = new IntentFilter("action_network_connectivity_changed");
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // register the receiver for local connectivity change broadcasts
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(ctx);
        lbm.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Unregistering removes the receiver from every filter it was registered with.
     */
    protected void unRegisterToConnectivityChanges(Context ctx, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(ctx);
        lbm.unregisterReceiver(broadcastReceiver);
    }
}
