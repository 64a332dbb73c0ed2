/*
 * Wraps a nullable query sport and exposes its sections and genres as wrapper lists.
 */
package se.pelviren.bonnier.model.sport

import se.pelviren.bonnier.favorites.SportQuery

data class Sport(val sport: SportQuery.Sport?) {
    /**
     * Rebuilt on each access. A null sport or a null list gives an empty list.
     */
    val sportSections: List<SportSection>
        get() = sport?.sections()?.map { SportSection(it) } ?: ArrayList()
    val allGenres: List<SportGenre>
        get() = sport?.allGenres()?.map { genre -> SportGenre(genre) } ?: ArrayList()

    override fun toString(): String {
        return "SportQuerySport(sport=$sport)"
    }
}
