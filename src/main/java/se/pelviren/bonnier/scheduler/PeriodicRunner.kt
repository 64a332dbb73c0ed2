/*
 * Repeats an action on a handler's thread: a single-thread scheduler fires fixed-rate ticks in
 * seconds, and each tick posts the action.
 */
package se.pelviren.bonnier.scheduler

import android.os.Handler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class PeriodicRunner(private val handler: Handler, private val action: () -> Unit) {

    private var future: ScheduledFuture<*>? = null
    private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun start(periodSec: Long, initialDelaySec: Long = 0) {
        // Cancelling shuts the executor down, so the check below always makes a fresh one and one
        // schedule stays; start(30, 5) ticks after 5 seconds, then every 30.
        cancel()
        if (executor.isShutdown) executor = Executors.newSingleThreadScheduledExecutor()
        val tick = TickRunnable(this)
        future = executor.scheduleAtFixedRate(tick, initialDelaySec, periodSec, TimeUnit.SECONDS)
    }

    fun cancel() {
        // Interrupts a running tick, but an action already posted to the handler still runs.
        this.future?.cancel(true)
        this.future = null
        executor.shutdown()
    }

    // Hands each scheduled tick over to the handler's thread
    private class TickRunnable(private val runner: PeriodicRunner) : Runnable {
        override fun run() {
            runner.handler.post { runner.action() }
        }
    }
}
