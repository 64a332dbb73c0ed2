// Stand-in for the Urban Airship SDK (not served): the process-wide airship instance with its push
// manager.
package com.urbanairship;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship sShared;

    private final PushManager mPushManager = new PushManager();

    UAirship() {
    }

    public static synchronized UAirship shared() {
        if (sShared == null) {
            sShared = new UAirship();
        }
        return sShared;
    }

    public PushManager getPushManager() {
        return mPushManager;
    }
}
