/*
 * Holds a poster URL and an optional list of localizations, written to a Parcel and rebuilt in the
 * same order. The order is the URL, a presence marker, the size, then each localization through
 * its own writeToParcel and CREATOR.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchPoster(val url: String?, val localizations: List<SearchLocalization>?): Parcelable {
	class PosterCreator : Parcelable.Creator<SearchPoster> {
		override fun createFromParcel(parcel: Parcel?): SearchPoster {
			return SearchPoster(parcel!!.readString(), run {
				// A non-zero marker means the list was written, followed by its size
				if (parcel.readInt() != 0) {
					var count = parcel.readInt()
					val list = ArrayList<SearchLocalization>(count)
					while (count != 0) {
						list.add(SearchLocalization.CREATOR.createFromParcel(parcel) as SearchLocalization)
						count--
					}
					list
				} else {
					null
				}
			})
		}

		override fun newArray(size: Int): Array<SearchPoster?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel?, flags: Int) {
		dest!!.apply {
			writeString(url)
			val list = localizations
			if (list != null) {
				// The marker and size let the reader tell a null list from an empty one. For two
				// items the stream is 1, 2, item, item.
				writeInt(1)
				writeInt(list.size)
				for (localization in list) {
					localization.writeToParcel(this, 0)
				}
			} else {
				writeInt(0)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = PosterCreator()
	}

}
