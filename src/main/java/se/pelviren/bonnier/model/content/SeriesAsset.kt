/*
 * Holds a series' details and implements both ContentItem and Parcelable. It stores series
 * metadata, per-season episode lists and a play target that can be changed, and it works out the
 * current season, episode and parental guidance from that target. getTarget returns the stored
 * target, or else builds a series target on the first available season. writeToParcel and
 * CREATOR.createFromParcel must match field for field: each nullable value goes out as a 1/0
 * presence flag followed by its value, and each collection as a count followed by its elements.
 * Any reordering or new field must be applied to both.
 */
package se.pelviren.bonnier.model.content

import android.os.Parcel
import android.os.Parcelable
import se.pelviren.bonnier.model.ContentItem
import se.pelviren.bonnier.model.DetailSeason
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType

/**
 * The primary constructor's parameter order is the order createFromParcel passes values in, so
 * positional arguments there must follow this list.
 */
data class SeriesAsset(private val videoId: String?,
                       private val id: String?,
                       private val type: String,
                       private val title: String,
                       private val landscapeImage: String?,
                       val posterImage: String,
                       val genre: String,
                       val mainCategory: String,
                       private val description: String,
                       val year: Int?,
                       val actors: List<String>?,
                       val directors: List<String>?,
                       val availableSeasons: List<Int>?,
                       private val isFavorite: Boolean,
                       var percentage: Int?,
                       val episodeTitle: String?,
                       var defaultTarget: Target?,
                       var resumePlayPosition: Int?,
                       var userSelectedSeason: Int?,
                       val seasons: List<DetailSeason>?,
                       val seasonNumberToEpisodes: Map<Int, List<EpisodeAsset>>?,
                       val productGroups: List<String>?,
                       var episodeId: String?,
                       var isIncludedInUserSubscription: Boolean?,
                       var ctaText: String?,
                       var ctaSubText: String?,
                       var ctaUrl: String?,
                       var broadcastingInfo: String?,
                       private val imdb: Imdb?) : Parcelable, ContentItem {

    // The getter returns userSelectedSeason unless it is -1, and in that case it falls back to the
    // target's season, or -1. For example, userSelectedSeason -1 with target season 3 gives 3,
    // while null gives null without consulting the target. The setter only rewrites defaultTarget,
    // so a set value shows through the getter only while userSelectedSeason is -1.
    var season: Int?
        get() = if (userSelectedSeason != null && userSelectedSeason == -1) defaultTarget?.season ?: -1 else userSelectedSeason
        set(value) {
            // When defaultTarget is null this stays null, so the assignment has no effect.
            defaultTarget = defaultTarget?.copy(season = value)
        }

    // Gives -1 when there is no target or the target carries no episode.
    val episode: Int
        get() = defaultTarget?.episode ?: -1

    // Gives an empty string when no target is present.
    val parentalGuidance: String
        get() = defaultTarget?.parentalGuidance ?: ""

    // Returns a changed copy and leaves this instance's defaultTarget untouched, unlike assigning
    // the var directly.
    fun setTarget(target: Target?): SeriesAsset = copy(defaultTarget = target)

    // The fallback is not stored: it is rebuilt on every call, so changes made to a returned
    // fallback are not kept.
    override fun getTarget(): Target = defaultTarget ?: buildFallbackTarget()

    // Used when no target was set: a series target on the first available season
    private fun buildFallbackTarget(): Target =
            Target(TargetType.SERIES.value,
                    this.id, this.videoId, this.title, this.description, "", this.landscapeImage,
                    this.posterImage, false, this.isFavorite).copy(season = availableSeasons?.firstOrNull())

    override fun getVideoId(): String? = videoId

    override fun getType(): String = type

    override fun getLandscapeImage(): String? = landscapeImage

    override fun getDescription(): String = description

    override fun isFavorite(): Boolean = isFavorite

    override fun getId(): String? = id

    override fun getTitle(): String = title

    override fun getImdb(): Imdb? = imdb

    // Series are never reported as reminded.
    override fun isReminded(): Boolean = false

    override fun describeContents(): Int = 0

    @SuppressWarnings("all")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(landscapeImage)
        parcel.writeString(posterImage)
        parcel.writeString(genre)
        parcel.writeString(mainCategory)
        parcel.writeString(description)
        // Written as a presence flag, then the value; a null year writes only the 0 flag.
        year?.let { parcel.writeInt(1); parcel.writeInt(year) } ?: parcel.writeInt(0)
        parcel.writeStringList(actors)
        parcel.writeStringList(directors)
        // Presence flag, then the size, then each season number; the reader rebuilds it as an
        // ArrayList of the same length.
        availableSeasons?.let {
            parcel.writeInt(1); parcel.writeInt(it.size)
            availableSeasons.forEach { parcel.writeInt(it) }
        } ?: parcel.writeInt(0)
        // Stored as an int because the reader turns any nonzero value back into true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        percentage?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(episodeTitle)
        // The nested target writes its own fields after the flag; Target.CREATOR must read exactly
        // what Target.writeToParcel writes, or every later field shifts.
        defaultTarget?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        resumePlayPosition?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        userSelectedSeason?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Presence flag, then the count, then each DetailSeason parcelled in order.
        seasons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { season -> season.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        // Presence flag, entry count, then for each entry the season key, its episode count and
        // the episodes. A map of two seasons with 4 and 6 episodes writes 1, 2, key, 4, four
        // episodes, key, 6, six episodes.
        seasonNumberToEpisodes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((key, value) in it) {
                parcel.writeInt(key)
                parcel.writeInt(value.size)
                value.forEach { e -> e.writeToParcel(parcel, 0) }
            }
        } ?: parcel.writeInt(0)
        parcel.writeStringList(productGroups)
        parcel.writeString(episodeId)
        // Takes two ints when present: false writes 1,0, true writes 1,1 and null writes only 0.
        isIncludedInUserSubscription?.let { parcel.writeInt(1); parcel.writeInt(if (isIncludedInUserSubscription == true) 1 else 0) }
                ?: parcel.writeInt(0)
        parcel.writeString(ctaText)
        parcel.writeString(ctaSubText)
        parcel.writeString(ctaUrl)
        parcel.writeString(broadcastingInfo)
        // Written last, so it must stay the last read in createFromParcel.
        imdb?.let { parcel.writeInt(1); imdb.writeToParcel(parcel, 0) }
                ?: parcel.writeInt(0)
    }

    companion object {
        val TAG: String = SeriesAsset::class.java.simpleName

        @JvmField
        val CREATOR = object : Parcelable.Creator<SeriesAsset> {
            override fun createFromParcel(parcel: Parcel): SeriesAsset {
                // Each read below consumes the parcel in the same order writeToParcel produced it;
                // the flag reads come first and decide whether a value follows.
                return SeriesAsset(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() != 0) kotlin.run { val count = parcel.readInt(); ArrayList<Int>(count).apply { for (i in 0 until count) add(parcel.readInt()) } } else null,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) Target.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) kotlin.run { val count = parcel.readInt(); ArrayList<DetailSeason>(count).apply { for (i in 0 until count) add(DetailSeason.CREATOR.createFromParcel(parcel)) } } else null,
                        if (parcel.readInt() != 0) {
                            // LinkedHashMap keeps the seasons in the order they were written.
                            LinkedHashMap<Int, List<EpisodeAsset>>().apply {
                                val size = parcel.readInt()
                                for (i in 0 until size)
                                    // The key is read before the episode count because the
                                    // arguments to put are evaluated left to right, which matches
                                    // the write order.
                                    put(parcel.readInt(), parcel.readInt().let { count -> ArrayList<EpisodeAsset>(count).apply { for (j in 0 until count) add(EpisodeAsset.CREATOR.createFromParcel(parcel)) } })
                            }
                        } else null,
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Imdb.CREATOR.createFromParcel(parcel) else null
                )
            }

            // Part of the Parcelable.Creator contract: it returns an array of nulls sized for the
            // caller to fill.
            override fun newArray(size: Int): Array<SeriesAsset?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Builds a near-empty series that holds only favourite, progress, resume and subscription
    // data, with purchaseSubscriptionUrl stored as ctaUrl. userSelectedSeason is -1 and there is
    // no target, so season and episode both read as -1.
    constructor(isFavorite: Boolean, percentage: Int?, resumePlayPosition: Int?, purchaseSubscriptionUrl: String,
                isIncludedInUserSubscription: Boolean) : this("", "", TargetType.SERIES.value, ",", "",
            "", "", "", "", -1, null, null,
            null, isFavorite, percentage,
            "", null, resumePlayPosition, -1, null, null, null, null,
            isIncludedInUserSubscription, "", "", purchaseSubscriptionUrl, null, null)
}
