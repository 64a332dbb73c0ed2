/*
 * Wraps a time-divider entry from the sport query and exposes only its nullable date string.
 */
package se.pelviren.bonnier.model.sport

import se.pelviren.bonnier.favorites.SportQuery

data class SportTime(val timeDivider: SportQuery.AsTimeDivider) {
    val date: String?
        get() = timeDivider.date()

    override fun toString(): String {
        return "SportQueryTime(timeDivider=$timeDivider)"
    }
}
