/*
 * Works out which id a carousel or navigation target should use for several generated asset
 * fragment types. The series id wins over the asset's own id, and a null input gives an empty
 * string. It also turns a list of targets into carousel items, dropping duplicates and targets
 * with a null or empty id. For movie assets it builds a "genre, year" caption.
 */
package se.pelviren.bonnier.util

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import se.pelviren.bonnier.favorites.GetContinueWatchingListQuery
import se.pelviren.bonnier.favorites.GetSearchResultsQuery
import se.pelviren.bonnier.sportasset.PanelAsset
import se.pelviren.bonnier.sportasset.ShowcaseAsset
import se.pelviren.bonnier.sportasset.SmallPersonalizedAsset
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

class AssetUtils {
    companion object {
        @JvmStatic
        fun getTargetId(showcaseAsset: ShowcaseAsset?) : String {
            showcaseAsset?.let {
                // An asset that has a series resolves to the series id, so assets of one series
                // share a target id; otherwise the asset id is used, or "" when the asset itself
                // is missing.
                showcaseAsset.asset()?.series()?.let { series -> return series.id() }
                return showcaseAsset.asset()?.id() ?: ""
            }
            return ""
        }

        @JvmStatic
        fun getTargetId(fragments: PanelAsset.Asset2.Asset2Fragments?) : String {
            fragments?.let {
                fragments.smallPersonalizedAsset().series()?.let { series -> return series.id() }
                return fragments.smallPersonalizedAsset().id()
            }
            return ""
        }

        @JvmStatic
        fun getTargetId(fragments: PanelAsset.Asset1.Asset1Fragments?) : String {
            fragments?.let {
                fragments.smallAsset().series()?.let { series -> return series.id() }
                return fragments.smallAsset().id()
            }
            return ""
        }

        @JvmStatic
        fun getTargetId(fragments: GetContinueWatchingListQuery.Asset.Fragments?) : String {
            fragments?.let {
                fragments.smallPersonalizedAsset().series()?.let { series -> return series.id() }
                return fragments.smallPersonalizedAsset().id()
            }
            return ""
        }

        @JvmStatic
        fun getTargetId(fragments: GetSearchResultsQuery.AsAsset.AsAssetFragments?) : String {
            fragments?.let {
                // Unlike the panel and continue-watching fragments, smallAsset here may be null,
                // which falls through to an empty id.
                fragments.smallAsset()?.series()?.let { series -> return series.id() }
                return fragments.smallAsset()?.id() ?: ""
            }
            return ""
        }

        @JvmStatic
        fun toItems(list: List<Target>, mapper: Function<Target, out CarouselItem>): List<CarouselItem> {

            // The filter runs before distinct, so targets with an empty id never reach the mapper;
            // the cast is needed because the mapper yields a subtype of CarouselItem.
            @Suppress("UNCHECKED_CAST")
            return Stream.of(list).filter(NonEmptyTargetIdFilter).distinct().map(mapper).collect(Collectors.toList()) as List<CarouselItem>
        }


        @JvmStatic
        fun getAssetCaption(asset: SmallPersonalizedAsset?) : String? {
            // The type check ignores case; a null asset has a null type, which never matches, so
            // the result is null.
            return if(TargetType.MOVIE.value.equals(asset?.type(),true)) {
                "${asset?.genre()}, ${asset?.year()}"
            } else {
                null
            }
        }
    }
}
