package se.pelviren.bonnier.util

/**
 * Episodes does not have their own Content Detail Pages, they go to their corresponding series instead.
 * */
data class EpisodeDetailPageLink(val episodeId: String) : UtilSealedBase()
