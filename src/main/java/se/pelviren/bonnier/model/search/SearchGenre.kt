/*
 * Pairs a main string with an optional list of sub strings and writes both to a Parcel in that
 * order.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchGenre(val main: String?, val sub: List<String>?) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchGenre> = SearchGenreCreator()

    }

    class SearchGenreCreator : Parcelable.Creator<SearchGenre> {

        override fun createFromParcel(source: Parcel): SearchGenre {
            // createStringArrayList returns null when writeStringList was given a null list, so a
            // missing sub list comes back as null.
            return SearchGenre(source.readString(), source.createStringArrayList())
        }

        override fun newArray(size: Int): Array<SearchGenre?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(main)
        dest.writeStringList(sub)
    }
}
