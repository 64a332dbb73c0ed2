package se.pelviren.bonnier.service

import android.content.Intent
import android.content.pm.PackageManager
import android.support.annotation.RestrictTo
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.model.configuration.ConfigurationData
import se.pelviren.bonnier.network.RemoteRequests
import se.pelviren.bonnier.presenter.ConfigurationPresenter

/**
 * Fetches the configuration again for the device type and market locale and saves it, as at
 * start-up. When the installed version is no longer among the valid app versions,
 * "intent_app_update_needed" is broadcast locally and the open screen shows the force-update
 * dialog. A failed fetch changes nothing.
 */
class ConfigurationUpdateJobService : JobService() {

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        // Set before the fetch so tests can see the job ran; BackgroundServiceScheduler.cancel()
        // resets it.
        jobStarted = true
        val application = PelvirenApplication.getInstance()
        val deviceInfo = application.deviceInfo
        RemoteRequests().getConfiguration(application.createOrGetConfigAPI(), deviceInfo.deviceTypeName, deviceInfo.locale)
            .defaultScheduling()
            .subscribe({ response ->
                val configurationData = response.data
                ConfigurationPresenter.saveConfigurationData(configurationData, application.networkServiceGenerator)
                if (isAppUpdateNeeded(configurationData)) {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(INTENT_APP_UPDATE_NEEDED))
                }
            }, { error ->
                Log.e(TAG, "Configuration update failed", error)
            })
        // As for the message bar job, the dispatcher does not wait for the fetch.
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }

    /**
     * The same check as at start-up: with settings present, the installed version name must be in
     * the valid versions, and a missing list fails. Without settings or package info nothing is
     * decided.
     */
    private fun isAppUpdateNeeded(configurationData: ConfigurationData?): Boolean {
        val settings = configurationData?.settings ?: return false
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return settings.validAppVersions?.contains(versionName) != true
    }

    companion object {
        val TAG: String = ConfigurationUpdateJobService::class.java.name
        private const val INTENT_APP_UPDATE_NEEDED = "intent_app_update_needed"
        @RestrictTo(RestrictTo.Scope.TESTS)
        var jobStarted: Boolean = false
    }
}
