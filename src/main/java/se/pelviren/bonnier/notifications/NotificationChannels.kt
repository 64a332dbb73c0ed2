/*
 * Registers the push and sport-reminder channel configs with the system NotificationManager on
 * Oreo and above, logging each channel id. Nothing happens on older versions or when the manager
 * is unavailable.
 */
@file:JvmName("NotificationChannels")

package se.pelviren.bonnier.notifications

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import timber.log.Timber

/**
 * Creates the notification channels that the app can use on Oreo and above.
 */
fun initNotificationChannels(app: Application) {
    // NotificationChannel exists only from Oreo onward, so older devices return before it is
    // touched.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

    val notificationChannels = listOf<NotificationChannelConfig>(
        PushNotificationChannel,
        SportReminderNotificationChannel
    )

    val notificationManager = app.getSystemService(NotificationManager::class.java)
    notificationManager?.run {
        notificationChannels
                .forEach { channelConfig ->
                    createNotificationChannel(channelConfig.toNotificationChannel(app))
                    Timber.d("Created new notification channel: ${channelConfig.channelId}")
                }
    }
}
