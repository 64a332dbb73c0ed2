/*
 * Holds a nullable country and rating value as a Parcelable. writeToParcel and
 * ParentalRatingsCreator must handle the two strings in the same order.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchParentalRatings(val country: String?, val value: String?): Parcelable {

	class ParentalRatingsCreator : Parcelable.Creator<se.pelviren.bonnier.model.search.SearchParentalRatings> {
		override fun createFromParcel(parcel: Parcel?): se.pelviren.bonnier.model.search.SearchParentalRatings {
			// Reads country first and then value, matching the write order. A null parcel throws.
			return se.pelviren.bonnier.model.search.SearchParentalRatings(parcel!!.readString() , parcel.readString())
		}

		override fun newArray(size: Int): Array<se.pelviren.bonnier.model.search.SearchParentalRatings?> {
			return arrayOfNulls(size)
		}
	}
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel?, flags: Int) {
		dest!!.apply {
			writeString(country)
			writeString(value)
		}
	}

	companion object {
		@JvmField
		val CREATOR = ParentalRatingsCreator()
	}


}
