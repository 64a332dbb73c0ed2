/*
 * Content target kinds, each tied to the string value used to look it up.
 */
package se.pelviren.bonnier.model

enum class TargetType(val value: String) {
    CLIP("clip"),
    MOVIE("movie"),
    SERIES("series"),
    EPISODE("episode"),
    LINEAR_CHANNEL("linnearchannel"),
    LIVE_CHANNEL("live_channel"),
    LIVE_EVENT("live_event"),
    UNSCRIPTED_SERIES("unscripted_series"),
    UNSCRIPTED_EPISODE("unscripted_episode"),
    SPORT("sport"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun from(s: String): TargetType {
            // An empty string gives UNKNOWN and a listed value gives its constant, as "movie"
            // gives MOVIE; any other string throws.
            if (s.isEmpty()) {
                return UNKNOWN
            } else {
                return values().find { it.value == s }
                    ?: throw IllegalArgumentException("No TargetType with value $s")
            }
        }
    }
}
