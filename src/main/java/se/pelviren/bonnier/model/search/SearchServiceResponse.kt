/*
 * Holds a nullable list of SearchTarget items, exposed as ResponseData, and moves it across a
 * Parcel. writeToParcel emits a presence marker, the count and each target, and
 * ServiceResponseCreator reads them back in that order, rebuilding each target through
 * SearchTarget.CREATOR.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable
import se.pelviren.bonnier.model.content2.ResponseData

data class SearchServiceResponse(val assets: List<SearchTarget>?): Parcelable, ResponseData {

	override fun describeContents(): Int {
		return 0
	}
	override fun writeToParcel(dest: Parcel?, flags: Int) {
		dest!!.let {
			val list = assets
			if (list != null) {
				it.writeInt(1)
				it.writeInt(list.size)
				for (target in list) {
					target.writeToParcel(it, 0)
				}
			} else {
				// Writing only a 0 keeps a null list distinct from an empty one, which writes 1
				// and then 0.
				it.writeInt(0)
			}
		}
	}

	class ServiceResponseCreator : Parcelable.Creator<SearchServiceResponse> {
		override fun createFromParcel(parcel: Parcel?): SearchServiceResponse {
			// A non-zero marker means the list was written, followed by its size
			val list: ArrayList<SearchTarget>?
			if (parcel!!.readInt() != 0) {
				var count = parcel.readInt()
				list = ArrayList(count)
				while (count != 0) {
					list.add(SearchTarget.CREATOR.createFromParcel(parcel) as SearchTarget)
					count--
				}
			} else {
				list = null
			}
			return SearchServiceResponse(list)
		}

		override fun newArray(size: Int): Array<SearchServiceResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = ServiceResponseCreator()
	}


}
