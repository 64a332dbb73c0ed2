package se.pelviren.bonnier.model.channel

import android.os.Parcel
import android.os.Parcelable
import se.pelviren.bonnier.model.TargetType

/**
 * A channel with the program it is showing now, as getCurrentEPG returns it. Empty strings stand
 * for missing values.
 */
data class CurrentChannelEPG(
        val channelName: String,
        val channelLogoUrl: String,
        val channelVideoId: String,
        val programName: String,
        val programImageUrl: String,
        val epgStartDate: String,
        val epgEndDate: String,
        val targetType: String,
        val seriesId: String,
        val channelId: Int,
        val contentTitle: String,
        val channelNumber: Int,
        val queryChannelTitle: String?,
        val channelTargetType: TargetType
) : Parcelable {

    /**
     * The channel's asset id, which the player plays.
     */
    val videoId: String
        get() = channelVideoId

    /**
     * The channel's title from the query, as opposed to its name in channelName.
     */
    val channelTitle: String?
        get() = queryChannelTitle

    val channelType: TargetType
        get() = channelTargetType

    val programTitle: String
        get() = programName

    val programStartDate: String
        get() = epgStartDate

    val programEndDate: String
        get() = epgEndDate

    val programImageurl: String
        get() = programImageUrl

    /**
     * The type of the asset behind the program (movie, episode...), empty when there is none.
     */
    val programVodType: String
        get() = targetType

    /**
     * The id to open that asset with: the series id for episodes, the asset's own id otherwise.
     */
    val programVodVideoId: String
        get() = seriesId

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel format; CurrentChannelEPGCreator reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelName)
        dest.writeString(channelLogoUrl)
        dest.writeString(channelVideoId)
        dest.writeString(programName)
        dest.writeString(programImageUrl)
        dest.writeString(epgStartDate)
        dest.writeString(epgEndDate)
        dest.writeString(targetType)
        dest.writeString(seriesId)
        dest.writeInt(channelId)
        dest.writeString(contentTitle)
        dest.writeInt(channelNumber)
        dest.writeString(queryChannelTitle)
        dest.writeString(channelTargetType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentChannelEPG> = CurrentChannelEPGCreator()
    }

    class CurrentChannelEPGCreator : Parcelable.Creator<CurrentChannelEPG> {
        override fun createFromParcel(source: Parcel): CurrentChannelEPG = CurrentChannelEPG(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readInt(),
                source.readString() ?: "",
                source.readInt(),
                source.readString(),
                TargetType.valueOf(source.readString() ?: TargetType.UNKNOWN.name))

        override fun newArray(size: Int): Array<CurrentChannelEPG?> = arrayOfNulls(size)
    }
}
