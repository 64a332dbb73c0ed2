/*
 * Exposes a genre's typename, title and value as non-null strings, read from the query object on
 * every access.
 */
package se.pelviren.bonnier.model.sport

import se.pelviren.bonnier.favorites.SportQuery

data class SportGenre(val genre: SportQuery.AllGenre) {
    val typename: String
        get() = genre.__typename()
    val title: String
        get() = genre.title()
    val value: String
        get() = genre.value()

    override fun toString(): String {
        return "SportQueryAllGenre(genre=$genre)"
    }
}
