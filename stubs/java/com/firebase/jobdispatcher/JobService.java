// Stand-in for Firebase JobDispatcher's JobService (not served). The stand-in driver creates the
// service in-process, gives it the application as its base context, and calls onStartJob on the
// main looper; the service is destroyed once the job reports it has finished.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    private boolean mRunning;

    /** Returns whether work is still going on; if so, jobFinished must be called when it ends. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns whether the job should be retried. */
    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (mRunning) {
            mRunning = false;
            onDestroy();
        }
    }

    final void start(Context context, JobParameters job) {
        attachBaseContext(context);
        onCreate();
        mRunning = true;
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
