/*
 * Wraps one executor for disk work. The public constructor makes a single-thread executor, so
 * submitted tasks run one at a time, in the order they were submitted.
 */
package se.pelviren.bonnier.database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {

    private final Executor mDiskIO;

    private AppExecutors(final Executor diskIO) {
        mDiskIO = diskIO;
    }

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor());
    }

    public Executor diskIO() {
        return mDiskIO;
    }

}
