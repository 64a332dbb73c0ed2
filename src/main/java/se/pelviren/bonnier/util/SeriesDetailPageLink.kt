/*
 * Holds a nullable series id for a series detail page link.
 */
package se.pelviren.bonnier.util

data class SeriesDetailPageLink(val seriesId: String?) : UtilSealedBase()
