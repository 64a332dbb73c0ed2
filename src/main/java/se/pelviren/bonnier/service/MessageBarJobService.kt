/*
 * Job that marks itself started, then has a MessagePresenter built on the application's graph
 * client fetch messages, passing this service along. Returning false from onStartJob tells the
 * dispatcher no work is still pending, and false from onStopJob asks for no retry.
 */
package se.pelviren.bonnier.service

import android.support.annotation.RestrictTo
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.presenter.MessagePresenter

class MessageBarJobService : JobService() {

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        started = true
        MessagePresenter(PelvirenApplication.getInstance().pelvirenGraphClient).fetchMessages(this)
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }

    companion object {
        val TAG: String = MessageBarJobService::class.java.name
        @RestrictTo(RestrictTo.Scope.TESTS)
        var started: Boolean = false
    }

}
