/*
 * Error consumer for the message fetch that logs one fixed line, ignoring the throwable.
 */
package se.pelviren.bonnier.presenter

import android.util.Log
import io.reactivex.functions.Consumer

internal object FetchErrorLogger: Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Log.e("ServiceMessagePresenter", "failed to fetch messages")
    }
}
