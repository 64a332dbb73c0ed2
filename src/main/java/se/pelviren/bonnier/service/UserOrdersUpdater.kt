package se.pelviren.bonnier.service

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.presenter.UserOrdersPresenter

/**
 * Fetches the user's orders again (UserOrdersPresenter stores the product groups in the user
 * settings) and then tells the screens through a local "update_user_orders" broadcast that carries
 * the "user_orders_success" extra. A failed fetch is only logged and nothing is broadcast.
 */
class UserOrdersUpdater {

    /**
     * A null context, e.g. from a detached fragment, does nothing.
     */
    fun update(context: Context?) {
        if (context == null) return
        val application = PelvirenApplication.getInstance()
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        UserOrdersPresenter(
            application.accountRepository,
            application.appConfiguration,
            application.userSettings,
            broadcastManager,
            application.reminderRepository
        ).getUserOrders()
            .subscribe({
                val intent = Intent(ACTION_UPDATE_USER_ORDERS)
                intent.putExtra(EXTRA_USER_ORDERS_SUCCESS, true)
                broadcastManager.sendBroadcast(intent)
            }, { error ->
                Log.e(TAG, "Failed to update the user orders", error)
            })
    }

    companion object {
        private val TAG = UserOrdersUpdater::class.java.simpleName
        private const val ACTION_UPDATE_USER_ORDERS = "update_user_orders"
        private const val EXTRA_USER_ORDERS_SUCCESS = "user_orders_success"
    }
}
