/*
 * Carries an IMDb rating, its vote count and an optional link, implemented as Parcelable so
 * instances can pass between Android components.
 */
package se.pelviren.bonnier.model.content

import android.os.Parcel
import android.os.Parcelable

data class Imdb(
    val imdbRating: Double,
    val imdbRatingCount: Int,
    val imdbUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(imdbRating)
        parcel.writeInt(imdbRatingCount)
        parcel.writeString(imdbUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Imdb> {
        /**
         * The constructor reads in the same order writeToParcel writes (double, int, string),
         * because Parcel values are positional, and reordering either side would corrupt the
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): Imdb {
            return Imdb(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Imdb?> {
            return arrayOfNulls(size)
        }
    }
}
