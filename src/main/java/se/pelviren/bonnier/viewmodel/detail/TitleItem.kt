/*
 * Observable holder for a single nullable title, used for data binding.
 */
package se.pelviren.bonnier.viewmodel.detail

import android.databinding.BaseObservable

data class TitleItem(val title: String?) : BaseObservable()
