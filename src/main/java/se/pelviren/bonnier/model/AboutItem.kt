/*
 * Parcelable about entry whose title, description and url are nullable and default to an empty
 * string.
 */
package se.pelviren.bonnier.model

import android.os.Parcel
import android.os.Parcelable

data class AboutItem(
        val title: String? = "",
        val description: String? = "",
        val url: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these back by position, so reordering one side without the other
     * swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    class AboutItemParcelCreator : Parcelable.Creator<AboutItem> {
        override fun createFromParcel(parcel: Parcel): AboutItem {
            return AboutItem(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AboutItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = AboutItemParcelCreator()
    }
}
