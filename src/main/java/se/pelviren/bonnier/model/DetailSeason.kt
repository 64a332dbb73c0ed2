/*
 * Parcelable record of one season's number, episode count and whether it is still ongoing.
 */
package se.pelviren.bonnier.model

import android.os.Parcel
import android.os.Parcelable

data class DetailSeason(val seasonNumber: Int,
                        val numberOfEpisodes:Int = 0,
                        val isOngoing: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seasonNumber)
        parcel.writeInt(numberOfEpisodes)
        // Stored as an int: true becomes 1, false becomes 0, and createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (isOngoing) 1 else 0)
    }

    class DetailSeasonParcelCreator : Parcelable.Creator<DetailSeason> {
        override fun createFromParcel(parcel: Parcel): DetailSeason {
            // Reads in write order, so the defaults never apply here; for example, written 2, 8, 1
            // gives season 2 with 8 episodes, ongoing.
            return DetailSeason(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DetailSeason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DetailSeasonParcelCreator()
    }
}
