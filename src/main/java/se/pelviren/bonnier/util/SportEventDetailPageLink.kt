/*
 * Holds a nullable event id for a sport event detail page link.
 */
package se.pelviren.bonnier.util

data class SportEventDetailPageLink(val eventId: String?) : UtilSealedBase()
