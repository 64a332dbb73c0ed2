/*
 * Observable data-binding holder for one optional list heading.
 */
package se.pelviren.bonnier.viewmodel.f

import android.databinding.BaseObservable

data class ListTitle(val title: String?): BaseObservable()
