/*
 * Error record with four nullable strings that can be passed through Android parcels.
 */
package se.pelviren.bonnier.error

import android.os.Parcel
import android.os.Parcelable

data class BFFError(val status: String?, val code: String?, val title: String?, val id: String?) :
    Parcelable {
    /**
     * The creator must read the strings in the order writeToParcel writes them: status, code,
     * title, id. Reordering either side would swap fields after unparceling.
     */
    companion object CREATOR : Parcelable.Creator<BFFError> {
        override fun createFromParcel(parcel: Parcel): BFFError {
            return BFFError(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BFFError?> {
            // Slots are filled later by the framework, so the array starts as all nulls.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(id)
    }
}
