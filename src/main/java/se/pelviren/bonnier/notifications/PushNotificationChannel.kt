package se.pelviren.bonnier.notifications

import android.app.NotificationManager
import se.pelviren.bonnier.R

/**
 * Channel for all normal push notifications.
 */
object PushNotificationChannel : NotificationChannelConfig(
    channelId = "se_pelviren_bonnier_push_notifications",
    nameResource = R.string.notification_channel_push_notifications_name,
    importance = NotificationManager.IMPORTANCE_DEFAULT
)
