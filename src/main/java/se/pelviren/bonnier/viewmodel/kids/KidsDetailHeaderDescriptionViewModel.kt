/*
 * Holds a nullable description as an observable object for kids detail header binding.
 */
package se.pelviren.bonnier.viewmodel.kids

import android.databinding.BaseObservable

data class KidsDetailHeaderDescriptionViewModel(val description: String?) : BaseObservable()
