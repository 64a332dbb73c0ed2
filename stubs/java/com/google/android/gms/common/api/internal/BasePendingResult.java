// Stand-in for the Play services BasePendingResult (play-services-basement is not on the build):
// the result is handed to the callback on the main looper, once.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private R mResult;
    private ResultCallback<? super R> mCallback;
    private boolean mDelivered;
    private final Runnable mTimeout = () -> setResult(createFailedResult(Status.RESULT_TIMEOUT));

    /** Builds the result handed to the callback when none came in time. */
    protected abstract R createFailedResult(Status status);

    /** Completes this pending result; only the first result counts. */
    public final synchronized void setResult(R result) {
        if (mResult != null) {
            return;
        }
        mResult = result;
        mHandler.removeCallbacks(mTimeout);
        deliver();
    }

    @Override
    public final synchronized void setResultCallback(ResultCallback<? super R> callback) {
        mCallback = callback;
        deliver();
    }

    @Override
    public final synchronized void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit units) {
        mCallback = callback;
        if (mResult == null) {
            mHandler.postDelayed(mTimeout, units.toMillis(time));
        }
        deliver();
    }

    private void deliver() {
        if (mCallback == null || mResult == null || mDelivered) {
            return;
        }
        mDelivered = true;
        final ResultCallback<? super R> callback = mCallback;
        final R result = mResult;
        mHandler.post(() -> callback.onResult(result));
    }
}
