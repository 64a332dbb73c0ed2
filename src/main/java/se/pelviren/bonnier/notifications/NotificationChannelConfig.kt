package se.pelviren.bonnier.notifications

import android.annotation.TargetApi
import android.app.Application
import android.app.NotificationChannel
import android.os.Build
import android.support.annotation.StringRes

/**
 * Config for a notification channel, containing the channel id, as well as names and descriptions
 * to be used whenever this notification channel is created.
 */
sealed class NotificationChannelConfig(
    val channelId: String,
    @StringRes val nameResource: Int,
    val importance: Int,
    @StringRes val descriptionResource: Int? = null
) {
    /**
     * Converts this notification channel config to an actual [NotificationChannel] with the
     * name and description filled in using the given [app].
     *
     * Only valid for Android Oreo (ApiLevel 26) and above.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun toNotificationChannel(app: Application): NotificationChannel {
        // Name and description are read from resources when the channel is built. The description
        // is set only when a resource was given; otherwise the channel has none.
        return NotificationChannel(
            channelId,
            app.getString(nameResource),
            importance
        ).also { channel ->
            descriptionResource?.let { description ->
                channel.description = app.getString(description)
            }
        }
    }
}
