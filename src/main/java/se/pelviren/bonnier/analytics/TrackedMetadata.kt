/*
 * Value object describing one asset, with its series, favorite flag and category; every field is
 * nullable, so an unknown detail stays null.
 */
package se.pelviren.bonnier.analytics

import se.pelviren.bonnier.model.TargetType

data class TrackedMetadata(
    val assetId: String?,
    val assetTitle: String?,
    val assetDurationSeconds: Int?,
    val assetIsLive: Boolean?,
    val assetSeasonNumber: Int?,
    val assetEpisodeNumber: Int?,
    val assetType: TargetType?,
    val seriesId: String?,
    val seriesTitle: String?,
    val favorite: Boolean?,
    val category: String?
)
