/*
 * Wraps a single landscape image string so that Gson can parse it and it can pass through a
 * Parcel; AutoPlay also writes it inline.
 */
package se.pelviren.bonnier.model.pushnext

import android.os.Parcel
import android.os.Parcelable

data class AutoPlayImages(val landscape: String? = "") : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AutoPlayImages> = AutoPlayImagesCreator()
    }

    class AutoPlayImagesCreator : Parcelable.Creator<AutoPlayImages> {

        override fun createFromParcel(source: Parcel): AutoPlayImages {
            // readString may return null, and that null is passed through as is rather than
            // replaced by the default.
            return AutoPlayImages(source.readString())
        }

        override fun newArray(size: Int): Array<AutoPlayImages?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(landscape)
    }
}
