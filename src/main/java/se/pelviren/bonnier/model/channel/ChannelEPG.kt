/*
 * A Parcelable record of one channel's guide: its name, video id, date text, logo, ChannelProgram
 * list and selection fields. writeToParcel flattens the fields in a fixed order and nests each
 * program through the program's own writeToParcel. ChannelEPGCreator reads them back in the same
 * order, so the writer and the reader must change together.
 */
package se.pelviren.bonnier.model.channel

import android.os.Parcel
import android.os.Parcelable

data class ChannelEPG(
        val channelName: String,
        val videoId: String,
        val displayableDate: String,
        val channelLogoUrl: String,
        var programs: List<ChannelProgram>,
        var moduleIndex: Int = 1,
        var programName: String,
        var programIndex: Int
) : Parcelable {

    /**
     * Empty instance with blank strings, no programs, moduleIndex 1 and programIndex 0
     */
    constructor() : this("", "", "",
            "", listOf(),
            1, "", 0)

    /**
     * Keeps only channel, livestream id and image, with a blank date and program name and an empty
     * program list
     */
    constructor(channel: String, livestreamId: String, imageUrl: String) : this(channel, livestreamId, "",
            imageUrl, listOf(), 1, "", 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelName)
        parcel.writeString(videoId)
        parcel.writeString(displayableDate)
        parcel.writeString(channelLogoUrl)
        with(parcel) {
            // The count goes first so the reader knows how many nested program records to rebuild,
            // for example 2 followed by two programs
            writeInt(programs.size)
            programs.forEach { it.writeToParcel(this, 0) }
        }

        parcel.writeInt(moduleIndex)
        parcel.writeString(programName)
        parcel.writeInt(programIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ChannelEPGCreator : Parcelable.Creator<ChannelEPG> {
        override fun createFromParcel(parcel: Parcel): ChannelEPG = ChannelEPG(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), mutableListOf<ChannelProgram>().also { list -> with(parcel) { repeat(readInt()) { list.add(ChannelProgram.CREATOR.createFromParcel(this)) } } },
                parcel.readInt(), parcel.readString(), parcel.readInt())
        override fun newArray(size: Int): Array<ChannelEPG?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChannelEPG> = ChannelEPGCreator()
    }
}
