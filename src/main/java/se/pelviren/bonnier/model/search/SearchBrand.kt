/*
 * Carries three localized titles and an id, mapping underscored JSON keys to properties and
 * round-tripping through a Parcel.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchBrand(@SerializedName("title_da") val titleDa: String?, @SerializedName("title_sv") val titleSv: String?, @SerializedName("title_nb") val titleNb: String?, val id: String?) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SearchBrand> = SearchBrandCreator()

    }

    class SearchBrandCreator : Parcelable.Creator<SearchBrand> {

        override fun createFromParcel(source: Parcel): SearchBrand {
            // Arguments follow the writeToParcel order titleDa, titleSv, titleNb, id; swapping any
            // two would silently exchange values, since all of them are strings.
            return SearchBrand(source.readString(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<SearchBrand?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleDa)
        dest.writeString(titleSv)
        dest.writeString(titleNb)
        dest.writeString(id)
    }

}
