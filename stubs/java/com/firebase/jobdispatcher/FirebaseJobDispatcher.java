// Stand-in for Firebase JobDispatcher (not served). Its shrunk callers use the names a(Job) and a()
// for the scheduling and cancel-everything calls, so the stand-in keeps those names.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    public static final int CANCEL_RESULT_SUCCESS = 0;

    private final Driver mDriver;

    public FirebaseJobDispatcher(Driver driver) {
        mDriver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job with the driver. */
    public void a(Job job) {
        mDriver.schedule(job);
    }

    /** Cancels the pending run of the job with this tag. */
    public int cancel(String tag) {
        mDriver.cancel(tag);
        return CANCEL_RESULT_SUCCESS;
    }

    /** Cancels every pending run. */
    public int a() {
        mDriver.cancelAll();
        return CANCEL_RESULT_SUCCESS;
    }
}
