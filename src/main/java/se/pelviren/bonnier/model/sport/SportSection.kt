/*
 * Wraps a nullable query section and turns missing fields into an empty string, an empty list or
 * false.
 */
package se.pelviren.bonnier.model.sport

import se.pelviren.bonnier.favorites.SportQuery

data class SportSection(val querySection: SportQuery.Section?) {
    val sectionName: String
        get() {
            // Gives the name of the section's type, or an empty string when the section or its
            // type is null.
            return querySection?.type()?.name ?: ""
        }
    val sectionDate: String
        get() {
            return querySection?.date() ?: ""
        }
    val sectionItems: List<SportQuery.SectionItem>
        get() {
            return querySection?.sectionItems() ?: emptyList()
        }
    /**
     * A null section or a null flag counts as false.
     */
    fun isStartIndex() : Boolean {
        return querySection?.startIndex() ?: false
    }
    val sectionTitle: String
        get() {
            return querySection?.title() ?: ""
        }

    override fun toString(): String {
        return "SportQuerySection(querySection=$querySection)"
    }
}
