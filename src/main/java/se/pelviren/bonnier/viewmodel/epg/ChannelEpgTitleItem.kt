/*
 * Wraps an optional date heading as an EPG list entry that can cross a Parcel; writeToParcel
 * stores only dateTitle and ChannelEpgTitleItemCreator reads that one string back, so a null title
 * survives the round trip.
 */
package se.pelviren.bonnier.viewmodel.epg

import android.os.Parcel
import android.os.Parcelable

data class ChannelEpgTitleItem(val dateTitle: String?) : EpgBaseViewModel(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun from(title: String?): ChannelEpgTitleItem {
            return ChannelEpgTitleItem(title)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelEpgTitleItem> = ChannelEpgTitleItemCreator()
    }

    class ChannelEpgTitleItemCreator: Parcelable.Creator<ChannelEpgTitleItem> {
        override fun newArray(size: Int): Array<ChannelEpgTitleItem?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): ChannelEpgTitleItem {
            // Reads must follow the order writeToParcel writes, which here is just dateTitle.
            return ChannelEpgTitleItem(source.readString())
        }
    }
}
