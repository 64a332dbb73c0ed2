/*
 * Holds a url with optional SearchLocalization entries and flattens the nested list by hand.
 * writeToParcel emits the url, an int presence flag, then the count and each entry; the creator
 * reads the same sequence and hands each entry to SearchLocalization.CREATOR.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchLandscape(val url: String?, val localizations: List<SearchLocalization>?) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchLandscape> = SearchLandscapeCreator()

    }

    class SearchLandscapeCreator : Parcelable.Creator<SearchLandscape> {

        override fun createFromParcel(source: Parcel): SearchLandscape {
            return SearchLandscape(source.readString(),
                    if (source.readInt() != 0) {
                        // The count is read once when the range is built, then that many entries
                        // are read in order; an empty list writes a count of zero and comes back
                        // as an empty, non-null list.
                        mutableListOf<SearchLocalization>().apply {
                            (0 until source.readInt()).forEach {
                                add(SearchLocalization.CREATOR.createFromParcel(source))
                            }
                        }
                    } else null)
        }

        override fun newArray(size: Int): Array<SearchLandscape?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // A presence flag, then the size, precede the optional localizations
        if (localizations != null) {
            dest.writeInt(1)
            dest.writeInt(localizations.size)
            localizations.forEach {
                it.writeToParcel(dest, 0)
            }
        } else dest.writeInt(0)
    }
}
