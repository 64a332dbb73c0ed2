/*
 * Posts a reminder notification when an alarm set by ReminderNotificationScheduler fires, using
 * the Notification and id carried as intent extras, then sends a reminder-received analytics event
 * built from the video id and team extras.
 */
package se.pelviren.bonnier.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import se.pelviren.bonnier.analytics.VideoDescription;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.util.GtmAnalytics;

public class NotificationPublisher extends BroadcastReceiver {

    public static final String NOTIFICATION = "notification";
    public static final String NOTIFICATION_ID = "notification_id";

    public NotificationPublisher() {
    }

    /**
     * Receives notification request and publish it to notification manager
     * @param intent  Notification should be set as extra of this intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        String notificationIdStr = intent.getStringExtra(NOTIFICATION_ID);

        if (notificationManager != null) {
            // The id extra is read as a string and parsed here; a missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException.
            int notificationId = Integer.valueOf(notificationIdStr);
            notificationManager.notify(notificationId, notification);
            // The analytics event is sent only after the notification is posted, and only when the
            // manager was obtained.
            String videoId = intent.getStringExtra(ReminderNotificationScheduler.NOTIFICATION_GTM_ID);
            String awayTeam = intent.getStringExtra(ReminderNotificationScheduler.NOTIFICATION_GTM_AWAYTEAM);
            String homeTeam = intent.getStringExtra(ReminderNotificationScheduler.NOTIFICATION_GTM_HOMETEAM);
            GtmAnalytics.sendEventReminderReceived(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createReminderVideoDescription(videoId, awayTeam, homeTeam));
        }
    }
}
