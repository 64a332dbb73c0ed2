/*
 * Carries the single showTVE flag as an observable value for login screen binding.
 */
package se.pelviren.bonnier.viewmodel.login

import android.databinding.BaseObservable

data class LoginViewModel(val showTVE: Boolean) : BaseObservable()
