/*
 * SportAsset holds one sport event's metadata and exposes it through ContentItem, so it can be
 * shown and targeted like other content. It is also Parcelable, so it can be passed between
 * Android components. writeToParcel writes every field in a fixed order, and
 * SportAssetCreator.createFromParcel reads them back in that same order. Any added, removed or
 * reordered field must change in both places. Lists are written as a count followed by each
 * element, and nullable objects are written as a 0/1 presence flag followed by the value when
 * present.
 */
package se.pelviren.bonnier.model.content

import android.os.Parcel
import android.os.Parcelable

import se.pelviren.bonnier.model.ContentItem
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.billing.PromotedProduct

/**
 * isIncludedInUserPackage and isReminded are vars declared in the primary constructor. Changing
 * either one therefore also changes equals and hashCode, which the data class builds from its
 * constructor properties.
 */
data class SportAsset(
        private val id: String,
        private val title: String,
        private val type: String,
        val genre: String,
        val league: String,
        val productGroups: List<String>,
        private val description: String,
        val startTime: String,
        val liveEventEnd: String,
        val endTime: String,
        val landscapeUrl: String,
        val category: String,
        val arena: String,
        val commentators: List<String>,
        val homeTeam: String,
        val homeTeamLogo: String,
        val awayTeam: String,
        val awayTeamLogo: String,
        val relatedAssetsTitle: String,
        val relatedAssets: List<RelatedSportAsset>,
        var isIncludedInUserPackage: Boolean?,
        val promotedSubscriptions: List<PromotedProduct>,
        val promotedPpv: PromotedProduct?,
        private var isReminded: Boolean) : Parcelable, ContentItem {

    override fun getId(): String = id

    override fun getTitle(): String = title

    // Sport assets always report the live event type, whatever type they were created with
    override fun getType(): String = TargetType.LIVE_EVENT.value

    override fun getDescription(): String = description

    override fun isReminded(): Boolean = isReminded

    /**
     * No field backs this flag, so a sport asset is never reported as a favorite.
     */
    override fun isFavorite(): Boolean = false

    /**
     * This is the only way to change the reminder state after construction. The new value is what
     * isReminded returns, and it is written as the last int in the parcel.
     */
    fun setIsReminded(userReminded: Boolean) {
        isReminded = userReminded
    }

    /**
     * Builds the Target from the stored type, not the fixed live-event type that getType returns.
     * League fills both the constructor slot and leagueOrCompetition. Commentators are joined with
     * commas, so ["A", "B"] becomes "A,B" and an empty list becomes "".
     */
    override fun getTarget(): Target {
        return Target(type, id, id, null, description, league, landscapeUrl, null, false, false)
                .copy(startTime = startTime,
                        endTime = endTime,
                        awayLogo = awayTeamLogo,
                        homeLogo = homeTeamLogo,
                        leagueOrCompetition = league,
                        homeTeam = homeTeam,
                        awayTeam = awayTeam,
                        arena = arena,
                        commentators = commentators.joinToString(","),
                        liveEventEnd = liveEventEnd)
    }

    /**
     * The video id is the asset id itself, the same value getId returns and that getTarget passes
     * twice.
     */
    override fun getVideoId(): String = id

    override fun getLandscapeImage(): String = landscapeUrl

    /**
     * Sport assets carry no IMDb data, so this is always null.
     */
    override fun getImdb(): Imdb? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportAsset> = SportAssetCreator()
    }

    internal class SportAssetCreator : Parcelable.Creator<SportAsset> {

        override fun createFromParcel(source: Parcel): SportAsset {
            // Reads fields in exactly the order writeToParcel writes them. The string lists use
            // createStringArrayList, which pairs with writeStringList.
            return SportAsset(
                    id = source.readString(),
                    title = source.readString(),
                    type = source.readString(),
                    genre = source.readString(),
                    league = source.readString(),
                    productGroups = source.createStringArrayList()!!,
                    description = source.readString(),
                    startTime = source.readString(),
                    liveEventEnd = source.readString(),
                    endTime = source.readString(),
                    landscapeUrl = source.readString(),
                    category = source.readString(),
                    arena = source.readString(),
                    commentators = source.createStringArrayList()!!,
                    homeTeam = source.readString(),
                    homeTeamLogo = source.readString(),
                    awayTeam = source.readString(),
                    awayTeamLogo = source.readString(),
                    relatedAssetsTitle = source.readString(),
                    relatedAssets = getRelatedSportAssetsList(source),
                    isIncludedInUserPackage = getIsIncludedInUserPackage(source),
                    promotedSubscriptions = getPromotedSubscriptions(source),
                    promotedPpv = getPromotedProduct(source),
                    isReminded = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SportAsset?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count that writeToParcel stored, then parses that many RelatedSportAsset
         * objects one after another. A count of 3 reads three objects, and a count of 0 gives an
         * empty list.
         */
        private fun getRelatedSportAssetsList(source: Parcel): MutableList<RelatedSportAsset> {
            var size = source.readInt()
            val relatedSportAssets = mutableListOf<RelatedSportAsset>()
            while (size != 0) {
                val relatedSportAsset = RelatedSportAsset.CREATOR.createFromParcel(source)
                relatedSportAssets.add(relatedSportAsset)
                size--
            }
            return relatedSportAssets
        }

        /**
         * The value is encoded as a presence flag plus a value: true becomes 1,1; false becomes
         * 1,0; null becomes a single 0 with no second int.
         */
        private fun getIsIncludedInUserPackage(source: Parcel): Boolean? {
            val isIncludedInUserPackageNotNull = source.readInt() != 0
            return if (isIncludedInUserPackageNotNull) {
                source.readInt() != 0
            } else {
                null
            }
        }

        /**
         * Follows the same count-then-elements layout as the related assets, here using
         * PromotedProduct's own creator.
         */
        private fun getPromotedSubscriptions(source: Parcel): List<PromotedProduct> {
            var size = source.readInt()
            val promotedProducts = mutableListOf<PromotedProduct>()
            while (size != 0) {
                val promotedProduct = PromotedProduct.CREATOR.createFromParcel(source)
                promotedProducts.add(promotedProduct)
                size--
            }
            return promotedProducts
        }

        /**
         * A flag of 1 means the product's parcel data follows. A flag of 0 means null, and nothing
         * more is read for this field.
         */
        private fun getPromotedProduct(source: Parcel): PromotedProduct? {
            val promotedPpvNotNull = source.readInt() != 0
            return if (promotedPpvNotNull) {
                PromotedProduct.CREATOR.createFromParcel(source)
            } else {
                null
            }
        }
    }

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The incoming flags are not passed on; every nested object is written with flags 0.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(genre)
        dest.writeString(league)
        dest.writeStringList(productGroups)
        dest.writeString(description)
        dest.writeString(startTime)
        dest.writeString(liveEventEnd)
        dest.writeString(endTime)
        dest.writeString(landscapeUrl)
        dest.writeString(category)
        dest.writeString(arena)
        dest.writeStringList(commentators)
        dest.writeString(homeTeam)
        dest.writeString(homeTeamLogo)
        dest.writeString(awayTeam)
        dest.writeString(awayTeamLogo)
        dest.writeString(relatedAssetsTitle)
        // The count goes before the elements so the reader knows how many RelatedSportAsset
        // objects to parse.
        dest.writeInt(relatedAssets.count())
        relatedAssets.forEach { relatedSportAsset -> relatedSportAsset.writeToParcel(dest, 0) }
        // The presence flag is written first so the reader can tell null apart from false.
        when (isIncludedInUserPackage) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (isIncludedInUserPackage!!) 1 else 0)
            }
        }
        dest.writeInt(promotedSubscriptions.count())
        promotedSubscriptions.forEach { promotedSubscription -> promotedSubscription.writeToParcel(dest, 0) }
        // When promotedPpv is null, only the 0 flag is written and no product data follows.
        when (promotedPpv) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                promotedPpv.writeToParcel(dest, 0)
            }
        }
        // isReminded is the final value in the parcel, and the reader reads it last, as an int
        // compared with 0.
        dest.writeInt(if (isReminded) 1 else 0)
    }
}
