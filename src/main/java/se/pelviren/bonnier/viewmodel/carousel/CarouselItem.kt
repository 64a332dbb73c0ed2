/*
 * Abstract base for observable carousel entries, each supplying its own layout resource.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.databinding.BaseObservable

abstract class CarouselItem : BaseObservable() {
    abstract val layoutId: Int
}
