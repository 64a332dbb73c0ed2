/*
 * Holds a nullable search query as a UtilSealedBase case, compared by value.
 */
package se.pelviren.bonnier.util

data class SearchLink(val query: String?) : UtilSealedBase()
