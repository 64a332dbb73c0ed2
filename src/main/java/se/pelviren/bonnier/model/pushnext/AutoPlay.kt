/*
 * Holds one autoplay item parsed by Gson, with JSON keys mapped through SerializedName, and
 * flattens it into an Android Parcel and back. writeToParcel emits six nullable strings in
 * declaration order, then an int flag and, when it is set, the nested images. AutoPlayCreator
 * reads them back in that same order, so the two must change together.
 */
package se.pelviren.bonnier.model.pushnext

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AutoPlay(@SerializedName("asset_id") val id: String?,
                    val title: String?,
                    @SerializedName("series_title") val seriesTitle: String?,
                    val season: String?,
                    @SerializedName("landscape") val landscapeImage: String?,
                    val description: String?,
                    val images: AutoPlayImages?) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<AutoPlay> = AutoPlayCreator()

    }

    class AutoPlayCreator : Parcelable.Creator<AutoPlay> {

        override fun createFromParcel(source: Parcel): AutoPlay {
            // Reads mirror writeToParcel: six strings, then a nonzero flag means images follow.
            return AutoPlay(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), if (source.readInt() != 0) AutoPlayImages.CREATOR.createFromParcel(source) else null)
        }

        override fun newArray(size: Int): Array<AutoPlay?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(seriesTitle)
        dest.writeString(season)
        dest.writeString(landscapeImage)
        dest.writeString(description)
        // A presence flag precedes the optional images
        if (images != null) {
            dest.writeInt(1)
            images.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
