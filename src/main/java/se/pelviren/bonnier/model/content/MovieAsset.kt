/*
 * Holds one movie's metadata and serves it through the ContentItem accessors, and it can be passed
 * between Android components through a Parcel. getTarget packs a subset of the fields into a
 * Target of movie type. writeToParcel and CREATOR.createFromParcel form a pair that must handle
 * the same fields in the same order. Each nullable number or boolean is written as a 1/0 presence
 * flag, followed by its value only when present.
 */
package se.pelviren.bonnier.model.content

import android.os.Parcel
import android.os.Parcelable
import se.pelviren.bonnier.model.ContentItem
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType

/**
 * A data class, so equals, hashCode and copy cover all 26 constructor fields.
 * isIncludedInUserPackage and the cta fields are var, so they can change after construction and
 * their current values are what gets parcelled.
 */
data class MovieAsset (private val id: String?,
                       private val title: String?,
                       val landscapeUrl: String?,
                       val posterUrl: String?,
                       val startTime: String?,
                       val contentSource: String?,
                       val year: Int?,
                       private val description: String?,
                       val directors: List<String>?,
                       val actors: List<String>?,
                       val parentalGuidance: String?,
                       val duration: Int?,
                       private val type: String?,
                       val favorite: Boolean?,
                       val daysLeftInService: Int?,
                       val genre: String?,
                       val productGroups: List<String>?,
                       private val imdb: Imdb?,
                       val progressPercent: Int?,
                       val progressRemaining: Int?,
                       val progressPosition: Int?,
                       var isIncludedInUserPackage: Boolean?,
                       var ctaText: String?,
                       var ctaSubText: String?,
                       var ctaUrl: String?,
                       val airTimeInfo: String?): Parcelable, ContentItem {

    override fun getLandscapeImage(): String? {
        return landscapeUrl
    }

    override fun getVideoId(): String?  {
        return id
    }

    // Only an explicit false counts as not favorite; an unknown value counts as favorite
    override fun isFavorite(): Boolean {
        return this.favorite != false
    }

    override fun getTarget(): Target {
        // Genre and year are joined into one string, so "Drama" and 2010 give "Drama, 2010". A
        // null favorite is passed as false here, whereas isFavorite treats null as favorite.
        val target = Target(TargetType.MOVIE.value, id, id, title, description, "$genre, $year", landscapeUrl, posterUrl,
                favorite ?: false, false)

        // A null duration becomes 0. daysLeftInService becomes availability, and contentSource is
        // set in a second copy applied to the first.
        return target.copy(duration = duration ?: 0)
                .copy(availability = daysLeftInService, contentSource = contentSource)
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getId(): String? {
        return id
    }

    override fun getDescription(): String? {
        return description
    }

    override fun getType(): String? {
        return type
    }

    override fun getImdb(): Imdb? {
        return imdb
    }

    override fun isReminded(): Boolean {
        // Always false for a movie, whatever the fields hold.
        return false
    }

    override fun describeContents(): Int {
        // Zero means the parcelled data carries no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(landscapeUrl)
        dest.writeString(posterUrl)
        dest.writeString(startTime)
        dest.writeString(contentSource)
        // Presence-flag pattern: a year of 2010 writes 1 and then 2010, while a null year writes
        // only 0. The reader checks the flag before reading a value.
        year?.let {
            dest.writeInt(1)
            dest.writeInt(year)
        } ?: dest.writeInt(0)
        dest.writeString(description)
        dest.writeStringList(directors)
        dest.writeStringList(actors)
        dest.writeString(parentalGuidance)
        duration?.let {
            dest.writeInt(1)
            dest.writeInt(duration)
        } ?: dest.writeInt(0)
        dest.writeString(type)
        favorite?.let {
            dest.writeInt(1)
            // A boolean takes two ints: true writes 1,1, false writes 1,0 and null writes 0.
            // createFromParcel turns the second int back into a Boolean with != 0.
            dest.writeInt(if(favorite) 1 else 0)
        } ?: dest.writeInt(0)
        daysLeftInService?.let {
            dest.writeInt(1)
            dest.writeInt(daysLeftInService)
        } ?: dest.writeInt(0)
        dest.writeString(genre)
        dest.writeStringList(productGroups)
        // Imdb writes its own fields inline, and Imdb.CREATOR reads them back at the same
        // position.
        imdb?.let {
            dest.writeInt(1)
            imdb.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        progressPercent?.let {
            dest.writeInt(1)
            dest.writeInt(progressPercent)
        } ?: dest.writeInt(0)
        progressRemaining?.let {
            dest.writeInt(1)
            dest.writeInt(progressRemaining)
        } ?: dest.writeInt(0)
        progressPosition?.let {
            dest.writeInt(1)
            dest.writeInt(progressPosition)
        } ?: dest.writeInt(0)
        isIncludedInUserPackage?.let {
            dest.writeInt(1)
            // The mutable property is read again with !! because a var is not smart-cast to
            // non-null inside let.
            dest.writeInt(if(isIncludedInUserPackage!!) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(ctaText)
        dest.writeString(ctaSubText)
        dest.writeString(ctaUrl)
        dest.writeString(airTimeInfo)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MovieAsset> = object : Parcelable.Creator<MovieAsset> {
            override fun createFromParcel(source: Parcel): MovieAsset {
                // Arguments are evaluated left to right, so each read consumes the Parcel in
                // exactly the order writeToParcel produced it. Adding, removing or reordering a
                // field in one method without the other shifts every read that follows it.
                return MovieAsset(source.readString(), source.readString(), source.readString(), source.readString(),
                        source.readString(), source.readString(), if (source.readInt() != 0) source.readInt() else null,
                        source.readString(), source.createStringArrayList(), source.createStringArrayList(),
                        source.readString(), if (source.readInt() != 0) source.readInt() else null,
                        source.readString(), if (source.readInt() != 0) source.readInt() != 0 else null,
                        if (source.readInt() != 0) source.readInt() else null, source.readString(),
                        source.createStringArrayList(), (if (source.readInt() != 0) Imdb.CREATOR.createFromParcel(source) else null),
                        if (source.readInt() != 0) source.readInt() else null, if (source.readInt() != 0) source.readInt() else null,
                        if (source.readInt() != 0) source.readInt() else null, if (source.readInt() != 0) source.readInt() != 0 else null,
                        source.readString(), source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<MovieAsset?> {
                // Used when the platform needs an array of MovieAsset; every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }
}
