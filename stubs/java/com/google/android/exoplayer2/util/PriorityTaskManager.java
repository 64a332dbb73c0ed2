// Stands in for ExoPlayer 2.9.6 (a renderer; plain stand-in): util.PriorityTaskManager, lets the highest priority task proceed.
package com.google.android.exoplayer2.util;

import java.util.Collections;
import java.util.PriorityQueue;

/** Keeps the priorities of running tasks; only tasks of the highest priority proceed. */
public final class PriorityTaskManager {

    private final Object lock = new Object();
    private final PriorityQueue<Integer> queue;
    private int highestPriority;

    public PriorityTaskManager() {
        queue = new PriorityQueue<>(10, Collections.reverseOrder());
        highestPriority = Integer.MIN_VALUE;
    }

    public void add(int priority) {
        synchronized (lock) {
            queue.add(priority);
            highestPriority = Math.max(highestPriority, priority);
        }
    }

    /** Blocks until the given priority is the highest one registered. */
    public void proceed(int priority) throws InterruptedException {
        synchronized (lock) {
            while (highestPriority != priority) {
                lock.wait();
            }
        }
    }

    public void remove(int priority) {
        synchronized (lock) {
            queue.remove(priority);
            highestPriority = queue.isEmpty() ? Integer.MIN_VALUE : queue.peek();
            lock.notifyAll();
        }
    }
}
