/*
 * Holds the texts and item list for one UI panel and flattens them to and from an Android Parcel
 * by hand. writeToParcel and createFromParcel must use the same field order and encoding, or every
 * later field is misread.
 */
package se.pelviren.bonnier.model.ui

import android.os.Parcel
import android.os.Parcelable

import se.pelviren.bonnier.model.Target

data class DataContainer(val description: String?, val panelType: String?, val headline: String?,
                         val subtitle: String?, val isAssetListLimited: Boolean, val pageLinkId: String?,
                         val itemList: List<Target>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(panelType)
        parcel.writeString(headline)
        parcel.writeString(subtitle)
        // The boolean travels as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt((if (isAssetListLimited) 1 else 0))
        parcel.writeString(pageLinkId)

        // A null list is written as a single 0; otherwise 1, the size, then each Target, so an
        // empty list comes back empty rather than null.
        itemList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)

            for (index in list) {
                index.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DataContainerCreator()
    }

    class DataContainerCreator : Parcelable.Creator<DataContainer> {
        override fun createFromParcel(source: Parcel): DataContainer {
            val description = source.readString()
            val panelType = source.readString()
            val headline = source.readString()
            val subtitle = source.readString()
            val assetLimited = source.readInt() != 0
            val pageLinkId = source.readString()
            var itemList: ArrayList<Target>? = null
            // Reads the presence flag written above; a stored size of 0 gives an empty list.
            if (source.readInt() != 0) {
                val size = source.readInt()
                itemList = ArrayList(size)

                for (index in 0 until size) {
                    itemList.add(Target.CREATOR.createFromParcel(source))
                }
            }

            return DataContainer(description, panelType, headline, subtitle, assetLimited, pageLinkId, itemList)
        }

        override fun newArray(size: Int): Array<DataContainer?> {
            return arrayOfNulls(size)
        }
    }

}
