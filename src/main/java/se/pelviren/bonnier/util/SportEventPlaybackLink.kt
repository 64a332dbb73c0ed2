/*
 * Holds a nullable event id for a sport event playback link.
 */
package se.pelviren.bonnier.util

data class SportEventPlaybackLink(val eventId: String?) : UtilSealedBase()
