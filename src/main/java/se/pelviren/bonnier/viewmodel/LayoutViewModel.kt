/*
 * Base for bindable view models that name the layout resource that draws them.
 */
package se.pelviren.bonnier.viewmodel

import android.databinding.BaseObservable
import android.support.annotation.LayoutRes

abstract class LayoutViewModel : BaseObservable() {
    @get:LayoutRes
    abstract val layoutId: Int
}
