/*
 * Wraps a nullable title as a SportFilterItem, with value-based equality from the data class.
 */
package se.pelviren.bonnier.viewmodel.sport.filter

data class SportFilterTitle(val title: String?) : SportFilterItem
