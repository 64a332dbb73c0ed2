package se.pelviren.bonnier.viewmodel.personalized

import android.databinding.BaseObservable

/**
 * Observable base for the personalized row models.
 */
open class PersonalizedItem : BaseObservable() {

    enum class ItemType {
        TITLE, FAVORITE, REMINDER
    }


}
