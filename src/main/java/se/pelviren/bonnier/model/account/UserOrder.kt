/*
 * Holds one user order mapped from snake_case JSON keys and moves it through a Parcel. Parcel has
 * no null int, so each of the two nullable Int ids gets a presence flag before its value. The
 * three strings are written directly. createFromParcel reads the flags and values in the same
 * sequence.
 */
package se.pelviren.bonnier.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import se.pelviren.bonnier.model.content2.ResponseData

data class UserOrder(
        @SerializedName("order_id")
        val orderId: Int? = 0,
        @SerializedName("product_id")
        val productId: Int? = 0,
        @SerializedName("product_group_id")
        val productGroupId: String? = "",
        @SerializedName("product_name")
        val productName: String? = "",
        @SerializedName("asset_id")
        val assetId: String? = "") : Parcelable, ResponseData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable id is preceded by a presence flag (1 = present, 0 = null)
        if (orderId != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        } else {
            parcel.writeInt(0)
        }
        if (productId != null) {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(productGroupId)
        parcel.writeString(productName)
        parcel.writeString(assetId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserOrder> = object : Parcelable.Creator<UserOrder> {
            override fun createFromParcel(source: Parcel): UserOrder {
                // Each conditional reads the flag first and reads the int only when the flag is
                // nonzero. For example, flag 1 then 42 gives orderId 42. Flag 0 reads nothing more
                // and yields null, so the next read is productId's flag.
                return UserOrder(
                        if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null,
                        source.readString(),
                        source.readString(),
                        source.readString());
            }

            override fun newArray(size: Int): Array<UserOrder?> {
                return arrayOfNulls(size)
            }

        }
    }
}
