// Stand-in for the Cast framework's Session (the Cast framework is not on the build): a connection
// to a receiver.
package com.google.android.gms.cast.framework;

public abstract class Session {

    private final String mSessionId;
    private boolean mConnected;

    Session(String sessionId) {
        mSessionId = sessionId;
    }

    public final String getSessionId() {
        return mSessionId;
    }

    public final boolean isConnected() {
        return mConnected;
    }

    void setConnected(boolean connected) {
        mConnected = connected;
    }
}
