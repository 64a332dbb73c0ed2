/*
 * Marks one row of a sport list by its view type and passes through a Parcel as just the enum
 * constant's name.
 */
package se.pelviren.bonnier.model.ui

import android.os.Parcel
import android.os.Parcelable

data class SportListItem(val sportViewType: SportViewType) : Parcelable {

    var data: Any? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // data is not written, so an item rebuilt from a Parcel has null data.
        parcel.writeString(sportViewType.name)
    }

    enum class SportViewType {
        TITLE,
        LIVE_EVENT,
        NO_SCHEDULED_EVENTS
    }

    companion object {
        @JvmField
        val CREATOR = SportListItemCreator()
    }

    class SportListItemCreator : Parcelable.Creator<SportListItem> {

        override fun createFromParcel(source: Parcel): SportListItem {
            // valueOf throws if the stored name matches no SportViewType constant.
            return SportListItem(SportViewType.valueOf(source.readString()!!))
        }

        override fun newArray(size: Int): Array<SportListItem?> {
            return arrayOfNulls(size)
        }
    }
}
