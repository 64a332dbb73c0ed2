/*
 * Holds one content item as an immutable data class that is passed between Android components as a
 * Parcelable. Secondary constructors feed a short set of fields into the primary one. Getters
 * classify the item by comparing actualType with TargetType values, ignoring case. The copyWith
 * methods return altered copies instead of changing the item. writeToParcel and
 * TargetCreator.createFromParcel work as a pair: the reader takes values in exactly the order the
 * writer puts them out, so adding, removing or reordering a field means changing both together.
 */
package se.pelviren.bonnier.model

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.Keep
import se.pelviren.bonnier.model.content2.ResponseData

@Keep
data class Target (
        val actualType: String? = TargetType.UNKNOWN.value,
        val id: String? = null,
        val videoId: String? = null,
        val title: String? = null,
        val description: String? = null,
        val caption: String? = null,
        val year: Int = 0,
        val landscapeImage: String? = "",
        val posterImage: String? = "",
        val season: Int? = 0,
        val episode: Int? = 0,
        val seriesID: String? = null,
        val duration: Int = 0,
        val mainCategory: String? = null,
        val subCategories: ArrayList<String>? = null,
        val position: Int = 0,
        val percentage: Int = 0,
        val startTime: String? = null,
        val endTime: String? = null,
        val awayLogo: String? = null,
        val homeLogo: String? = null,
        val combinedImage: String? = null,
        val leagueOrCompetition: String? = null,
        val homeTeam: String? = null,
        val awayTeam: String? = null,
        val editorialText: String? = null,
        val displayableStartTime: String? = null,
        val displayableStartDate: String? = null,
        val categoryIcon: String? = null,
        val availability: Int? = null,
        val arena: String? = null,
        val commentators: String? = null,
        val seriesTitle: String? = null,
        val ultraforgeImage: String? = null,
        val contentSource: String? = null,
        val liveEventEnd: String? = null,
        val drmProtected: Boolean = true,
        val parentalGuidance: String? = null,
        val countries: ArrayList<String>? = null,
        val listIndex: Int = 0,
        val moduleName: String? = null,
        val moduleIndex: Int = 0,
        val screenCategory: String? = null,
        val screenName: String? = null,
        val resumePlayPosition: Long = 0,
        val releaseDate: String? = null,
        val contentDescriptionCDP : String? = null,
        val episodeTitle : String? = null,
        val mainGenre : String? = null,
        val subgenres: List<String>? = null,
        val entryId : String? = null,
        val isUpcoming : Boolean = false,
        val isNew : Boolean = false,
        val isPersonalized: Boolean = false,
        val isSportLabel: Boolean = false,
        val isPremiumLabel: Boolean = false,
        val airedTimeInfo : String? = null,
        val isFavorite : Boolean? = null,
        val isSeriesFavorite : Boolean? = null
) : Parcelable, ResponseData {

    // The two trailing nulls make this call resolve to the ten-argument constructor below, because
    // the primary constructor does not match these argument types by position; both favorite flags
    // end up null.
    constructor(
        type : String?,
        id: String?,
        videoId: String?,
        title: String?,
        description: String?,
        caption: String?,
        landscapeUrl: String?,
        posterImage: String?
    )
            :
            this(
                type,
                id,
                videoId,
                title,
                description,
                caption,
                landscapeUrl,
                posterImage,
                null,
                null
            )

    // Forwards to the ten-argument constructor with isSeriesFavorite set to null, so only
    // isFavorite is carried through.
    constructor(
        type : String?,
        id: String?,
        videoId: String?,
        title: String?,
        description: String?,
        caption: String?,
        landscapeUrl: String?,
        posterImage: String?,
        isFavorite : Boolean? = null
    )
            :
            this(
                type,
                id,
                videoId,
                title,
                description,
                caption,
                landscapeUrl,
                posterImage,
                isFavorite,
                null
            )

    // Fills the primary constructor by position up to posterImage and inserts year 0 between
    // caption and landscapeUrl. It sets drmProtected to false and airedTimeInfo to an empty
    // string, both unlike the primary defaults (true and null). Every other field keeps its
    // primary default, so a target built through any of the three secondary constructors is not
    // DRM-protected.
    constructor(
        type : String?,
        id: String?,
        videoId: String?,
        title: String?,
        description: String?,
        caption: String?,
        landscapeUrl: String?,
        posterImage: String?,
        isFavorite : Boolean? = null,
        isSeriesFavorite : Boolean? = null
    )
            :
            this(
                type,
                id,
                videoId,
                title,
                description,
                caption,
                0,
                landscapeUrl,
                posterImage,
                drmProtected = false,
                airedTimeInfo = "",
                isFavorite = isFavorite,
                isSeriesFavorite = isSeriesFavorite
            )





    // Turns the whole-number percentage into a fraction: 45 becomes 0.45f. Values outside 0..100
    // are not clamped, so 150 gives 1.5f.
    val progress : Float get() = percentage / 100f
    val type : String? get() = actualType
    // Both the scripted and the unscripted episode kinds count, and matching ignores case.
    fun isEpisode() = TargetType.EPISODE.value.equals(actualType, true) || TargetType.UNSCRIPTED_EPISODE.value.equals(actualType, true)
    fun isSeries() = TargetType.SERIES.value.equals(actualType, true) || TargetType.UNSCRIPTED_SERIES.value.equals(actualType, true)
    fun isMovie() = TargetType.MOVIE.value.equals(actualType, true)
    // Episodes count here too, so this is true for any of the five episode, series or movie kinds.
    fun isMovieOrSeries() = isMovie() || isSeries() || isEpisode()
    // Covers live events and both channel kinds, each matched ignoring case.
    val isLive get() = TargetType.LIVE_EVENT.value.equals(actualType, true) || TargetType.LINEAR_CHANNEL.value.equals(actualType, true) || TargetType.LIVE_CHANNEL.value.equals(actualType, true)
    // True for a series or episode that reports no watched progress: a percentage of 0 or below
    // qualifies, while 1 does not.
    val isNextEpisode get() = (this.isSeries() || this.isEpisode()) && this.percentage <= 0
    /*
    * Each copyWith..(..) returns a copy of this target with one field replaced.
    * */
    fun copyWithTitle(userDefinedTitle: String? = null) =
        copy(title = userDefinedTitle)

    // When these copy methods are called without an argument, the default null clears the field
    // instead of keeping its current value.
    fun copyWithDescription(userDefinedDescription: String? = null) =
        copy(description = userDefinedDescription)

    fun copyWithType(userDefinedType: String? = null) =
        copy(actualType = userDefinedType)

    fun copyWithVideoId(userDefinedVideoId: String? = null) =
        copy(videoId = userDefinedVideoId)

    fun copyWithLandscapeImage(userDefinedImage: String? = null) =
        copy(landscapeImage = userDefinedImage)

    fun copyWithCategoryIcon(userDefinedCategeryIcon: String? = null) =
        copy(categoryIcon = userDefinedCategeryIcon)

    fun copyWithLiveEventEnd(userDefinedLiveEventEnd: String? = null) =
        copy(liveEventEnd = userDefinedLiveEventEnd)

    fun copyWithStartTime(userDefinedStartTime: String? = null) =
        copy(startTime = userDefinedStartTime)

    fun copyWithScreenCategory(screenCategory : String? = null) =
            copy(screenCategory = screenCategory)

    fun copyWithMainGenre(mainGenre : String? = null) =
            copy(mainGenre = mainGenre)

    fun copyWithParentalGuidance(parentalGuidance : String? = null) =
            copy(parentalGuidance = parentalGuidance)

    fun copyWithHomeLogo(homeLogo : String? = null) =
            copy(homeLogo = homeLogo)

    fun copyWithAwayLogo(awayLogo : String? = null) =
            copy(awayLogo = awayLogo)

    // Unlike the String variants above, this one has no default, so the caller must supply the
    // index.
    fun copyWithListIndex(listIndex : Int) =
            copy(listIndex = listIndex)

    // From here on the parameters have no default, so the caller passes the value explicitly,
    // including null.
    fun copyWithContentDescriptionCDP(contentDescriptionCDP : String?) =
            copy(contentDescriptionCDP = contentDescriptionCDP)

    fun copyWithCaption(caption : String?) =
            copy(caption = caption)

    fun copyWithScreenName(screenName : String?) =
            copy(screenName = screenName)

    fun copyWithReleaseDate(releaseDate : String?) =
            copy(releaseDate = releaseDate)

    // Compares contentSource with the TV4 provider value, ignoring case; a null contentSource
    // gives false.
    fun isTv4Material() = ContentProvider.TV4.value.equals(contentSource, true)

    // Returns one of three states: null when neither flag is known, otherwise true if either flag
    // is true. For example, isFavorite = false with isSeriesFavorite = null gives false, and both
    // null gives null.
    val isAnyKindOfFavorite get() = if (isFavorite != null || isSeriesFavorite != null) { (isFavorite == true || isSeriesFavorite == true).let{ it } } else null

    // Replaces the generated data-class text with the id alone, so log output shows no other
    // field.
    override fun toString(): String {
        return "Target: $id"
    }

    companion object {
        private val TAG = Target::class.java.simpleName

        @JvmField val CREATOR: Parcelable.Creator<Target> = TargetCreator()

        /**
         * A null type is passed to TargetType.from as an empty string, so the lookup never
         * receives null.
         */
        fun getType(type: String?) = TargetType.from(type ?: "")
    }

    // copy() is shallow: the subCategories, countries and subgenres lists are shared with the
    // original target, not duplicated.
    fun clone(): Target {
        return this.copy()
    }

    enum class ContentProvider(val value: String?) {
        PELVIREN("PelviRen"),
        TV4("TV4")
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    fun isReminded() = false

    // Each nullable number or flag is written as a presence marker (1 or 0), followed by the value
    // only when it is present. createFromParcel reads the marker first and skips reading the value
    // when the marker is 0. For example, season = 3 writes 1 then 3, while season = null writes
    // only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualType)
        parcel.writeString(id)
        parcel.writeString(videoId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(caption)
        parcel.writeInt(year)
        parcel.writeString(landscapeImage)
        parcel.writeString(posterImage)
        if (season != null) {
            parcel.writeInt(1)
            parcel.writeInt(season!!)
        }
        else parcel.writeInt(0)
        if (episode != null) {
            parcel.writeInt(1)
            parcel.writeInt(episode!!)
        }
        else parcel.writeInt(0)
        parcel.writeString(seriesID)
        parcel.writeInt(duration)
        parcel.writeString(mainCategory)
        // A list is written as the marker, then its size, then each string, so the reader knows
        // how many strings to take.
        if (subCategories != null) {
            parcel.writeInt(1)
            parcel.writeInt(subCategories.size)
            subCategories.forEach {
                parcel.writeString(it)
            }
        }
        else parcel.writeInt(0)
        parcel.writeInt(position)
        parcel.writeInt(percentage)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(awayLogo)
        parcel.writeString(homeLogo)
        parcel.writeString(combinedImage)
        parcel.writeString(leagueOrCompetition)
        parcel.writeString(homeTeam)
        parcel.writeString(awayTeam)
        parcel.writeString(editorialText)
        parcel.writeString(displayableStartTime)
        parcel.writeString(displayableStartDate)
        parcel.writeString(categoryIcon)
        if (availability != null) {
            parcel.writeInt(1)
            parcel.writeInt(availability)
        }
        else parcel.writeInt(0)
        parcel.writeString(arena)
        parcel.writeString(commentators)
        parcel.writeString(seriesTitle)
        parcel.writeString(ultraforgeImage)
        parcel.writeString(contentSource)
        parcel.writeString(liveEventEnd)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (drmProtected) 1 else 0)
        parcel.writeString(parentalGuidance)
        if (countries != null) {
            parcel.writeInt(1)
            parcel.writeInt(countries.size)
            countries.forEach {
                parcel.writeString(it)
            }
        }
        else parcel.writeInt(0)
        parcel.writeInt(listIndex)
        parcel.writeString(moduleName)
        parcel.writeInt(moduleIndex)
        parcel.writeString(screenCategory)
        parcel.writeString(screenName)
        parcel.writeLong(resumePlayPosition)
        parcel.writeString(releaseDate)
        parcel.writeString(contentDescriptionCDP)
        parcel.writeString(episodeTitle)
        parcel.writeString(mainGenre)
        // Unlike the other lists, subgenres uses the platform's list format. It must be read back
        // with createStringArrayList, which also restores null.
        parcel.writeStringList(subgenres)
        parcel.writeString(entryId)
        parcel.writeInt(if (isUpcoming) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isPersonalized) 1 else 0)
        parcel.writeInt(if (isSportLabel) 1 else 0)
        parcel.writeInt(if (isPremiumLabel) 1 else 0)
        parcel.writeString(airedTimeInfo)
        // The favorite flags take two ints each, presence and then value, so their null, false and
        // true states survive the round trip.
        if (isFavorite != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
        else parcel.writeInt(0)
        if (isSeriesFavorite != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSeriesFavorite) 1 else 0)
        }
        else parcel.writeInt(0)
    }

    // Rebuilds a Target by passing values to the primary constructor by position.
    class TargetCreator : Parcelable.Creator<Target> {
        override fun createFromParcel(parcel: Parcel): Target {
            // Kotlin evaluates these arguments left to right, so each read lands on the parameter
            // whose value was written at the same point. Moving any argument shifts every later
            // field.
            return Target(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null, if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString(), parcel.readInt(),
                    parcel.readString(), if (parcel.readInt() != 0) mutableListOf<String>().apply {
                // The until range reads the size once before the loop starts, and the loop then
                // adds that many strings.
                for (i in 0 until (parcel.readInt()))
                    add(parcel.readString())
            } as ArrayList? else null, parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),if (parcel.readInt() != 0) mutableListOf<String>().apply {
                // Reads countries with the same marker, size and items pattern as subCategories
                // above.
                for (i in 0 until (parcel.readInt()))
                    add(parcel.readString())
            } as ArrayList? else null, parcel.readInt(), parcel
                    .readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(),
                    parcel.readInt() != 0,parcel.readInt() != 0,parcel.readInt() != 0,parcel.readInt() != 0,parcel.readInt() != 0,parcel.readString(),
                    if (parcel.readInt() != 0)
                        parcel.readInt() != 0
                    else
                        null,
                    if (parcel.readInt() != 0)
                        parcel.readInt() != 0
                    else
                        null
            )
        }

        /**
         * Parcelable.Creator requires this to allocate arrays of targets; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<Target?> {
            return arrayOfNulls(size)
        }
    }
}
