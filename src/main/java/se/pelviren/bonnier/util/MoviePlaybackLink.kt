/*
 * Holds a nullable film id for a movie playback link, compared by value.
 */
package se.pelviren.bonnier.util

data class MoviePlaybackLink(val filmId: String?) : UtilSealedBase()
