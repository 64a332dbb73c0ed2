package se.pelviren.bonnier.base;

import android.app.Application;

/**
 * Holds a static reference to the application.
 */
public final class ApplicationHolder {

    /**
     * Set in PelvirenApplication.onCreate. It is null before that.
     */
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
