/*
 * A Parcelable holder for one channel's id, title, video id and logo address. writeToParcel writes
 * the four strings in a fixed order, and ChannelCreator reads them back in that same order.
 */
package se.pelviren.bonnier.model.channel

import android.os.Parcel
import android.os.Parcelable

data class Channel(
        val id: String,
        val title: String = "",
        val videoId: String = "",
        val logoUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(videoId)
        parcel.writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ChannelCreator : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel =
                Channel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Channel> = ChannelCreator()
    }
}
