/*
 * Adapts a Target into a CarouselItem for the favorites carousel by delegating to
 * CarouselFavoriteTarget.from, for use with AssetUtils.toItems when that carousel is built.
 */
package se.pelviren.bonnier.presenter

import com.annimon.stream.function.Function
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

internal object FavoriteItemMapper : Function<Target, CarouselItem> {
    override fun apply(target: Target): CarouselFavoriteTarget {
        return CarouselFavoriteTarget.from(target)
    }
}
