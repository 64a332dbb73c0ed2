/*
 * Parcelable page link made of id and namespace plus a headline for display; each field is
 * nullable and defaults to an empty string.
 */
package se.pelviren.bonnier.model

import android.os.Parcel
import android.os.Parcelable

data class PageLink(
        val id: String? = "",
        val namespace: String? = "",
        val headline: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, namespace, headline must match the reads in createFromParcel, since a parcel
     * holds no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(namespace)
        parcel.writeString(headline)
    }

    class PageLinkParcelCreator : Parcelable.Creator<PageLink> {
        override fun createFromParcel(parcel: Parcel): PageLink {
            return PageLink(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PageLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PageLinkParcelCreator()
    }
}
