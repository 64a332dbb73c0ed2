/*
 * Connects caller-supplied receivers to two local broadcast actions and performs the local part of
 * logging out. logout starts the repository logout without looking at its outcome, and then
 * straight away resets the stored login state, sets two pop-over flags back to true and clears the
 * reminders.
 */
package se.pelviren.bonnier.presenter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.account.UserSettings
import se.pelviren.bonnier.arch.reminder.ReminderRepository
import se.pelviren.bonnier.auth.UserAccountRepository
import se.pelviren.bonnier.config.AppConfig

class LogoutPresenter(private val mAccountRepository: UserAccountRepository, private val mAppConfiguration: AppConfig, private val userSettings: UserSettings, private val localBroadcastManager: LocalBroadcastManager, private val reminderRepository: ReminderRepository) {

    companion object {
        val TAG = LogoutPresenter::class.java.simpleName

    }


    fun registerToLogoutConfirmationMessageAfterUserHasLoggedOut(logoutReceiver: BroadcastReceiver) {
        localBroadcastManager.registerReceiver(logoutReceiver, IntentFilter("user_is_logout_message"))
    }

    fun registerToLogoutRequestMessage(logoutReceiver: BroadcastReceiver) {
        localBroadcastManager.registerReceiver(logoutReceiver, IntentFilter("action_logout_user"))
    }

    fun unRegisterToLogoutConfirmationMessageAfterUserHasLoggedOut(logoutReceiver: BroadcastReceiver) {
        // LocalBroadcastManager removes a receiver from every filter it was registered with, so if
        // one receiver listens to both actions, either unregister method drops it from both.
        localBroadcastManager.unregisterReceiver(logoutReceiver)
    }

    fun unRegisterToLogoutRequestMessage(logoutReceiver: BroadcastReceiver) {
        localBroadcastManager.unregisterReceiver(logoutReceiver)
    }


    @SuppressLint("CheckResult")
    fun logout() {

        // Both handlers are empty, so errors are ignored, and the returned subscription is
        // discarded. The local reset below does not wait for this call.
        mAccountRepository.logoutUser().subscribe({}, {})
        // The logout state is stored as a newly constructed LoginTokenStore.
        userSettings.setLogoutState(LoginTokenStore())
        mAppConfiguration.setShowTV4PopOver(true)
        mAppConfiguration.setShowSportPopOver(true)
        reminderRepository.clearAvailableReminders()

    }
}
