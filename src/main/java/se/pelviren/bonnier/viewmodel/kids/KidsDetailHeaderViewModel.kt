/*
 * Holds a nullable title as an observable object for kids detail header binding.
 */
package se.pelviren.bonnier.viewmodel.kids

import android.databinding.BaseObservable

data class KidsDetailHeaderViewModel(val title: String?) : BaseObservable()
