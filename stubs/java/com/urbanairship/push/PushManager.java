// Stand-in for the Urban Airship push manager (not served): keeps the user-notifications flag.
package com.urbanairship.push;

public class PushManager {

    private volatile boolean mUserNotificationsEnabled;

    public PushManager() {
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        mUserNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return mUserNotificationsEnabled;
    }
}
