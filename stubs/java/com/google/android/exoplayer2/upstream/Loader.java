// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): upstream.Loader, runs loads on a background thread with retries.
package com.google.android.exoplayer2.upstream;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Runs one load at a time on its own thread. Results reach the callback on the looper of the
 * thread that started the load; failed loads are retried as the callback decides.
 */
public final class Loader {

    /** An exception that a load threw that was not an IOException. */
    public static final class UnexpectedLoaderException extends IOException {
        public UnexpectedLoaderException(Throwable cause) {
            super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
        }
    }

    /** Something that can be loaded. */
    public interface Loadable {
        void cancelLoad();

        void load() throws IOException, InterruptedException;
    }

    /** Told of a load's outcome, on the looper that started it. */
    public interface Callback<T extends Loadable> {

        void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

        void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

        LoadErrorAction onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
                int errorCount);
    }

    private static final int ACTION_TYPE_RETRY = 0;
    private static final int ACTION_TYPE_RETRY_AND_RESET_ERROR_COUNT = 1;
    private static final int ACTION_TYPE_DONT_RETRY = 2;
    private static final int ACTION_TYPE_DONT_RETRY_FATAL = 3;

    /** What to do after a failed load. */
    public static final class LoadErrorAction {

        private final int type;
        private final long retryDelayMillis;

        private LoadErrorAction(int type, long retryDelayMillis) {
            this.type = type;
            this.retryDelayMillis = retryDelayMillis;
        }

        public boolean isRetry() {
            return type == ACTION_TYPE_RETRY || type == ACTION_TYPE_RETRY_AND_RESET_ERROR_COUNT;
        }
    }

    public static final LoadErrorAction RETRY = createRetryAction(false, C.TIME_UNSET);
    public static final LoadErrorAction RETRY_RESET_ERROR_COUNT = createRetryAction(true, C.TIME_UNSET);
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(ACTION_TYPE_DONT_RETRY, C.TIME_UNSET);
    public static final LoadErrorAction DONT_RETRY_FATAL =
            new LoadErrorAction(ACTION_TYPE_DONT_RETRY_FATAL, C.TIME_UNSET);

    public static LoadErrorAction createRetryAction(boolean resetErrorCount, long retryDelayMillis) {
        return new LoadErrorAction(
                resetErrorCount ? ACTION_TYPE_RETRY_AND_RESET_ERROR_COUNT : ACTION_TYPE_RETRY, retryDelayMillis);
    }

    private final ExecutorService executor;
    @Nullable
    private LoadTask<? extends Loadable> currentTask;
    @Nullable
    private IOException fatalError;

    public Loader(String threadName) {
        this.executor = Util.newSingleThreadExecutor(threadName);
    }

    /** Starts a load; must be called on a thread with a looper. Returns the start time (elapsed realtime). */
    public <T extends Loadable> long startLoading(T loadable, Callback<T> callback, int defaultMinRetryCount) {
        Looper looper = Looper.myLooper();
        Assertions.checkState(looper != null);
        fatalError = null;
        long startTimeMs = SystemClock.elapsedRealtime();
        new LoadTask<>(looper, loadable, callback, defaultMinRetryCount, startTimeMs).start(0);
        return startTimeMs;
    }

    public boolean isLoading() {
        return currentTask != null;
    }

    public void cancelLoading() {
        Assertions.checkNotNull(currentTask).cancel(false);
    }

    /**
     * Only this no-argument release exists in this stub. ExoPlayer also offers a release that
     * takes a ReleaseCallback, which it queues on the loading thread so the callback runs after
     * the current load and before the executor shuts down.
     */
    public void release() {
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        executor.shutdown();
    }

    /** Throws a fatal error, or the current load's error once it failed more often than allowed. */
    public void maybeThrowError() throws IOException {
        maybeThrowError(Integer.MIN_VALUE);
    }

    public void maybeThrowError(int minRetryCount) throws IOException {
        if (fatalError != null) {
            throw fatalError;
        } else if (currentTask != null) {
            currentTask.maybeThrowError(
                    minRetryCount == Integer.MIN_VALUE ? currentTask.defaultMinRetryCount : minRetryCount);
        }
    }

    @SuppressLint("HandlerLeak")
    private final class LoadTask<T extends Loadable> extends Handler implements Runnable {

        private static final int MSG_START = 0;
        private static final int MSG_CANCEL = 1;
        private static final int MSG_END = 2;
        private static final int MSG_IO_EXCEPTION = 3;

        final int defaultMinRetryCount;
        private final T loadable;
        private final long startTimeMs;
        @Nullable
        private Loader.Callback<T> callback;
        @Nullable
        private IOException currentError;
        private int errorCount;
        private volatile Thread executorThread;
        private volatile boolean canceled;
        private volatile boolean released;

        LoadTask(Looper looper, T loadable, Loader.Callback<T> callback, int defaultMinRetryCount, long startTimeMs) {
            super(looper);
            this.loadable = loadable;
            this.callback = callback;
            this.defaultMinRetryCount = defaultMinRetryCount;
            this.startTimeMs = startTimeMs;
        }

        void maybeThrowError(int minRetryCount) throws IOException {
            if (currentError != null && errorCount > minRetryCount) {
                throw currentError;
            }
        }

        void start(long delayMillis) {
            Assertions.checkState(currentTask == null);
            currentTask = this;
            if (delayMillis > 0) {
                sendEmptyMessageDelayed(MSG_START, delayMillis);
            } else {
                execute();
            }
        }

        void cancel(boolean released) {
            this.released = released;
            currentError = null;
            if (hasMessages(MSG_START)) {
                removeMessages(MSG_START);
                if (!released) {
                    sendEmptyMessage(MSG_CANCEL);
                }
            } else {
                canceled = true;
                loadable.cancelLoad();
                if (executorThread != null) {
                    executorThread.interrupt();
                }
            }
            if (released) {
                finish();
                long nowMs = SystemClock.elapsedRealtime();
                Assertions.checkNotNull(callback).onLoadCanceled(loadable, nowMs, nowMs - startTimeMs, true);
                callback = null;
            }
        }

        @Override
        public void run() {
            try {
                executorThread = Thread.currentThread();
                if (!canceled) {
                    // ExoPlayer wraps this call in a trace section named after the loadable's
                    // class; this stub does no tracing.
                    loadable.load();
                }
                if (!released) {
                    sendEmptyMessage(MSG_END);
                }
            } catch (IOException e) {
                if (!released) {
                    obtainMessage(MSG_IO_EXCEPTION, e).sendToTarget();
                }
            } catch (InterruptedException e) {
                Assertions.checkState(canceled);
                if (!released) {
                    sendEmptyMessage(MSG_END);
                }
            } catch (Exception | OutOfMemoryError e) {
                if (!released) {
                    obtainMessage(MSG_IO_EXCEPTION, new UnexpectedLoaderException(e)).sendToTarget();
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (released) {
                return;
            }
            if (msg.what == MSG_START) {
                execute();
                return;
            }
            finish();
            long nowMs = SystemClock.elapsedRealtime();
            long durationMs = nowMs - startTimeMs;
            Loader.Callback<T> callback = Assertions.checkNotNull(this.callback);
            if (canceled || msg.what == MSG_CANCEL) {
                callback.onLoadCanceled(loadable, nowMs, durationMs, false);
                return;
            }
            switch (msg.what) {
                case MSG_END:
                    callback.onLoadCompleted(loadable, nowMs, durationMs);
                    break;
                case MSG_IO_EXCEPTION:
                    currentError = (IOException) msg.obj;
                    errorCount++;
                    LoadErrorAction action = callback.onLoadError(loadable, nowMs, durationMs, currentError,
                            errorCount);
                    if (action.type == ACTION_TYPE_DONT_RETRY_FATAL) {
                        fatalError = currentError;
                    } else if (action.type != ACTION_TYPE_DONT_RETRY) {
                        if (action.type == ACTION_TYPE_RETRY_AND_RESET_ERROR_COUNT) {
                            errorCount = 1;
                        }
                        start(action.retryDelayMillis != C.TIME_UNSET
                                ? action.retryDelayMillis : Math.min((errorCount - 1) * 1000, 5000));
                    }
                    break;
                default:
                    break;
            }
        }

        private void execute() {
            currentError = null;
            executor.execute(Assertions.checkNotNull(currentTask));
        }

        private void finish() {
            currentTask = null;
        }
    }
}
