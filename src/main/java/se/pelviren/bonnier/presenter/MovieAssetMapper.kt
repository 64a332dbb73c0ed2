package se.pelviren.bonnier.presenter

import io.reactivex.functions.Function
import se.pelviren.bonnier.sportasset.MovieAsset2
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.content.Imdb
import se.pelviren.bonnier.model.content.MovieAsset

/**
 * Missing strings become "" and missing lists become empty. Year, duration, favorite and progress
 * values pass through nullable. The call-to-action fields come from the first subscription, and
 * showNonSubscriberButton is true when there is none.
 */
internal object MovieAssetMapper : Function<MovieAsset2, MovieAsset> {
    override fun apply(movieAsset: MovieAsset2): MovieAsset {
        val subscription = movieAsset.promotedProducts()?.subscriptions()?.firstOrNull()
        val imdb = movieAsset.imdb()?.let {
            Imdb(it.rating() ?: 0.0, it.ratingCount() ?: 0, it.url())
        }

        return MovieAsset(
            mediaId = movieAsset.id(),
            title = movieAsset.assetTitle() ?: "",
            bgThumb = movieAsset.landscape() ?: "",
            thumb = movieAsset.poster() ?: "",
            broadcastingTime = movieAsset.startTime() ?: "",
            viewingWindowDescription = movieAsset.contentSource() ?: "",
            year = movieAsset.year(),
            description = movieAsset.description() ?: "",
            directors = movieAsset.directors() ?: emptyList(),
            actors = movieAsset.actors() ?: emptyList(),
            assetRating = movieAsset.parentalGuidance() ?: "",
            movieDuration = movieAsset.duration(),
            mediaType = TargetType.MOVIE.value,
            isAddedToFavorites = movieAsset.favorite(),
            viewingWindow = movieAsset.daysLeftInService(),
            genre = movieAsset.genre() ?: "",
            productGroups = movieAsset.productGroups() ?: emptyList(),
            imdb = imdb,
            percentageWatched = movieAsset.progress()?.percent(),
            timeLeftWatched = movieAsset.progress()?.remaining(),
            elapsedTime = movieAsset.progress()?.position(),
            showNonSubscriberButton = subscription == null,
            ctaCopy = subscription?.ctaText() ?: "",
            ctaSubCopy = subscription?.ctaSubtext() ?: "",
            whereToPurchaseHref = subscription?.whereToPurchase()?.href() ?: "",
            broadcastingInfo = movieAsset.airedTimeInfo() ?: ""
        )
    }
}
