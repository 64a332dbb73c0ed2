/*
 * Push notification fields recorded when the user opens a push; any of them may be null.
 */
package se.pelviren.bonnier.analytics

data class PushMessageTrackedInfo(
    val assetId: String?,
    val seriesId: String?,
    val fromService: String?,
    val pushTitle: String?,
    val subtitle: String?,
    val messageId: String?,
    val messageText: String?
)
