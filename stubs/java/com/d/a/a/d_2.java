// Stand-in for the Youbora analytics library (not served), under the name its callers use: its log.
package com.d.a.a;

import android.util.Log;

public final class d_2 {

    private static final String TAG = "Youbora";

    private d_2() {
    }

    /** Logs a debug message. */
    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
