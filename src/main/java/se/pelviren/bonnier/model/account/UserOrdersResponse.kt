/*
 * Parcels a nullable list of orders by writing a presence flag, then the count, then each
 * UserOrder in turn. It rebuilds the list by reading the same sequence through UserOrder.CREATOR.
 */
package se.pelviren.bonnier.model.account

import android.os.Parcel
import android.os.Parcelable
import se.pelviren.bonnier.model.content2.ResponseData

data class UserOrdersResponse(val orders: List<UserOrder>?) : Parcelable, ResponseData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orders != null) {
            parcel.writeInt(1)
            parcel.writeInt(orders.size)
            // The result of map is discarded; it runs only so that each order appends its own
            // fields. The reader must therefore read exactly size orders back.
            orders.map { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserOrdersResponse> = object : Parcelable.Creator<UserOrdersResponse> {
            override fun createFromParcel(source: Parcel): UserOrdersResponse {
                val orders: MutableList<UserOrder>?
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    orders = ArrayList(size)
                    (0 until size).mapTo(orders) { UserOrder.CREATOR.createFromParcel(source) }
                } else {
                    orders = null
                }
                return UserOrdersResponse(orders)
            }

            override fun newArray(size: Int): Array<UserOrdersResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
