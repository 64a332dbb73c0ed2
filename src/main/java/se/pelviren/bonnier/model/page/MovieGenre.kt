/*
 * Holds a genre's id and name and packs both into an Android Parcel, with CREATOR reading them
 * back in the same order.
 */
package se.pelviren.bonnier.model.page

import android.os.Parcel
import android.os.Parcelable

data class MovieGenre(val id: String?, val name: String?): Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<MovieGenre> {
        override fun createFromParcel(p0: Parcel?): MovieGenre {
            // The !! makes a null parcel throw NullPointerException instead of producing a genre.
            return p0!!.run {
                MovieGenre(
                    id = readString(),
                    name = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<MovieGenre?> {
            return arrayOfNulls(size)
        }
    }
}
