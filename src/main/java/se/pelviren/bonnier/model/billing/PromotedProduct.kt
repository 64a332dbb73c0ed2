/*
 * Carries three nullable call-to-action strings and flattens them into an Android Parcel and back.
 * writeToParcel and the nested creator must agree on field order.
 */
package se.pelviren.bonnier.model.billing

import android.os.Parcel
import android.os.Parcelable

data class PromotedProduct(val ctaText : String?,
                           val ctaSubtext : String?,
                           val url : String?
                           ) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes ctaText, ctaSubtext, url in this order. createFromParcel reads them back by position,
     * so reordering either side silently swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaText)
        parcel.writeString(ctaSubtext)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotedProduct> = PromotedProductCreator()
    }

    class PromotedProductCreator : Parcelable.Creator<PromotedProduct> {
        override fun createFromParcel(parcel: Parcel): PromotedProduct {
            return PromotedProduct(parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PromotedProduct?> = arrayOfNulls(size)

    }
}
