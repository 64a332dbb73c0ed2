/*
 * Static logging helpers gated by the enabled flag, which stays false until something sets it;
 * when it is false, every method returns without doing anything.
 */
package se.b17g.player.util;

import android.os.Looper;
import android.util.Log;

public final class DebugLog {
    public static boolean enabled;

    public static void error(String className, String message, Throwable tr) {
        if (enabled) {
            // The tag gains "-UI" when the call comes from the main looper's thread, which tells
            // errors from the UI thread apart from the rest.
            String thread = (Looper.myLooper() == Looper.getMainLooper() ? "-UI" : "");

            Log.e("SaltyLog" + thread + "-" + className, message, tr);
        }
    }

    public static void debug(String message) {
        if (enabled) {
            String thread = (Looper.myLooper() == Looper.getMainLooper() ? "-UI" : "") + "-" + Thread.currentThread().getId();

            new StringBuilder("SaltyLog").append(thread).append("-").append(message);
        }
    }

    public static void debugSimple(String message) {
        if (enabled) {
            String thread = (Looper.myLooper() == Looper.getMainLooper() ? "-UI" : "");

            new StringBuilder("SaltyLog").append(thread).append("-").append(message);
        }
    }
}
