/*
 * Holds a nullable title in a data-binding BaseObservable, as a read-only data class.
 */
package se.pelviren.bonnier.viewmodel.sport.filter

import android.databinding.BaseObservable

data class SportFilterTitleViewModel(val title: String?) : BaseObservable()
