/*
 * Builds reminder notifications for sport events and schedules or cancels their delivery through
 * AlarmManager. scheduleNotification builds the full Notification up front, with a tap action that
 * opens ConfigurationActivity on the event's deep link. It packs that Notification, the reminder
 * id and analytics extras into a broadcast intent for NotificationPublisher, which posts the
 * notification when the alarm fires. cancelScheduledNotification rebuilds an equivalent
 * PendingIntent so AlarmManager can find the alarm and drop it. Both public methods do nothing for
 * a null reminder.
 */
package se.pelviren.bonnier.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.activity.ConfigurationActivity;
import se.pelviren.bonnier.database.ReminderEntity;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.util.DeepLinkResolver;
import se.pelviren.bonnier.util.SportEventDetailPageLink;

public class ReminderNotificationScheduler {
    private static final String TAG = "se.pelviren.bonnier.notifications.d";
    /**
     * Shared by every reminder's broadcast PendingIntent; the intent data, not this code, keeps
     * reminders apart.
     */
    private static final int ALARM_MANAGER_REQUEST_CODE = 4444;
    public static final String LAUNCH_FROM_NOTIFICATION = "launch_from_notification";
    public static final String NOTIFICATION_GTM_ID = "notification_gtm_id";
    public static final String NOTIFICATION_GTM_AWAYTEAM = "notification_gtm_awayteam";
    public static final String NOTIFICATION_GTM_HOMETEAM = "notification_gtm_hometeam";
    public static final String NOTIFICATION_GTM_TITLE = "notification_gtm_title";

    private static final String STRING_SLASH = "/";
    /**
     * Wraps the builder so both public methods get a finished Notification to attach to their
     * intents.
     */
    private Notification getReminderNotification(Context context, ReminderEntity reminder) {
        NotificationCompat.Builder builder = createNotificationBuilder(context, reminder);
        return builder.build();
    }

    private NotificationCompat.Builder createNotificationBuilder(Context context, ReminderEntity reminder) {
        // The tap intent carries the event's deep link as data, plus a launch-from-notification
        // flag and analytics extras.
        Intent intent = new Intent(context, ConfigurationActivity.class);

        SportEventDetailPageLink detailPageDeepLinkUrl = new SportEventDetailPageLink(reminder.getVideoId());

        intent.setData(DeepLinkResolver.deepLinkToUri(detailPageDeepLinkUrl));
        intent.putExtra(LAUNCH_FROM_NOTIFICATION, true);
        intent.putExtra(NOTIFICATION_GTM_ID, reminder.getVideoId());
        intent.putExtra(NOTIFICATION_GTM_AWAYTEAM, reminder.getAwayTeam());
        intent.putExtra(NOTIFICATION_GTM_HOMETEAM, reminder.getHomeTeam());
        intent.putExtra(NOTIFICATION_GTM_TITLE, reminder.getTitle());
        // Request code 0 for every reminder; the differing deep-link data keeps each reminder's
        // content intent separate, and FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(context, SportReminderNotificationChannel.INSTANCE.getChannelId())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.cast_ic_notification_small_icon)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(DateTimeUtils.formatToHoursMinutes(reminder.getStartTime()) + " " + reminder.getDescription()))
                .setContentTitle(reminder.getNotificationTitle())
                .setContentIntent(pendingIntent)
                .setContentText(DateTimeUtils.formatToHoursMinutes(reminder.getStartTime()));
        // setColor is applied only from Lollipop upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setColor(ContextCompat.getColor(context, R.color.mora));
        return builder;
    }

    /**
     * Schedule notification to be present at the correct time
     * @param context Context for building the notification
     * @param reminder Reminder for which a notification should be scheduled
     */
    public void scheduleNotification(Context context, ReminderEntity reminder) {
        if (reminder != null) {
            Notification notification = getReminderNotification(context, reminder);
            Intent notificationIntent = new Intent(context, NotificationPublisher.class);
            // NotificationPublisher reads this id back with getStringExtra and parses it into the
            // notification id.
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, reminder.getId());
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
            // These analytics extras repeat the ones on the tap intent, so NotificationPublisher
            // reads them directly for its reminder-received event.
            notificationIntent.putExtra(NOTIFICATION_GTM_ID, reminder.getVideoId());
            notificationIntent.putExtra(NOTIFICATION_GTM_AWAYTEAM, reminder.getAwayTeam());
            notificationIntent.putExtra(NOTIFICATION_GTM_HOMETEAM, reminder.getHomeTeam());
            // The request code is fixed; the event's link as data gives each reminder its own
            // PendingIntent. Setting a reminder again replaces the alarm already set for it.
            notificationIntent.setData(DeepLinkResolver.deepLinkToUri(new SportEventDetailPageLink(reminder.getVideoId())));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_MANAGER_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP treats this as wall-clock epoch milliseconds and wakes the device; a time
            // already in the past fires the alarm right away.
            long at = reminder.getReminderTime();

            if (alarmManager != null) {
                // From Marshmallow, setExactAndAllowWhileIdle fires on time even in Doze; Lollipop
                // uses setExact; older versions use set, which the system may deliver late from
                // KitKat onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, at, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, at, pendingIntent);
                }
            }
        }
    }

    /**
     * Cancel the scheduled notification for the given reminder.
     * @param context Context for building the notification
     * @param reminder Reminder for which a notification should be canceled
     */
    public void cancelScheduledNotification(Context context, ReminderEntity reminder) {
        if (reminder != null) {
            Notification notification = getReminderNotification(context, reminder);
            Intent notificationIntent = new Intent(context, NotificationPublisher.class);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, reminder.getId());
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
            // Must match the PendingIntent from scheduleNotification in component, data and
            // request code, because cancel matches on those and ignores extras.
            notificationIntent.setData(DeepLinkResolver.deepLinkToUri(new SportEventDetailPageLink(reminder.getVideoId())));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_MANAGER_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // Removes only the pending alarm; a notification that has already been posted
                // stays in the shade.
                alarmManager.cancel(pendingIntent);
            }
        }
    }
}
