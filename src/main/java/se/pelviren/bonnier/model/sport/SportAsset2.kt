/*
 * Adapts a query asset into display fields and adds mutable module-position data plus premium and
 * sport flags, which nothing in this class sets. Team names, logos and images fall back to empty
 * strings. The other fields pass through as nullable values.
 */
package se.pelviren.bonnier.model.sport

import se.pelviren.bonnier.favorites.SportQuery

data class SportAsset2(val queryAsset: SportQuery.AsAsset,
                       var moduleName: String?,
                       var moduleIndex: Int,
                       var inModuleIndex: Int) {
    /**
     * Both flags start false. They are declared outside the primary constructor, so they take no
     * part in equals, hashCode or copy.
     */
    var isPremium: Boolean = false
    var isSport: Boolean = false

    val id: String
        get() = queryAsset.id()
    val title: String?
        get() = queryAsset.title()
    val league: String?
        get() = queryAsset.league()
    /**
     * Reads the asset's genre rather than a separate type field.
     */
    val type: String?
        get() = queryAsset.genre()
    val startTime: String?
        get() = queryAsset.startTime()
    val liveEventEnd: String?
        get() = queryAsset.liveEventEnd()
    val productGroups: List<String>?
        get() = queryAsset.productGroups()
    val awayTeam: String
        get() {
            return queryAsset.awayteam()?.teamname() ?: ""
        }
    val homeTeam: String
        get() {
            return queryAsset.hometeam()?.teamname() ?: ""
        }
    val homeTeamLogo: String
        get() {
            return queryAsset.hometeam()?.logo() ?: ""
        }
    val awayTeamLogo: String
        get() {
            return queryAsset.awayteam()?.logo() ?: ""
        }
    val landscapeImage: String
        get() {
            return queryAsset.landscape() ?: ""
        }
    val posterImage: String
        get() {
            return queryAsset.poster() ?: ""
        }

    override fun toString(): String {
        return "SportQueryAsset(queryAsset=$queryAsset, moduleName=$moduleName, moduleIndex=$moduleIndex, inModuleIndex=$inModuleIndex)"
    }
}
