/*
 * Holds a nullable film id for a movie detail page link, compared by value.
 */
package se.pelviren.bonnier.util

data class MovieDetailPageLink(val filmId: String?) : UtilSealedBase()
