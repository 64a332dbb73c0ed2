/*
 * Adapts a Target into a CarouselItem for the continue watching carousel by delegating to
 * CarouselContinueWatchTarget.from; the narrower return type still satisfies the Function
 * contract.
 */
package se.pelviren.bonnier.presenter

import com.annimon.stream.function.Function
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

internal object ContinueWatchingItemMapper : Function<Target, CarouselItem> {
    override fun apply(target: Target): CarouselContinueWatchTarget {
        return CarouselContinueWatchTarget.from(target)
    }
}
