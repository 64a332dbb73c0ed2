// Stand-in for Firebase JobDispatcher's JobTrigger (not served).
package com.firebase.jobdispatcher;

public class JobTrigger {

    JobTrigger() {
    }

    /** Runs a job between windowStart and windowEnd seconds after it is scheduled. */
    public static final class ExecutionWindowTrigger extends JobTrigger {

        private final int mWindowStart;
        private final int mWindowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            mWindowStart = windowStart;
            mWindowEnd = windowEnd;
        }

        public int getWindowStart() {
            return mWindowStart;
        }

        public int getWindowEnd() {
            return mWindowEnd;
        }
    }
}
