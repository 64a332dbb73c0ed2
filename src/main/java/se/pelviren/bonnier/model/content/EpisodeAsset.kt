/*
 * Holds one episode's metadata, exposes it through the ContentItem accessors, turns it into a
 * Target built from the same fields, and copies itself through an Android Parcel. writeToParcel
 * and EpisodeAssetCreator.createFromParcel must handle fields in exactly the same order, because a
 * Parcel carries no field names. Nullable numbers and booleans are written as a presence int (0
 * for null, 1 when a value follows), and PromotedProduct lists are written as a count followed by
 * each item. The stored progress is the only source for Target's position and percentage.
 */
package se.pelviren.bonnier.model.content

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit
import se.pelviren.bonnier.model.ContentItem
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.billing.PromotedProduct

/**
 * The description field is stored and parceled but no accessor here returns it. brandTitle, genre,
 * productGroups, broadcastingInfo, parentalGuidance and the promoted product lists are likewise
 * only stored and parceled in this class.
 */
data class EpisodeAsset(
    private val id: String?,
    val assetTitle: String?,
    val brandTitle: String?,
    private val title: String?,
    val landscape: String?,
    val poster: String?,
    val year: Int?,
    private val description: String?,
    val descriptionExtended: String?,
    val directors: List<String>?,
    val actors: List<String>?,
    val parentalGuidance: String?,
    val duration: Int?,
    private val type: String?,
    val favorite: Boolean?,
    val daysLeftInService: Int?,
    val genre: String?,
    val productGroups: List<String>?,
    val progress: Progress?,
    val episodeNumber: Int?,
    val seasonNumber: Int?,
    val contentSource: String?,
    val startTime: String?,
    val airedTimeInfo: String?,
    val endTime: String?,
    val broadcastingInfo: String?,
    val promotedPpvs: List<PromotedProduct>?,
    val promotedSubscriptions: List<PromotedProduct>?,
    val seriesId: String?,
    val isSeriesFavorite: Boolean?
) : Parcelable, ContentItem {
    override fun getId(): String? = id

    override fun getTitle(): String? = title

    override fun getType(): String? = type

    /**
     * Returns the extended description, not the description field.
     */
    override fun getDescription(): String? = descriptionExtended

    /**
     * An episode's video id is its own id, the same value getId returns.
     */
    override fun getVideoId(): String? = id

    override fun isReminded(): Boolean = false

    override fun isFavorite(): Boolean? = favorite

    override fun getImdb(): Imdb? = null

    override fun getLandscapeImage(): String? = landscape

    /**
     * Builds a Target from the stored fields. When progress is null, percentage and both positions
     * become 0. Null landscape and airedTimeInfo become empty strings, and a null duration becomes
     * 0.
     */
    override fun getTarget(): Target {
        val progressPercent = progress?.percent ?: 0
        // Treats progress.position as seconds and converts it to milliseconds, so a position of 90
        // gives 90000. The Long feeds resumePlayPosition, and its Int conversion feeds position.
        val lastMediaPositionInMillis = TimeUnit.SECONDS.toMillis(progress?.position?.toLong() ?: 0)
        return Target(
            actualType = TargetType.EPISODE.value,
            id = id,
            videoId = id,
            title = title,
            description = descriptionExtended,
            caption = "",
            landscapeImage = landscape ?: "",
            posterImage = poster,
            season = seasonNumber,
            episode = episodeNumber,
            seriesID = seriesId,
            duration = duration ?: 0,
            position = lastMediaPositionInMillis.toInt(),
            resumePlayPosition = lastMediaPositionInMillis,
            percentage = progressPercent,
            startTime = startTime,
            endTime = endTime,
            availability = daysLeftInService,
            contentSource = contentSource,
            episodeTitle = assetTitle,
            airedTimeInfo = airedTimeInfo ?: "",
            isFavorite = favorite,
            isSeriesFavorite = isSeriesFavorite
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that createFromParcel reads back. Adding, removing or
     * reordering a field must be mirrored there, or every later read shifts and picks up the wrong
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(assetTitle)
            writeString(brandTitle)
            writeString(title)
            writeString(landscape)
            writeString(poster)
            // Presence flag: 0 alone means null, and 1 is followed by the value. The reader checks
            // the flag before reading a second int.
            if (year == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(year)
            }
            writeString(description)
            writeString(descriptionExtended)
            // Android writes a null string list as a marker that createStringArrayList reads back
            // as null, so directors, actors and productGroups keep their null state.
            writeStringList(directors)
            writeStringList(actors)
            writeString(parentalGuidance)
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }
            writeString(type)
            // A nullable Boolean takes two ints when present. For example, true is written as 1, 1
            // and null as a single 0.
            if (favorite == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (favorite == true) 1 else 0)
            }
            if (daysLeftInService == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(daysLeftInService)
            }
            writeString(genre)
            writeStringList(productGroups)
            if (progress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Progress writes its own fields inline after the flag, and Progress.CREATOR reads
                // them back from the same position.
                progress.writeToParcel(this, 0)
            }
            if (episodeNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(episodeNumber)
            }
            if (seasonNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(seasonNumber)
            }
            writeString(contentSource)
            writeString(startTime)
            writeString(airedTimeInfo)
            writeString(endTime)
            writeString(broadcastingInfo)
            // A null list is written as size 0, so on reading it comes back as an empty list
            // rather than null. Each item's fields follow the count directly.
            writeInt(promotedPpvs?.size ?: 0)
            promotedPpvs?.forEach { it.writeToParcel(this, 0) }
            writeInt(promotedSubscriptions?.size ?: 0)
            promotedSubscriptions?.forEach { it.writeToParcel(this, 0) }
            writeString(seriesId)
            if (isSeriesFavorite == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSeriesFavorite == true) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = EpisodeAssetCreator()
    }

    class EpisodeAssetCreator : Parcelable.Creator<EpisodeAsset> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them. The flag-then-value
         * lambdas read the second int only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): EpisodeAsset {
            with(parcel) {
                return EpisodeAsset(
                    id = readString(),
                    assetTitle = readString(),
                    brandTitle = readString(),
                    title = readString(),
                    landscape = readString(),
                    poster = readString(),
                    year = readInt().let { if (it != 0) readInt() else null },
                    description = readString(),
                    descriptionExtended = readString(),
                    directors = createStringArrayList(),
                    actors = createStringArrayList(),
                    parentalGuidance = readString(),
                    duration = readInt().let { if (it != 0) readInt() else null },
                    type = readString(),
                    favorite = readInt().let { if (it != 0) readInt() != 0 else null },
                    daysLeftInService = readInt().let { if (it != 0) readInt() else null },
                    genre = readString(),
                    productGroups = createStringArrayList(),
                    progress = if (readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel),
                    episodeNumber = readInt().let { if (it != 0) readInt() else null },
                    seasonNumber = readInt().let { if (it != 0) readInt() else null },
                    contentSource = readString(),
                    startTime = readString(),
                    airedTimeInfo = readString(),
                    endTime = readString(),
                    broadcastingInfo = readString(),
                    promotedPpvs = MutableList(readInt()) {
                        // MutableList(readInt()) reads the count first, then calls this block once
                        // per item, each call consuming one product's fields from the parcel in
                        // sequence.
                        PromotedProduct.CREATOR.createFromParcel(parcel)
                    },
                    promotedSubscriptions = MutableList(readInt()) {
                        PromotedProduct.CREATOR.createFromParcel(parcel)
                    },
                    seriesId = readString(),
                    isSeriesFavorite = readInt().let { if (it != 0) readInt() != 0 else null }
                )
            }
        }

        /**
         * Gives Android an array of the requested size with every slot null, for unparceling
         * arrays of EpisodeAsset.
         */
        override fun newArray(size: Int): Array<EpisodeAsset?> {
            return arrayOfNulls(size)
        }
    }
}
