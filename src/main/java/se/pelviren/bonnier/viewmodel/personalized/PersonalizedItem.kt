/*
 * Observable base for personalized rows, with integer row-type constants.
 */
package se.pelviren.bonnier.viewmodel.personalized

import android.databinding.BaseObservable

open class PersonalizedItem : BaseObservable() {

    object ItemType {
        const val TITLE = 1
        const val FAVORITE = 2
        const val REMINDER = 3
    }


}
