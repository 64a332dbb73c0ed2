/*
 * Carries an account user's email, names and optional order list, with Gson reading the names from
 * the first_name and last_name keys. For Parcel transfer, the Parcel constructor must read fields
 * in exactly the order writeToParcel writes them: three strings, a presence flag, then the list
 * size and each order.
 */
package se.pelviren.bonnier.model.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import se.pelviren.bonnier.model.content2.ResponseData

data class AccountUser(
        val email: String?,
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName : String?,
        val orders : List<UserOrder>?
):ResponseData, Parcelable {
    constructor(`in`: Parcel) : this(
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            // A presence flag precedes the list size and its items
            if (`in`.readInt() != 0) {
                val size = `in`.readInt()
                ArrayList<UserOrder>(size).apply { repeat(size) { add(UserOrder.CREATOR.createFromParcel(`in`) as UserOrder) } }
            } else null
           )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        // A null list writes only flag 0 and comes back null, while an empty list writes 1 then
        // size 0 and comes back empty.
        if (orders != null) {
            out.writeInt(1)
            out.writeInt(orders.size)
            // UserOrder.CREATOR must read back exactly what each order writes here, or later
            // orders are misread.
            orders.forEach { it.writeToParcel(out, 0) }
        } else out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountUser> {
            override fun createFromParcel(parcel: Parcel): AccountUser {
                return AccountUser(parcel)
            }

            override fun newArray(size: Int): Array<AccountUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
