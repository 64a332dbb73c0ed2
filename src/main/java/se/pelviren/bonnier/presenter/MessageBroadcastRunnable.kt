/*
 * Sends service messages as a local broadcast when run; MessagePresenter posts it after a delay.
 */
package se.pelviren.bonnier.presenter

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import se.pelviren.bonnier.model.messages.ServiceMessage
import java.util.ArrayList

internal class MessageBroadcastRunnable (
        private val messages: List<ServiceMessage>,
        private val context: Context
): Runnable {
    override fun run() {
        val localIntent = Intent(MessagePresenter.INTENT_HELLO_BAR)
        // The list is copied into an ArrayList because the parcelable list extra takes that type;
        // receivers read it under INTENT_MESSAGE_LIST.
        localIntent.putParcelableArrayListExtra(MessagePresenter.INTENT_MESSAGE_LIST, ArrayList(messages))
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent)
    }

}
