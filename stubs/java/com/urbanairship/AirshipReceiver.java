// Stand-in for the Urban Airship AirshipReceiver (not served): turns the SDK's opened-notification
// broadcast into onNotificationOpened with the pushed message.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.push.PushMessage;

public abstract class AirshipReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other SDK broadcasts, such as push received or dismissed, are dropped here.
        if (intent == null || !ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Bundle pushBundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
        NotificationInfo info = new NotificationInfo(new PushMessage(pushBundle),
                intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1));
        // The result is ignored here; the SDK launches the launcher activity when false is
        // returned.
        onNotificationOpened(context, info);
    }

    /** Returns whether the open was handled here; the default handles nothing. */
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    public static class NotificationInfo {

        private final PushMessage mMessage;
        private final int mNotificationId;

        public NotificationInfo(PushMessage message, int notificationId) {
            mMessage = message;
            mNotificationId = notificationId;
        }

        public PushMessage getMessage() {
            return mMessage;
        }

        public int getNotificationId() {
            return mNotificationId;
        }
    }
}
