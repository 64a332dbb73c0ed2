/*
 * Answers every broadcast by checking the holder's current connectivity, ignoring the intent, then
 * sends an available message with the network type or a lost message with none.
 */
package se.pelviren.bonnier.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkBroadcastReceiver(private val holder: ReceiverHolder) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (holder.isNetworkConnected())
            holder.helper.broadcastNetworkAvailabilityMessage("action_network_available", holder.networkType)
        else
            holder.helper.broadcastNetworkAvailabilityMessage("action_network_lost", null)
    }
}
