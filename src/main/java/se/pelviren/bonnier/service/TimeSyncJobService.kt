package se.pelviren.bonnier.service

import android.content.Intent
import android.support.annotation.RestrictTo
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import io.reactivex.Observable
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import se.pelviren.bonnier.ClientHelper
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.defaultScheduling

/**
 * Measures how far the device clock is from the servers' clock and stores it as the reality time
 * difference (server time minus device time, in milliseconds). The server time is the Date header
 * of an answer from the content API. When the time is stored, "intent_time_sync" is broadcast
 * locally. A failed request keeps the stored difference.
 */
class TimeSyncJobService : JobService() {

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        // Set before the request so tests can see the job ran; BackgroundServiceScheduler.cancel()
        // resets it.
        jobStarted = true
        val appConfiguration = PelvirenApplication.getInstance().appConfiguration
        val serverUrl = appConfiguration.pelvirenGraphqlBaseUrl
        Observable.fromCallable { fetchServerTimeDiff(serverUrl) }
            .defaultScheduling()
            .subscribe({ realityTimeDiff ->
                appConfiguration.saveRealityTimeDiff(realityTimeDiff)
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(INTENT_TIME_SYNC))
            }, { error ->
                Log.e(TAG, "Time sync failed", error)
            })
        // As for the message bar job, the dispatcher does not wait for the request.
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }

    /**
     * The server stamps its answer somewhere between the request going out and the answer coming
     * in, so it is compared with the device time halfway between the two.
     */
    @Throws(IOException::class)
    private fun fetchServerTimeDiff(serverUrl: String): Long {
        val client = ClientHelper.enableTLS12OnPreLollipop(OkHttpClient.Builder()).build()
        val request = Request.Builder().url(serverUrl).head().build()
        val requestTime = System.currentTimeMillis()
        client.newCall(request).execute().use { response ->
            val responseTime = System.currentTimeMillis()
            val serverDate = response.headers().getDate(DATE_HEADER)
                ?: throw IOException("No $DATE_HEADER header in the answer from $serverUrl")
            return serverDate.time - (requestTime + responseTime) / 2
        }
    }

    companion object {
        val TAG: String = TimeSyncJobService::class.java.name
        private const val INTENT_TIME_SYNC = "intent_time_sync"
        private const val DATE_HEADER = "Date"
        @RestrictTo(RestrictTo.Scope.TESTS)
        var jobStarted: Boolean = false
    }
}
