// Stand-in for the Cast framework's CastContext (the Cast framework is not on the build). Its
// options come from the OptionsProvider named by the manifest's OPTIONS_PROVIDER_CLASS_NAME
// meta-data. One stand-in receiver is always found, so the state is NOT_CONNECTED or CONNECTED.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    /** The name of the one receiver the stand-in finds. */
    public static final String STAND_IN_RECEIVER_NAME = "Cast receiver";

    private static CastContext sInstance;

    private final Context mAppContext;
    private final CastOptions mCastOptions;
    private final SessionManager mSessionManager;
    private final List<CastStateListener> mCastStateListeners = new ArrayList<>();
    private int mCastState = CastState.NOT_CONNECTED;

    private CastContext(Context appContext, CastOptions castOptions) {
        mAppContext = appContext;
        mCastOptions = castOptions;
        mSessionManager = new SessionManager(this);
    }

    /** Throws IllegalStateException when the manifest names no usable OptionsProvider. */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            OptionsProvider provider = createOptionsProvider(appContext);
            // Unlike the Cast SDK, this stub never calls getAdditionalSessionProviders and does
            // not throw IllegalStateException when called off the main thread.
            sInstance = new CastContext(appContext, provider.getCastOptions(appContext));
        }
        return sInstance;
    }

    private static OptionsProvider createOptionsProvider(Context appContext) {
        String className;
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData != null ? metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to read the application info", e);
        }
        if (className == null) {
            throw new IllegalStateException("The manifest has no " + OPTIONS_PROVIDER_CLASS_NAME_KEY + " meta-data");
        }
        try {
            return (OptionsProvider) Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException e) {
            throw new IllegalStateException("Failed to create the OptionsProvider " + className, e);
        }
    }

    public Context getApplicationContext() {
        return mAppContext;
    }

    public CastOptions getCastOptions() {
        return mCastOptions;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    public int getCastState() {
        return mCastState;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null");
        }
        if (!mCastStateListeners.contains(listener)) {
            mCastStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        mCastStateListeners.remove(listener);
    }

    void setCastState(int castState) {
        if (castState == mCastState) {
            return;
        }
        mCastState = castState;
        for (CastStateListener listener : new ArrayList<>(mCastStateListeners)) {
            listener.onCastStateChanged(castState);
        }
    }
}
