/*
 * Holds a service message's id, text, link and removable flag and flattens it into an Android
 * Parcel; CREATOR rebuilds it by reading the fields back in exactly the order writeToParcel wrote
 * them.
 */
package se.pelviren.bonnier.model.messages

import android.os.Parcel
import android.os.Parcelable

data class ServiceMessage(
    val id: String? = "",
    val content: String? = "",
    val url: String? = "",
    val removable: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(content)
            writeString(url)
            // The Boolean is stored as an int, 1 for true and 0 for false, and on reading any
            // nonzero int becomes true.
            writeInt((if (removable) 1 else 0))
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceMessage> {
        override fun createFromParcel(p0: Parcel?): ServiceMessage {
            return p0!!.run {
                ServiceMessage(
                    id = readString(),
                    content = readString(),
                    url = readString(),
                    removable = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ServiceMessage?> {
            return arrayOfNulls(size)
        }
    }
}
