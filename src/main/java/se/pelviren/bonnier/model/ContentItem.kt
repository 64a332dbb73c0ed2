package se.pelviren.bonnier.model

import se.pelviren.bonnier.model.content.Imdb

/**
 * Only title, isFavorite, description, imdb and videoId may be null.
 */
interface ContentItem {
    val id: String
    val title: String?
    val isFavorite: Boolean?
    val isReminded: Boolean
    val description: String?
    val imdb: Imdb?
    val landscapeImage: String
    val target: Target
    val videoId: String?
    val type: String
}
