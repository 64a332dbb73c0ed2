/*
 * Holds a related sport event's text fields plus a list of product groups, and flattens them into
 * an Android Parcel and back. writeToParcel writes all twelve fields in constructor order.
 * createFromParcel reads them back by position in that same order, so adding or reordering a field
 * needs matching edits in the constructor and both methods.
 */
package se.pelviren.bonnier.model.content

import android.os.Parcel
import android.os.Parcelable

data class RelatedSportAsset(
    val id: String?,
    val title: String?,
    val league: String?,
    val productGroups: List<String>?,
    val description: String?,
    val startTime: String?,
    val liveEventEnd: String?,
    val landscapeUrl: String?,
    val homeTeam: String?,
    val homeTeamLogo: String?,
    val awayTeam: String?,
    val awayTeamLogo: String?

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(league)
        // writeStringList stores the list size (or a null marker) before the items.
        // createStringArrayList reads that size to rebuild the list, or returns null.
        parcel.writeStringList(productGroups)
        parcel.writeString(description)
        parcel.writeString(startTime)
        parcel.writeString(liveEventEnd)
        parcel.writeString(landscapeUrl)
        parcel.writeString(homeTeam)
        parcel.writeString(homeTeamLogo)
        parcel.writeString(awayTeam)
        parcel.writeString(awayTeamLogo)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedSportAsset> {
        override fun createFromParcel(parcel: Parcel): RelatedSportAsset {
            // The strings need no presence flags, because writeString and readString carry null
            // themselves.
            return RelatedSportAsset(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this for typed arrays of this class. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<RelatedSportAsset?> {
            return arrayOfNulls(size)
        }
    }
}
