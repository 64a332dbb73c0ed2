/*
 * Marketing campaign attribution fields; term and content may be absent.
 */
package se.pelviren.bonnier.analytics

data class UtmParameters(
    val source: String,
    val campaign: String,
    val medium: String,
    val term: String? = null,
    val content: String? = null
)
