// Stand-in for Firebase JobDispatcher's GooglePlayDriver (not served), which hands jobs to the Play
// services scheduler. The stand-in runs each job in-process: the service's onStartJob is called on
// the main looper when the trigger window opens, and a recurring job runs again one window later.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayDriver implements Driver {

    private static final String TAG = "GooglePlayDriver";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> mPending = new HashMap<>();

    public GooglePlayDriver(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public synchronized void schedule(final Job job) {
        if (mPending.containsKey(job.getTag())) {
            if (!job.shouldReplaceCurrent()) {
                return;
            }
            cancel(job.getTag());
        }
        post(job, job.getTrigger().getWindowStart());
    }

    private void post(final Job job, int delaySeconds) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (GooglePlayDriver.this) {
                    if (mPending.get(job.getTag()) != this) {
                        return;
                    }
                    if (job.isRecurring()) {
                        // The next run comes one window start later; a window opening at once
                        // recurs at its end instead.
                        int start = job.getTrigger().getWindowStart();
                        post(job, start > 0 ? start : Math.max(1, job.getTrigger().getWindowEnd()));
                    } else {
                        mPending.remove(job.getTag());
                    }
                }
                execute(job);
            }
        };
        mPending.put(job.getTag(), run);
        mHandler.postDelayed(run, delaySeconds * 1000L);
    }

    private void execute(Job job) {
        final JobService service;
        try {
            service = job.getService().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Log.e(TAG, "Cannot create " + job.getService().getName(), e);
            return;
        }
        service.start(mContext, job);
    }

    @Override
    public synchronized void cancel(String tag) {
        Runnable run = mPending.remove(tag);
        if (run != null) {
            mHandler.removeCallbacks(run);
        }
    }

    @Override
    public synchronized void cancelAll() {
        for (Runnable run : mPending.values()) {
            mHandler.removeCallbacks(run);
        }
        mPending.clear();
    }
}
