// Stand-in for the Cast framework's CastStateListener (the Cast framework is not on the build).
package com.google.android.gms.cast.framework;

public interface CastStateListener {

    void onCastStateChanged(int newState);
}
