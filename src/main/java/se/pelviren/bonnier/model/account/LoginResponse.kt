/*
 * Models a login result holding a JWT token, optional remember-me data and a second token, and
 * lets it travel through an Android Parcel. Instances come either from Gson or from
 * Builder.build(). Each nested Parcelable writes and reads its own fields, and the outer
 * writeToParcel and Parcel constructor must handle the parts in the same order.
 */
package se.pelviren.bonnier.model.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import se.pelviren.bonnier.model.content2.ResponseData

/**
 * Because builder is a constructor property of a data class, it takes part in equals, hashCode and
 * copy.
 */
data class LoginResponse(val builder: Builder,
                         @SerializedName("jwt_token") var token: String?,
                         @SerializedName("remember_me") var rememberMeData: RememberMeData?,
                         @SerializedName("vimond_token") var vimondToken: String?) : Parcelable, ResponseData {
    constructor(builder: Builder) : this(builder, null, null, null)

    // The token is always taken from the builder
    init {
        token =  builder.newToken
    }

    /**
     * The reads mirror writeToParcel: the builder's string, token, a flag that is 1 when
     * remember-me data follows, then vimondToken.
     */
    constructor(parcel: Parcel) : this(
            Builder.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) RememberMeData.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The builder goes first because the Parcel constructor reads it first through
        // Builder.CREATOR.
        builder.writeToParcel(parcel, 0)
        parcel.writeString(token)
        // rememberMeData is a var, so a local copy lets the null check smart-cast it.
        val data = rememberMeData
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(vimondToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds a token and an expiry string, parceled as two strings in declaration order.
     */
    data class RememberMeData(var token: String?, var expires: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            parcel.writeString(expires)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RememberMeData> {
                override fun createFromParcel(parcel: Parcel): RememberMeData {
                    return RememberMeData(parcel)
                }

                override fun newArray(size: Int): Array<RememberMeData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds a mutable token; setToken returns the same builder so calls chain, and build() wraps
     * it in a LoginResponse whose token then equals newToken.
     */
    class Builder(var newToken: String?) : Parcelable {

        fun setToken(token: String?): Builder {
            newToken = token
            return this
        }

        fun build(): LoginResponse {
            return LoginResponse(this)
        }

        constructor(parcel: Parcel) : this(parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(newToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up.
         */
        companion object CREATOR : Parcelable.Creator<Builder> {
            override fun createFromParcel(parcel: Parcel): Builder {
                return Builder(parcel)
            }

            override fun newArray(size: Int): Array<Builder?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        val USER_NAME = "user_name"
        val TV_PROVIDER = "tv_provider"
        val TOKEN = "token"
        val VIMOND_TOKEN = "vimond_token"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginResponse> {
            override fun createFromParcel(parcel: Parcel): LoginResponse {
                return LoginResponse(parcel)
            }

            override fun newArray(size: Int): Array<LoginResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class ServiceType {
        PELVIREN,
        TVE
    }
}
