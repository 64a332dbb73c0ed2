/*
 * Relays system network callbacks to the owner: stores the available network and broadcasts an
 * available message with its type, or a lost message without one.
 */
package se.pelviren.bonnier.helpers

import android.net.ConnectivityManager
import android.net.Network

class NetworkAvailabilityCallback(private val owner: CallbackHolder) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        owner.activeNetwork = network
        owner.helper.broadcastNetworkAvailabilityMessage("action_network_available", owner.networkType)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Clears the stored network only if the lost one is that same network.
        if (owner.activeNetwork == network) owner.activeNetwork = null
        owner.helper.broadcastNetworkAvailabilityMessage("action_network_lost", null)
    }
}
