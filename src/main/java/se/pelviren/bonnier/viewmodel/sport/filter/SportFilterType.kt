/*
 * Enumerates filter kinds, each carrying a lowercase string value.
 */
package se.pelviren.bonnier.viewmodel.sport.filter

enum class SportFilterType(val value: String) {
    SPORT_TABLEAU("sport_tableau"),
    CHANNELS("channels"),
    /**
     * Unlike the other constants, this value does not match the constant's name.
     */
    DISCOVERY_MODULE_EDITORIAL_LIST("editorial_list_item"),
    OTHER("other")
}
