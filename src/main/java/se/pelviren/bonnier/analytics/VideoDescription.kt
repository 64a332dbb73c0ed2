/*
 * Turns a content target into the flat name, category and variant strings sent as a video
 * analytics description. Each create function reads the target's type string and sends it through
 * three private mappers: one builds the display name, one builds a slash-delimited category path
 * and one builds a season/episode or live tag. Reminders skip the target and fill fixed sport
 * values. The five-argument constructor leaves segment0started as an empty string, so callers
 * without a start marker can omit it.
 */
package se.pelviren.bonnier.analytics

import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType

data class VideoDescription(
    val id: String?,
    val name: String,
    val category: String,
    val brand: String,
    val variant: String,
    val segment0started: String
) {
    companion object {

        private const val SERIES_PREFIX: String = "S"
        private const val EPISODES_PREFIX: String = "E"
        private const val SERIES_SEPARATOR: String = ":"
        private const val SLASH: String = "/"
        private const val VIDEO: String = "Video"

        /**
         * Types that match no branch give an empty name. Series and episode types need a non-blank
         * title, or the name is empty and season and episode are left out.
         */
        private fun getAssetNameAccordingToGTM(target: Target) = when (target.type) {
            TargetType.MOVIE.value -> target.title ?: ""
            TargetType.LINEAR_CHANNEL.value -> target.title ?: ""
            TargetType.LIVE_CHANNEL.value -> target.title ?: ""
            // A live event uses its title only when both teams are null or empty; otherwise it is
            // shown as "home - away".
            TargetType.LIVE_EVENT.value -> if (target.awayTeam.isNullOrEmpty()
                    && target.homeTeam.isNullOrEmpty()
            )
                target.title ?: ""
            else
                "${target.homeTeam} - ${target.awayTeam}"
            TargetType.SERIES.value, TargetType.EPISODE.value, TargetType.UNSCRIPTED_SERIES.value, TargetType.UNSCRIPTED_EPISODE.value -> {
                val title: String = target.title ?: ""
                if (title.isBlank()) {
                    ""
                } else {
                    var name = title
                    // A title that already ends with the separator loses it before season and episode are appended
                    if (title.trimEnd().endsWith(SERIES_SEPARATOR)) {
                        val lastIndexOf: Int = title.lastIndexOf(SERIES_SEPARATOR)
                        // For example, a title "Show:" with season 2 and episode 5 becomes "Show:
                        // S2E5", not "Show:: S2E5".
                        name = title.substring(startIndex = 0, endIndex = lastIndexOf)
                    }
                    "$name$SERIES_SEPARATOR $SERIES_PREFIX${target.season}$EPISODES_PREFIX${target.episode}"
                }
            }
            else -> ""
        }

        /**
         * The result is always wrapped as "Video/…/". For example, a movie gives "Video/Film/", a
         * channel titled "News" gives "Video/News/" and an unknown type gives "Video//".
         */
        private fun getAssetCategory(target: Target) = "$VIDEO$SLASH" +
                when (target.type) {
                    TargetType.MOVIE.value -> "Film"
                    TargetType.LIVE_EVENT.value -> "Sport"
                    TargetType.SERIES.value, TargetType.EPISODE.value, TargetType.UNSCRIPTED_SERIES.value, TargetType.UNSCRIPTED_EPISODE.value -> "Series"
                    TargetType.LINEAR_CHANNEL.value -> target.title
                    TargetType.LIVE_CHANNEL.value -> target.title
                    else -> ""
                } + SLASH

        /**
         * Series types give a tag such as "S2E5". All three live kinds give "Live", and movies and
         * unknown types give an empty string.
         */
        private fun getAssetVariant(target: Target) = when (target.type) {
            TargetType.MOVIE.value -> ""
            TargetType.LIVE_EVENT.value, TargetType.LINEAR_CHANNEL.value, TargetType.LIVE_CHANNEL.value -> "Live"
            TargetType.SERIES.value, TargetType.EPISODE.value, TargetType.UNSCRIPTED_SERIES.value, TargetType.UNSCRIPTED_EPISODE.value ->
                "$SERIES_PREFIX${target.season}$EPISODES_PREFIX${target.episode}"
            else -> ""
        }

        /**
         * The season/episode or live tag goes into brand, and variant stays empty. This overload
         * uses the five-argument constructor, so segment0started is empty.
         */
        fun createVideoDescription(target: Target) =
            VideoDescription(
                id = target.id,
                name = getAssetNameAccordingToGTM(target),
                category = getAssetCategory(target),
                brand = getAssetVariant(target),
                variant = ""
            )

        fun createVideoDescription(target: Target, segment0started: String) =
            VideoDescription(
                id = target.id,
                name = getAssetNameAccordingToGTM(target),
                category = getAssetCategory(target),
                brand = getAssetVariant(target),
                variant = "",
                segment0started = segment0started
            )

        /**
         * Reminders have no target, so the sport category and "Live" brand are fixed. The name is
         * the category followed by the title, for example "Football - Final".
         */
        fun createReminderVideoDescription(eventId: String, title: String, categoryName: String) =
            VideoDescription(
                id = eventId,
                name = "$categoryName - $title",
                category = "Video/Sport/",
                brand = "Live",
                variant = ""
            )
    }

    constructor(id: String?, name: String, category: String, brand: String, variant: String) : this(
        id,
        name,
        category,
        brand,
        variant,
        ""
    )
}
