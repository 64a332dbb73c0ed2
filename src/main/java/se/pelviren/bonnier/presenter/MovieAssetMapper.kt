/*
 * Converts the movie fragment returned by the query into the app's MovieAsset model; fetchMovie
 * applies it right after MovieAssetExtractor.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Function
import se.pelviren.bonnier.sportasset.MovieAsset2
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.content.Imdb
import se.pelviren.bonnier.model.content.MovieAsset

/**
 * Missing strings become "" and missing lists become empty. Year, duration, favorite and progress
 * values pass through nullable. The call-to-action fields come from the first subscription, and
 * isIncludedInUserPackage is true when there is none.
 */
internal object MovieAssetMapper : Function<MovieAsset2, MovieAsset> {
    override fun apply(movieAsset: MovieAsset2): MovieAsset {
        // Only the first promoted subscription is read, and any later ones are ignored.
        val subscription = movieAsset.promotedProducts()?.subscriptions()?.firstOrNull()
        // A missing rating becomes 0.0 and a missing count becomes 0; with no imdb block, imdb
        // stays null.
        val imdb = movieAsset.imdb()?.let {
            Imdb(it.rating() ?: 0.0, it.ratingCount() ?: 0, it.url())
        }

        // title comes from assetTitle, and type is always the movie value. The three progress
        // fields are all null together when there is no progress block.
        return MovieAsset(
            id = movieAsset.id(),
            title = movieAsset.assetTitle() ?: "",
            landscapeUrl = movieAsset.landscape() ?: "",
            posterUrl = movieAsset.poster() ?: "",
            startTime = movieAsset.startTime() ?: "",
            contentSource = movieAsset.contentSource() ?: "",
            year = movieAsset.year(),
            description = movieAsset.description() ?: "",
            directors = movieAsset.directors() ?: emptyList(),
            actors = movieAsset.actors() ?: emptyList(),
            parentalGuidance = movieAsset.parentalGuidance() ?: "",
            duration = movieAsset.duration(),
            type = TargetType.MOVIE.value,
            favorite = movieAsset.favorite(),
            daysLeftInService = movieAsset.daysLeftInService(),
            genre = movieAsset.genre() ?: "",
            productGroups = movieAsset.productGroups() ?: emptyList(),
            imdb = imdb,
            progressPercent = movieAsset.progress()?.percent(),
            progressRemaining = movieAsset.progress()?.remaining(),
            progressPosition = movieAsset.progress()?.position(),
            isIncludedInUserPackage = subscription == null,
            ctaText = subscription?.ctaText() ?: "",
            ctaSubText = subscription?.ctaSubtext() ?: "",
            ctaUrl = subscription?.whereToPurchase()?.href() ?: "",
            airTimeInfo = movieAsset.airedTimeInfo() ?: ""
        )
    }
}
