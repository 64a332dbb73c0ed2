/*
 * Holds start_time and site as nullable strings, parsed by Gson and made parcelable so they can be
 * passed between Android components.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchEvent(@SerializedName("start_time") val startTime: String?, val site: String?) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchEvent> = SearchEventCreator()

    }

    class SearchEventCreator : Parcelable.Creator<SearchEvent> {

        override fun createFromParcel(source: Parcel): SearchEvent {
            // Reads startTime then site, matching writeToParcel; both are strings, so a reordering
            // would not fail but would swap the values.
            return SearchEvent(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<SearchEvent?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeString(site)
    }
}
