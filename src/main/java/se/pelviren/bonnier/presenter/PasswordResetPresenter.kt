/*
 * Sends a forgotten-password request through the account repository and tells the callback about
 * success only when the result is non-empty. A null or empty result and a stream error both report
 * failure. The subscription is kept so cancelResetPasswordCall can dispose it, and it starts out
 * disposed so an early cancel does nothing.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import se.pelviren.bonnier.auth.UserAccountRepository
import se.pelviren.bonnier.callbacks.ResetPasswordContract

class PasswordResetPresenter(private val accountRepository: UserAccountRepository, private val callback: ResetPasswordContract.ResetPasswordCallback) : ResetPasswordContract.ResetPasswordPresenter {

    private var mSubscription: Disposable = Disposables.disposed()

    override fun resetPassword(email: String, countryCode: String) {

        mSubscription = accountRepository.sendUserHasForgottenPassword(email, countryCode)
            .subscribe(
                { result ->
                    if (!result.isNullOrEmpty())
                        callback.onResetPasswordSuccess()
                    else
                        callback.onResetPasswordFailure()

                },
                { error ->
                    callback.onResetPasswordFailure()
                }
            )
    }

    override fun cancelResetPasswordCall() {
        mSubscription.dispose()
    }
}
