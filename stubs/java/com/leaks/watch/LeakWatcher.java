// Stand-in for the LeakWatcher debug library (not a public artifact): only its single instance is used.
package com.leaks.watch;

public final class LeakWatcher {

    public static final LeakWatcher INSTANCE = new LeakWatcher();

    private LeakWatcher() {
    }
}
