/*
 * Parcelable base entry carrying an id and a template id, also usable as response data.
 */
package se.pelviren.bonnier.model

import android.os.Parcel
import android.os.Parcelable
import se.pelviren.bonnier.model.content2.ResponseData

/**
 * Open, but createFromParcel always builds a plain Entry, so a subclass needs its own
 * writeToParcel and creator to come back as itself after parceling.
 */
open class Entry(val id: String = "", val templateId: String = "") : Parcelable, ResponseData {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(templateId)
    }

    class EntryParcelCreator : Parcelable.Creator<Entry> {
        override fun createFromParcel(parcel: Parcel): Entry {
            return Entry(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Entry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EntryParcelCreator()
    }
}
