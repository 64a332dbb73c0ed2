/*
 * Links background-work scheduling to app visibility: once initialize registers the singleton with
 * ForegroundTracker, moving to the background cancels the BackgroundServiceScheduler and moving to
 * the foreground schedules it again with the application instance.
 */
package se.pelviren.bonnier.base;

import se.pelviren.bonnier.service.BackgroundServiceScheduler;

public final class BackgroundServiceController implements ForegroundTracker.ForegroundObserver {

    private static BackgroundServiceController sInstance;

    private BackgroundServiceController() {

    }

    public static BackgroundServiceController getInstance() {
        if (sInstance == null) {
            sInstance = new BackgroundServiceController();
        }
        return sInstance;
    }

    /**
     * Calling this more than once is harmless, because the tracker keeps observers in a set and
     * ignores the same instance when it is added again.
     */
    public void initialize(){
        ForegroundTracker tracker = ForegroundTracker.getInstance();
        tracker.registerObserver(this);
    }

    @Override
    public void onApplicationEnterBackground() {
        BackgroundServiceScheduler.Companion.getInstance().cancel();
    }

    @Override
    public void onApplicationEnterForeground() {
        // Only works after PelvirenApplication.onCreate has set the instance.
        BackgroundServiceScheduler.Companion.getInstance().schedule(PelvirenApplication.getInstance());
    }

}
