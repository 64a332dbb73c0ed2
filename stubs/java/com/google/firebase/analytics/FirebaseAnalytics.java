// Stand-in for Firebase Analytics (no Firebase jar is on the build): logs the events, user id and
// user properties it is given to android.util.Log instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    public static final class Event {
        public static final String APP_OPEN = "app_open";
        public static final String CAMPAIGN_DETAILS = "campaign_details";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SOURCE = "source";
        public static final String MEDIUM = "medium";
        public static final String CAMPAIGN = "campaign";
        public static final String TERM = "term";
        public static final String CONTENT = "content";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    /**
     * The context argument is ignored in this stub.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + (params != null ? " " + params : ""));
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }
}
