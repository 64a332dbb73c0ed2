/*
 * Pairs a password reset request by email and country code with a callback that separates failure
 * from no connection.
 */
package se.pelviren.bonnier.callbacks

interface ResetPasswordContract {

    interface ResetPasswordPresenter {
        fun resetPassword(email: String, countryCode: String)
        fun cancelResetPasswordCall()
    }

    interface ResetPasswordCallback {
        fun onResetPasswordSuccess()
        fun onResetPasswordFailure()
        fun onNoConnection()

    }
}
