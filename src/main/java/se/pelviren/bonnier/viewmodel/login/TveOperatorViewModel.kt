/*
 * Groups seven nullable strings for one TVE operator, among them display texts and a logo URL,
 * into an observable data class whose equality compares all seven.
 */
package se.pelviren.bonnier.viewmodel.login

import android.databinding.BaseObservable

data class TveOperatorViewModel(val name: String?,
                                val userName: String?,
                                val passText: String?,
                                val description: String?,
                                val logoUrl: String?,
                                val title: String?,
                                val contentDescription: String?) : BaseObservable()
