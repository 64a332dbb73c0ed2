/*
 * Logs to Crashlytics which message id failed to be marked as read; the throwable is dropped.
 */
package se.pelviren.bonnier.presenter

import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

class RemoveFailureLogger(private val id: String): Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Crashlytics.log("FAILURE TO REMOVE: $id message")
    }
}
