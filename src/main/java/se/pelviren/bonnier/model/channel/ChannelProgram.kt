/*
 * One guide program, held as a Parcelable that ChannelEPG nests in its own parcel. writeToParcel
 * and ChannelProgramCreator share one field order. The nullable duration goes behind a presence
 * flag, so a null value survives the round trip.
 */
package se.pelviren.bonnier.model.channel

import android.os.Parcel
import android.os.Parcelable

data class ChannelProgram(
        val id: String = "",
        val title: String = "",
        var imageUrl: String,
        var caption: String,
        var type: String,
        var duration: Int?,
        var position: Int = 0,
        var startTime: String,
        var endTime: String
) : Parcelable {

    /**
     * Short form that takes title, image, start time and position, leaves id, caption, type and
     * end time blank, and sets duration to 0 rather than null
     */
    constructor(title: String, imageUrl: String, startTime: String, position: Int) : this("", title, imageUrl, "",
            "", 0, position, startTime, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(caption)
        parcel.writeString(type)
        // A present duration is written as a 1 flag followed by its value, a missing one as a single 0
        duration.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeInt(position)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ChannelProgramCreator : Parcelable.Creator<ChannelProgram> {
        /**
         * Reads the duration flag before position, so a written 1 then 45 yields duration 45,
         * while a lone 0 yields null and the next int is read as position
         */
        override fun createFromParcel(parcel: Parcel): ChannelProgram = ChannelProgram(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), with(parcel) { if (readInt() != 0) readInt() else null }, parcel.readInt(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ChannelProgram?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChannelProgram> = ChannelProgramCreator()
    }
}
