/*
 * Deep link that opens the player for the episode with episodeId.
 */
package se.pelviren.bonnier.util

data class EpisodePlaybackLink(val episodeId: String) : UtilSealedBase()
