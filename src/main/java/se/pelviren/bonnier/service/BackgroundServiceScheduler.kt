/*
 * Schedules three background job services through one shared job dispatcher, and cancels them
 * again. schedule must run first: it builds the dispatcher from the application, resets the stored
 * reality time difference to zero, then queues the message-bar, configuration-update and time-sync
 * jobs in that order. Every schedule method does nothing while the dispatcher is null. cancel
 * drops the three jobs by tag and clears each service's started flag, even when no dispatcher was
 * ever made.
 */
package se.pelviren.bonnier.service

import android.app.Application
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Trigger
import java.util.concurrent.TimeUnit
import se.pelviren.bonnier.base.PelvirenApplication

class BackgroundServiceScheduler {

    companion object {
        private val TAG = BackgroundServiceScheduler::class.java.name

        /**
         * Set on the first getInstance call and returned by every later call.
         */
        private var instance: BackgroundServiceScheduler? = null

        private val NO_TIME_DIFF: Long = 0
        private val SYNC_TIME_START_TRIGGER = 0
        /**
         * Configuration window in seconds: it opens 900 s (15 minutes) after scheduling and closes
         * at 900 + 300 = 1200 s.
         */
        private var CONFIGURATION_START_TRIGGER = 15 * 60
        private var CONFIGURATION_END_INTERVAL = CONFIGURATION_START_TRIGGER + 5 * 60

        /**
         * Time sync gets a window from 0 to 1 second, so it is due almost as soon as it is
         * scheduled.
         */
        private var SYNC_TIME_END_INTERVAL = SYNC_TIME_START_TRIGGER + 1

        /**
         * The message bar window runs from 120 s to 120 + 60 = 180 s after scheduling.
         */
        val MESSAGE_BAR_PERIODICITY = TimeUnit.MINUTES.toSeconds(2)
        val MESSAGE_BAR_TOLERANCE = TimeUnit.MINUTES.toSeconds(1)

        fun getInstance(): BackgroundServiceScheduler {
            if (instance == null) {
                instance = BackgroundServiceScheduler()
            }
            return instance as BackgroundServiceScheduler
        }
    }

    /**
     * Null until schedule runs, and every scheduling and cancel call is skipped while it stays
     * null.
     */
    private var mJobDispatcher: FirebaseJobDispatcher? = null

    /**
     * Calling this again replaces the dispatcher with a new one.
     */
    fun schedule(context: Application) {
        mJobDispatcher =
            FirebaseJobDispatcher(GooglePlayDriver(context))

        PelvirenApplication.getInstance().appConfiguration.saveRealityTimeDiff(NO_TIME_DIFF)

        scheduleMessageBarJobService()
        scheduleConfigurationUpdateJobService(CONFIGURATION_START_TRIGGER, CONFIGURATION_END_INTERVAL)
        scheduleSyncTimeJobService(SYNC_TIME_START_TRIGGER, SYNC_TIME_END_INTERVAL)
    }

    fun scheduleSyncTimeJobService(startTrigger: Int, endTrigger: Int) {
        mJobDispatcher?.let {
            val job = it.newJobBuilder()
                .setService(TimeSyncJobService::class.java)
                .j()
                .setTag(TimeSyncJobService.TAG)
                .a(false)
                .setTrigger(Trigger.executionWindow(startTrigger, endTrigger))
                .build()
            it.a(job)
        }
    }

    fun scheduleConfigurationUpdateJobService(startTrigger: Int, endTrigger: Int) {
        mJobDispatcher?.let {
            val job = it.newJobBuilder()
                .setService(ConfigurationUpdateJobService::class.java)
                .j()
                .setTag(ConfigurationUpdateJobService.TAG)
                .a(true)
                .setTrigger(Trigger.executionWindow(startTrigger, endTrigger))
                .build()
            it.a(job)
        }
    }

    fun scheduleMessageBarJobService() {
        mJobDispatcher?.let {
            val job = it.newJobBuilder()
                .setService(MessageBarJobService::class.java)
                .setTag(MessageBarJobService.TAG)
                .a(true)
                .j()
                .setTrigger(Trigger.executionWindow(MESSAGE_BAR_PERIODICITY.toInt(), (MESSAGE_BAR_PERIODICITY + MESSAGE_BAR_TOLERANCE).toInt()))
                .build()
            it.a(job)
        }
    }

    fun cancel() {
        mJobDispatcher?.let { dispatcher ->
            dispatcher.cancel(ConfigurationUpdateJobService.TAG)
            dispatcher.cancel(MessageBarJobService.TAG)
            dispatcher.cancel(TimeSyncJobService.TAG)
            dispatcher.a()
        }
        ConfigurationUpdateJobService.jobStarted = false
        TimeSyncJobService.jobStarted = false
        MessageBarJobService.started = false
    }

}
