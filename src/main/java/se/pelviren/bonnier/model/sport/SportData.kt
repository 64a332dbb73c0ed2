/*
 * Wraps query data and builds its Sport once, at construction, from sportData.sport().
 */
package se.pelviren.bonnier.model.sport

import se.pelviren.bonnier.favorites.SportQuery

data class SportData(val sportData: SportQuery.Data) {
    val sport: Sport = Sport(sportData.sport())

    override fun toString(): String {
        return "SportQueryData(sportData=$sportData)"
    }
}
