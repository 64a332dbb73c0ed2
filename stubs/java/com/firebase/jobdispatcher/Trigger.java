// Stand-in for Firebase JobDispatcher's Trigger factory (not served).
package com.firebase.jobdispatcher;

public final class Trigger {

    private Trigger() {
    }

    /** A window in seconds from scheduling; start must not be after end. */
    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
        }
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
