/*
 * Holds a playback progress record (an optional id and four optional integer measures) and
 * flattens it into an Android Parcel and back. writeToParcel writes the id, then for each integer
 * a presence flag followed by the value only when present. CREATOR.createFromParcel reads the same
 * sequence back positionally, so the field order in both methods must stay identical.
 */
package se.pelviren.bonnier.model.content

import android.os.Parcel
import android.os.Parcelable

data class Progress(
    val id: String?,
    val percent: Int?,
    val position: Int?,
    val remaining: Int?,
    val duration: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A present value takes two ints (1, then the value) and a null takes one (0). For
        // example, percent=40 writes 1, 40.
        if (percent != null) {
            parcel.writeInt(1)
            parcel.writeInt(percent)
        } else {
            parcel.writeInt(0)
        }
        if (position != null) {
            parcel.writeInt(1)
            parcel.writeInt(position)
        } else {
            parcel.writeInt(0)
        }
        if (remaining != null) {
            parcel.writeInt(1)
            parcel.writeInt(remaining)
        } else {
            parcel.writeInt(0)
        }
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Progress> {
        override fun createFromParcel(parcel: Parcel): Progress {
            // Kotlin evaluates constructor arguments left to right, so each flag is read just
            // before its value, as written. A mismatch with writeToParcel would shift every later
            // field.
            return Progress(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            )
        }

        /**
         * Parcel uses this when rebuilding arrays of Progress. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<Progress?> {
            return arrayOfNulls(size)
        }
    }
}
