/*
 * Pairs a presenter that loads ConfigurationData for a client id and language with a callback for
 * the result. The callback parameter is nullable, so a fetch may be started with no one to notify.
 */
package se.pelviren.bonnier.callbacks

import android.content.Context
import se.pelviren.bonnier.model.configuration.ConfigurationData

interface ConfigurationContract {

    interface ConfigurationPresenter {
        fun fetchConfiguration(context: Context, clientId: String, language: String, callback: ConfigurationCallback?)
        fun cancelFetchConfiguration()
    }

    interface ConfigurationCallback {
        fun onDataSuccess(data: ConfigurationData)
        fun onDataFailure()
    }
}
