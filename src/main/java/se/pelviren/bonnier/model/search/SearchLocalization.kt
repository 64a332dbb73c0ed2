/*
 * Pairs a language with a url and parcels them as two strings; SearchLandscape writes and reads
 * these inline within its own list.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchLocalization(val language: String?, val url: String?) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchLocalization> = SearchLocalizationCreator()

    }

    class SearchLocalizationCreator : Parcelable.Creator<SearchLocalization> {

        override fun createFromParcel(source: Parcel): SearchLocalization {
            // Order must stay language then url to match writeToParcel and the inline calls made
            // by SearchLandscape.
            return SearchLocalization(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<SearchLocalization?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeString(url)
    }
}
