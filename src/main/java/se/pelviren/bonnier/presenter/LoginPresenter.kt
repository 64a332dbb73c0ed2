/*
 * Runs login requests through the account repository and turns each result into either a local
 * broadcast or a failure callback on the view. A successful standard or TVE login sends an
 * ACTION_LOGIN_EVENT intent carrying the token, the user name and a provider type. The receiver
 * field listens for ACTION_ACCOUNT_EVENT and tells the view about success or failure depending on
 * the token extra. registerBroadcastListener must run before account events can reach the view,
 * with unRegisterBroadcastListener as its counterpart. Pending login subscriptions share one
 * CompositeDisposable, which cancelUserAuthentication clears.
 */
package se.pelviren.bonnier.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import com.apollographql.apollo.ApolloClient
import io.reactivex.disposables.CompositeDisposable
import se.pelviren.bonnier.auth.UserAccountRepository
import se.pelviren.bonnier.callbacks.LoginContract
import se.pelviren.bonnier.model.account.LoginResponse

class LoginPresenter(private val accountRepository: UserAccountRepository, private val broadcastManager: LocalBroadcastManager?, private val viewCallback: LoginContract.LoginCallback) {

    companion object {
        val TAG = LoginPresenter::class.java.simpleName

        const val ACTION_ACCOUNT_EVENT = "action_account_event"
        const val ACTION_LOGIN_EVENT = "action_login_event"
        /**
         * Reported for every failure except an account event whose token extra is missing or
         * empty.
         */
        const val ACCOUNT_GENERIC_ERROR = 0
        const val ACCOUNT_INVALID_JWT_ERROR = 9
    }

    /**
     * Holds the subscriptions of both login methods, so one clear cancels whichever requests are
     * still running.
     */
    private val mAccountDisposable = CompositeDisposable()
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            intent.extras?.let { extras ->
                val result = extras.getString(LoginResponse.TOKEN)
                // The two checks are exact opposites, so an intent with extras always triggers
                // exactly one callback; for example, a TOKEN extra of "" reports failure with code
                // 9.
                if (!result.isNullOrEmpty()) {
                    viewCallback.onLoginSuccess()
                }

                if (result.isNullOrEmpty()) {
                    viewCallback.onLoginFailure(ACCOUNT_INVALID_JWT_ERROR)
                }
            }
            // An intent without any extras reports the generic code 0 rather than the
            // invalid-token code 9.
            if (intent.extras == null) {
                viewCallback.onLoginFailure(ACCOUNT_GENERIC_ERROR)
            }
        }
    }

    fun loginUser(username: String, password: String, countryCode: String) {
        mAccountDisposable.add(

            accountRepository.loginUser(username, password, countryCode)
                .subscribe(
                    { tokenAndUsername ->
                        // The first value is handed on as the token, the second as the user name
                        val token = tokenAndUsername?.first
                        val userName = tokenAndUsername?.second

                        // A null pair, or an empty first or second part, sends no broadcast and
                        // reports the generic error.
                        if (!token.isNullOrEmpty() && !userName.isNullOrEmpty()) {
                            prepareSuccessLoginAPIMessage(token, userName)
                        } else {
                            viewCallback.onLoginFailure(ACCOUNT_GENERIC_ERROR)
                        }
                    },
                    { error ->
                        viewCallback.onLoginFailure(ACCOUNT_GENERIC_ERROR)
                    }
                )
        )
    }

    fun loginTveUser(apolloClient: ApolloClient, username: String, password: String, operator: String, countryCode: String) {

        mAccountDisposable.add(
            accountRepository.loginTveUser(apolloClient, username, password, operator, countryCode)
                .subscribe(
                    { token ->
                        if (!token.isNullOrEmpty()) {
                            // The TVE result carries only a token, so the user name put into the
                            // broadcast is the one the caller passed in.
                            prepareSuccessTveLoginAPIMessage(token, username)
                        } else {
                            viewCallback.onLoginFailure(ACCOUNT_GENERIC_ERROR)
                        }
                    },
                    { error ->
                        viewCallback.onLoginFailure(ACCOUNT_GENERIC_ERROR)
                    }
                )
        )
    }

    fun registerBroadcastListener() {
        // The !! throws if the presenter was built with a null manager; the same holds for both
        // broadcast-sending methods.
        broadcastManager!!.registerReceiver(receiver, IntentFilter(ACTION_ACCOUNT_EVENT))
    }

    fun unRegisterBroadcastListener() {
        broadcastManager!!.unregisterReceiver(receiver)
    }

    private fun prepareSuccessLoginAPIMessage(token: String, username: String) {
        val intent = Intent(ACTION_LOGIN_EVENT)
        intent.putExtra(LoginResponse.USER_NAME, username)
        intent.putExtra(LoginResponse.TOKEN, token)
        // The provider extra lets receivers of ACTION_LOGIN_EVENT tell this standard login apart
        // from the TVE login, which sends ServiceType.TVE.
        intent.putExtra(LoginResponse.TV_PROVIDER, LoginResponse.ServiceType.PELVIREN)
        broadcastManager!!.sendBroadcast(intent)
    }

    private fun prepareSuccessTveLoginAPIMessage(token: String, userName: String) {
        val intent = Intent(ACTION_LOGIN_EVENT)
        intent.putExtra(LoginResponse.TOKEN, token)
        intent.putExtra(LoginResponse.USER_NAME, userName)
        intent.putExtra(LoginResponse.TV_PROVIDER, LoginResponse.ServiceType.TVE)
        broadcastManager!!.sendBroadcast(intent)
    }

    fun cancelUserAuthentication() {
        // Clearing disposes the pending logins but leaves the container usable, so later login
        // calls can still add to it.
        mAccountDisposable.clear()
    }
}
