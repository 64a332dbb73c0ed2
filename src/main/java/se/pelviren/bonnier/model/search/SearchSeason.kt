/*
 * Wraps one season number, read from the JSON field season_number through Gson and parcelled as a
 * single int.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchSeason(@SerializedName("season_number") val season: Int = 0) : Parcelable {
	class SeasonCreator : Parcelable.Creator<SearchSeason> {
		override fun createFromParcel(parcel: Parcel?): SearchSeason {
			// Reads back the lone int written by writeToParcel. The default of 0 applies only when
			// the constructor is called with no argument.
			return SearchSeason(parcel!!.readInt())
		}

		override fun newArray(size: Int): Array<SearchSeason?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel?, flags: Int) {
		dest!!.writeInt(season)
	}

	companion object {
		@JvmField
		val CREATOR = SeasonCreator()
	}
}
