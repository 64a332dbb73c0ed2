package se.pelviren.bonnier.notifications

import android.app.NotificationManager
import se.pelviren.bonnier.R

/**
 * Channel for reminders about upcoming sport events.
 */
object SportReminderNotificationChannel : NotificationChannelConfig(
    channelId = "se_pelviren_bonnier_sport_reminder",
    nameResource = R.string.notification_channel_sport_reminder_name,
    importance = NotificationManager.IMPORTANCE_DEFAULT
)
