/*
 * Holds one search result parsed from JSON by Gson, using the serialized names on the constructor,
 * and picks a localized title, genre, image URL or start time based on the `site` string. Each
 * localized getter compares `site` case-insensitively against fixed values. Unmatched titles and
 * genres fall back to the Swedish field, and unmatched URLs and start times fall back to an empty
 * string. Instances cross Android component boundaries as Parcelables, so `writeToParcel` and
 * `CREATOR` must handle the same fields in the same order. `equals` and `hashCode` are written out
 * by hand over every constructor field.
 */
package se.pelviren.bonnier.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Several properties are `var`, and `equals` and `hashCode` cover them, so changing `site`,
 * `position`, `percent` or a title after storing the object in a hash-based collection changes its
 * hash.
 */
data class SearchTarget(
        @SerializedName("vman_id") val vmanId: String?,
        val type: String?,
        var season: SearchSeason?,
        @SerializedName("episode_number") val episode: Int,
        @SerializedName("production_year") val year: Int,
        @SerializedName("title_sv") var titleSv: String?,
        @SerializedName("genre_description_sv") val genreSv: String?,
        @SerializedName("title_da") var titleDa: String?,
        @SerializedName("genre_description_da") val genreDa: String?,
        @SerializedName("title_nb") var titleNb: String?,
        @SerializedName("genre_description_nb") val genreNb: String?,
        val landscape: SearchLandscape?,
        val poster: SearchPoster?,
        @SerializedName("video_id") val videoId: String?,
        val brand: SearchBrand?,
        @SerializedName("brand_id") val brandId: String?,
        val genres: List<SearchGenre>?,
        @SerializedName("parental_ratings") val parentalRatings: List<SearchParentalRatings>?,
        @SerializedName("events") val searchEvents: List<SearchEvent>?,
        val duration: Int,
        var position: Int?,
        var percent: Int,
        var site: String?,
        var entryId: String?,
        var isNewAsset: Boolean,
        var isUpcomingAsset: Boolean = false
) : Parcelable {

    /**
     * Matching ignores case, so a `site` of "PELVIREN.NO" returns `titleNb`. Any other value,
     * including null, returns `titleSv`.
     */
    fun getTitle(): String? {
        return when {
            "pelviren.dk".equals(site, true) -> titleDa
            "pelviren.no".equals(site, true) -> titleNb
            else -> titleSv
        }
    }

    /**
     * Uses the same site rule as `getTitle`, but reads the brand's titles. It returns null when
     * `brand` is null.
     */
    fun getSeriesTitle(): String? {
        return when {
            "pelviren.dk".equals(site, true) -> brand?.titleDa
            "pelviren.no".equals(site, true) -> brand?.titleNb
            else -> brand?.titleSv
        }
    }

    /**
     * Only a `site` equal (ignoring case) to one of the three locale codes selects that locale.
     * Every other value, including null and the domain-style values that `getTitle` checks,
     * selects "sv_SE".
     */
    fun getLandscapeUrl(): String? {
        val language = when {
            "da_DK".equals(site, true) -> "da_DK"
            "nb_NO".equals(site, true) -> "nb_NO"
            "sv_SE".equals(site, true) -> "sv_SE"
            else -> "sv_SE"
        }

        // Returns the URL of the first localization whose language matches, ignoring case. That
        // URL may itself be null.
        landscape?.localizations?.forEach {
            if (language.equals(it.language, true)) {
                return it.url
            }
        }

        // A missing landscape, a missing localization list or no matching language all give an
        // empty string rather than null.
        return ""
    }

    /**
     * Uses the same locale selection and first-match search as `getLandscapeUrl`, applied to the
     * poster's localizations.
     */
    fun getPosterUrl(): String? {
        val language = when {
            "da_DK".equals(site, true) -> "da_DK"
            "nb_NO".equals(site, true) -> "nb_NO"
            "sv_SE".equals(site, true) -> "sv_SE"
            else -> "sv_SE"
        }

        poster?.localizations?.forEach {
            if (language.equals(it.language, true)) {
                return it.url
            }
        }

        return ""
    }

    /**
     * Returns the start time of the first event whose site equals this `site`, ignoring case.
     * Kotlin's nullable `equals` treats two nulls as equal, so with a null `site` an event with a
     * null site matches.
     */
    fun getStartTime(): String? {
        searchEvents?.forEach {
            if (it.site.equals(site, true)) {
                return it.startTime
            }
        }
        // No events, or no event for this site, gives an empty string.
        return ""
    }

    /**
     * Reads the id from the nested brand object, not from the separate `brandId` field. The two
     * are never compared with each other.
     */
    fun getSeriesId(): String? {
        return brand?.id
    }

    /**
     * Same site rule as `getTitle`: Danish and Norwegian domains pick their genre text, and
     * everything else gets Swedish.
     */
    fun getGenre(): String? {
        return when {
            "pelviren.dk".equals(site, true) -> genreDa
            "pelviren.no".equals(site, true) -> genreNb
            else -> genreSv
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the read order in `CREATOR`. Adding, removing or reordering a field
     * on one side without the other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(vmanId)
            writeString(type)
            // Each nullable object is preceded by a 1/0 presence flag, and the reader only builds
            // the object when it reads a non-zero flag.
            if (season != null) {
                writeInt(1)
                season!!.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeInt(episode)
            writeInt(year)
            writeString(titleSv)
            writeString(genreSv)
            writeString(titleDa)
            writeString(genreDa)
            writeString(titleNb)
            writeString(genreNb)
            if (landscape != null) {
                writeInt(1)
                landscape!!.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (poster != null) {
                writeInt(1)
                poster!!.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(videoId)
            if (brand != null) {
                writeInt(1)
                brand!!.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(brandId)
            // Lists are written as a presence flag, then the size, then each element. An empty
            // list writes 1, 0 and no elements, so it comes back empty rather than null.
            if (genres != null) {
                writeInt(1)
                writeInt(genres!!.size)
                genres!!.forEach {
                    it.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            if (parentalRatings != null) {
                writeInt(1)
                writeInt(parentalRatings!!.size)
                parentalRatings!!.forEach {
                    it.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            if (searchEvents != null) {
                writeInt(1)
                writeInt(searchEvents!!.size)
                searchEvents!!.forEach {
                    it.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            writeInt(duration)
            // The nullable Int gets the same presence flag, so a null position is written as a
            // single 0 with no value after it.
            if (position != null) {
                writeInt(1)
                writeInt(position!!)
            } else {
                writeInt(0)
            }
            writeInt(percent)
            writeString(site)
            writeString(entryId)
            // Parcels have no boolean writer used here, so flags are stored as ints, and the
            // reader treats any non-zero value as true.
            writeInt(if (isNewAsset) 1 else 0)
            writeInt(if (isUpcomingAsset) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTarget> = object : Parcelable.Creator<SearchTarget> {
            // Kotlin evaluates constructor arguments left to right, so each `source` read below
            // happens in the same order as the writes in `writeToParcel`.
            override fun createFromParcel(source: Parcel) = SearchTarget(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) SearchSeason.CREATOR.createFromParcel(source) else null,
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) SearchLandscape.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) SearchPoster.CREATOR.createFromParcel(source) else null,
                    source.readString(),
                    if (source.readInt() != 0) SearchBrand.CREATOR.createFromParcel(source) else null,
                    source.readString(),
                    if (source.readInt() != 0) {
                        // The size read here is the count written just after the presence flag.
                        val size = source.readInt()
                        ArrayList<SearchGenre>(size).apply {
                            // The loop counts down only to run `size` times. Each `add` appends,
                            // so elements keep their written order, and a size of 0 adds nothing.
                            for (i in size downTo 1) add(SearchGenre.CREATOR.createFromParcel(source))
                        }
                    } else null,
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        ArrayList<SearchParentalRatings>(size).apply {
                            for (i in size downTo 1) add(SearchParentalRatings.CREATOR.createFromParcel(source))
                        }
                    } else null,
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        ArrayList<SearchEvent>(size).apply {
                            for (i in size downTo 1) add(SearchEvent.CREATOR.createFromParcel(source))
                        }
                    } else null,
                    source.readInt(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0
            )

            // The array starts with every slot null.
            override fun newArray(size: Int): Array<SearchTarget?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Prints only the video id, so two different results with the same `videoId` look
        // identical in logs.
        return "SearchTarget: ${this.videoId}"
    }


    /**
     * Compares all constructor fields. Nested objects and lists use their own `equals`, so lists
     * match only when they have equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return when (other) {
            is SearchTarget -> this.vmanId == other.vmanId
                    && this.type == other.type
                    && this.season == other.season
                    && this.episode == other.episode
                    && this.year == other.year
                    && this.titleSv == other.titleSv
                    && this.genreSv == other.genreSv
                    && this.titleDa == other.titleDa
                    && this.genreDa == other.genreDa
                    && this.titleNb == other.titleNb
                    && this.genreNb == other.genreNb
                    && this.landscape == other.landscape
                    && this.poster == other.poster
                    && this.videoId == other.videoId
                    && this.brand == other.brand
                    && this.brandId == other.brandId
                    && this.genres == other.genres
                    && this.parentalRatings == other.parentalRatings
                    && this.searchEvents == other.searchEvents
                    && this.duration == other.duration
                    && this.position == other.position
                    && this.percent == other.percent
                    && this.site == other.site
                    && this.entryId == other.entryId
                    && this.isNewAsset == other.isNewAsset
                    && this.isUpcomingAsset == other.isUpcomingAsset
            else -> false
        }
    }

    /**
     * Combines the same fields `equals` compares, multiplying by 31 at each step and using Int
     * overflow wraparound. Nulls add 0, and booleans add 1 or 0, so objects that are equal get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = vmanId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (season?.hashCode() ?: 0)
        result = 31 * result + episode
        result = 31 * result + year
        result = 31 * result + (titleSv?.hashCode() ?: 0)
        result = 31 * result + (genreSv?.hashCode() ?: 0)
        result = 31 * result + (titleDa?.hashCode() ?: 0)
        result = 31 * result + (genreDa?.hashCode() ?: 0)
        result = 31 * result + (titleNb?.hashCode() ?: 0)
        result = 31 * result + (genreNb?.hashCode() ?: 0)
        result = 31 * result + (landscape?.hashCode() ?: 0)
        result = 31 * result + (poster?.hashCode() ?: 0)
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        result = 31 * result + (parentalRatings?.hashCode() ?: 0)
        result = 31 * result + (searchEvents?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + percent
        result = 31 * result + (site?.hashCode() ?: 0)
        result = 31 * result + (entryId?.hashCode() ?: 0)
        result = 31 * result + (if (isNewAsset) 1 else 0)
        result = 31 * result + (if (isUpcomingAsset) 1 else 0)
        return result
    }

}
