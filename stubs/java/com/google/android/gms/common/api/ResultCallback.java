// Stand-in for the Play services ResultCallback (play-services-basement is not on the build).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
