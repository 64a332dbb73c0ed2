// Stand-in for the Play services PendingResult (play-services-basement is not on the build).
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    /**
     * If no result has come within the given time, the callback gets a failed result with a
     * timeout status instead.
     */
    public abstract void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit units);
}
