/*
 * Reads the UTM campaign query parameters from a URI into UtmParameters, and returns null when the
 * required ones are absent.
 */
package se.pelviren.bonnier.analytics

import android.net.Uri

object UtmExtractor {
    private const val UTM_SOURCE = "utm_source"
    private const val UTM_CAMPAIGN = "utm_campaign"
    private const val UTM_MEDIUM = "utm_medium"
    private const val UTM_TERM = "utm_term"
    private const val UTM_CONTENT = "utm_content"

    @JvmStatic
    fun extractFrom(uri: Uri?): UtmParameters? {
        val utmSource = uri?.getQueryParameter(UTM_SOURCE)
        val campaignId = uri?.getQueryParameter(UTM_CAMPAIGN)
        val campaignMedium = uri?.getQueryParameter(UTM_MEDIUM)
        val campaignTerm = uri?.getQueryParameter(UTM_TERM)
        val campaignContent = uri?.getQueryParameter(UTM_CONTENT)

        // Source, campaign and medium must all be non-empty, while term and content may be null. A
        // null uri makes every value null, so the result is null. For example, a query with only
        // utm_source=a&utm_campaign=b also gives null.
        return if (utmSource.isNullOrEmpty() || campaignId.isNullOrEmpty() || campaignMedium.isNullOrEmpty()) {
            null
        } else UtmParameters(
            utmSource,
            campaignId,
            campaignMedium,
            campaignTerm,
            campaignContent
        )
    }
}
