/*
 * The login callback separates failure with an error code from having no connection.
 */
package se.pelviren.bonnier.callbacks

interface LoginContract {

    interface LoginCallback {
        fun onLoginSuccess()
        fun onLoginFailure(errorCode: Int)
        fun onNoConnection()
    }
}
