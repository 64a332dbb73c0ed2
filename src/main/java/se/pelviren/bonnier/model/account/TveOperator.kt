/*
 * Holds one TV operator entry whose fields Gson fills from JSON, two of them under snake_case
 * keys, and moves it through an Android Parcel. writeToParcel writes the id as an int and then the
 * ten strings in constructor order. CREATOR.createFromParcel reads them back in that same order,
 * so the two lists must change together.
 */
package se.pelviren.bonnier.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TveOperator(val id: Int = 0,
                       val name: String? = "",
                       val title: String? = "",
                       @SerializedName("logo_url")
                       var logoUrl: String? = "",
                       val username: String? = "",
                       val password: String? = "",
                       val login: String? = "",
                       val forgotPasswordUrl: String? = "",
                       val homepage: String? = "",
                       val phone: String? = "",
                       @SerializedName("login_credentials")
                       val loginCredentials: String? = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout. A null string is written as null and read
     * back as null, so nullable fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(logoUrl)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(login)
        parcel.writeString(forgotPasswordUrl)
        parcel.writeString(homepage)
        parcel.writeString(phone)
        parcel.writeString(loginCredentials)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TveOperator> = object : Parcelable.Creator<TveOperator> {
            // Arguments are positional. The first readInt feeds id, and each readString fills the
            // next parameter, from name through loginCredentials. Reordering either side shifts
            // values into the wrong fields without any error.
            override fun createFromParcel(source: Parcel): TveOperator {
                return TveOperator(source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int): Array<TveOperator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
