// Stand-in for the Youbora analytics library (not served), under the name its callers use: a timer
// that calls its listener every interval on the main looper with the ms passed since the last call.
package com.d.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class c_2 {

    public interface Listener {
        void onTick(long deltaMs);
    }

    private final Listener mListener;
    private final long mIntervalMs;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            long delta = now - mLastTick;
            mLastTick = now;
            mHandler.postDelayed(this, mIntervalMs);
            mListener.onTick(delta);
        }
    };

    public c_2(Listener listener, long intervalMs) {
        mListener = listener;
        mIntervalMs = intervalMs;
    }

    /** Starts the timer; a running timer goes on unchanged. */
    public void a() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mLastTick = SystemClock.elapsedRealtime();
        mHandler.postDelayed(mTick, mIntervalMs);
    }

    /** Stops the timer. */
    public void b() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }
}
