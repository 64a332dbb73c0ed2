/*
 * Holds the texts and link for a subscription upgrade offer, parcelled as four strings. The
 * companion object named CREATOR serves as the Parcelable creator.
 */
package se.pelviren.bonnier.model.billing

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionUpgrade(
        val title: String? = "",
        val description: String? = "",
        val upgradeOneText : String? = "",
        val upgradeOneUrl : String? = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order title, description, upgradeOneText, upgradeOneUrl must match the four positional
     * reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(upgradeOneText)
        parcel.writeString(upgradeOneUrl)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionUpgrade> {
        override fun createFromParcel(parcel: Parcel): SubscriptionUpgrade {
            // All four arguments are passed explicitly, so the empty-string constructor defaults
            // never apply here.
            return SubscriptionUpgrade(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SubscriptionUpgrade?> {
            return arrayOfNulls(size)
        }
    }
}
