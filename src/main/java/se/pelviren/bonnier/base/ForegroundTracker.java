/*
 * Turns activity start and stop counts into foreground and background transitions and passes them
 * to a set of observers held by the shared singleton. Callers report each activity start through
 * onStart and each stop through onStop. The app counts as being in the background when the two
 * counters are equal.
 */
package se.pelviren.bonnier.base;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts started and stopped activities and notifies registered
 * ForegroundObservers when the app enters the foreground or background.
 * <p>
 * A stop caused by a configuration change is not reported as entering the background.
 */
public final class ForegroundTracker {

    private static ForegroundTracker instance;

    private int started = 0;
    private int stopped = 0;

    /**
     * Starts as true, so the first onStart reports entering the foreground.
     */
    private boolean backgrounded = true;

    private Set<ForegroundObserver> observers = new HashSet<>();

    public interface ForegroundObserver {

        void onApplicationEnterBackground();

        void onApplicationEnterForeground();
    }

    public void onStop(Activity activity) {
        stopped++;
        // Example: A starts (1,0), B starts (2,0), A stops (2,1) and nothing fires. B stops (2,2)
        // and observers hear about the background once. A stop caused by rotation still raises
        // stopped but leaves backgrounded false, so the onStart that follows reports nothing.
        if (isApplicationInBackground() && !backgrounded && !isOrientationChange(activity)) {
            backgrounded = true;
            for (ForegroundObserver observer : observers) {
                observer.onApplicationEnterBackground();
            }
        }
    }

    public void onStart() {
        started++;
        if (backgrounded) {
            backgrounded = false;
            for (ForegroundObserver observer : observers) {
                observer.onApplicationEnterForeground();
            }
        }
    }

    private boolean isOrientationChange(Activity activity) {
        return activity.isChangingConfigurations();
    }

    public boolean registerObserver(ForegroundObserver observer) {
        return observers.add(observer);
    }

    public boolean unregisterObserver(ForegroundObserver observer) {
        return observers.remove(observer);
    }

    public boolean isApplicationInForeground() {
        return started > stopped;
    }

    public boolean isApplicationInBackground() {
        return started == stopped;
    }

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            instance = new ForegroundTracker();
        }
        return instance;
    }


}
