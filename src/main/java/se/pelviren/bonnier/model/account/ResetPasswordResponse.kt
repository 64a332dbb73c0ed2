/*
 * Wraps an optional message from a password reset as response data and parcels it as a single
 * string. The companion object, named CREATOR, acts as the static creator Android looks up.
 */
package se.pelviren.bonnier.model.account

import android.os.Parcel
import android.os.Parcelable

import se.pelviren.bonnier.model.content2.ResponseData

data class ResetPasswordResponse(val message: String?) : Parcelable, ResponseData {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordResponse {
            return ResetPasswordResponse(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordResponse?> {
            return arrayOfNulls(size)
        }
    }
}
