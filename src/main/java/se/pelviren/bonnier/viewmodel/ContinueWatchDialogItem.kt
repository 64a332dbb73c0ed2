/*
 * Wraps one continue-watching Target as a bindable item and handles that item's buttons. The
 * secondary constructor works out the display values. It removes a single trailing colon from the
 * title and raises the progress to at least 1 unless the entry is a next episode. For movies it
 * turns off the episode badges. Play and more-info each send an analytics event before starting
 * their screen, while mark-as-seen and delete pass ids to the CarouselListener.
 */
package se.pelviren.bonnier.viewmodel

import android.content.Intent
import android.databinding.BaseObservable
import android.view.View
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.carousel.CarouselListener

data class ContinueWatchDialogItem(
    val target: Target,
    val title: String?,
    val caption: String?,
    val imageUrl: String?,
    val percentage: Int,
    val season: Int?,
    val episode: Int?,
    var nextEpisode: Boolean = false,
    var upcomingEpisode: Boolean = false,
    var newEpisode: Boolean = false,
    var clickListener: CarouselListener
) : BaseObservable() {

    /**
     * Only one colon is removed, so "Show::" becomes "Show:". If progress is 0, a normal entry
     * shows 1 but a next episode keeps 0. The type check against MOVIE ignores case.
     */
    constructor(target: Target, clickListener: CarouselListener)
            : this(
        target,
        // Title without a trailing colon
        if (target.title?.endsWith(":") == true) target.title?.length?.minus(1)?.let { target.title?.substring(0, it) } else target.title,
        target.caption,
        target.landscapeImage,
        if (target.isNextEpisode || target.percentage > MINIMUM_PROGRESS_FOR_CONTINUE_WATCH) target.percentage else MINIMUM_PROGRESS_FOR_CONTINUE_WATCH,
        target.season,
        target.episode,
        target.isNextEpisode && !TargetType.MOVIE.value.equals(target.type, true),
        target.isUpcoming && !TargetType.MOVIE.value.equals(target.type, true),
        target.isNew && !TargetType.MOVIE.value.equals(target.type, true),
        clickListener
    )

    companion object {
        // This is the lowest percentage shown for entries that are not flagged as the next
        // episode.
        private const val MINIMUM_PROGRESS_FOR_CONTINUE_WATCH = 1
    }

    fun onPlay(v: View) {
        // This logs the raw target.percentage, not the raised percentage field.
        GtmAnalytics.sendStreamStartFromContinueWatch(
            PelvirenApplication.getDataLayer(),
            target.title,
            target.listIndex,
            target.percentage,
            target.screenName,
            target.screenCategory
        )

        val intent = Intent(v.context, LocalPlayerActivity::class.java)
        intent.putExtra("intent_asset_type", target.type)
        intent.putExtra("intent_asset_video_id", target.videoId)
        intent.putExtra("intent_asset_title", target.title)
        // This is the stored position where the player resumes.
        intent.putExtra("intent_extra_video_position", target.position)
        v.context.startActivity(intent)
    }

    fun onMarkAsSeen(view: View) {
        // A null videoId reaches the listener as an empty string, not as null.
        clickListener.onMarkAsSeen(target.videoId ?: "")
    }

    fun onDelete(view: View) {
        // A null entryId is passed as an empty string, the same as in onMarkAsSeen.
        clickListener.onDelete(target.entryId ?: "")
    }

    fun onMoreInfo(view: View) {
        GtmAnalytics.sendClickOnContinueWatch(
            PelvirenApplication.getDataLayer(),
            target.title,
            target.listIndex,
            "More",
            target.screenName,
            target.screenCategory
        )
        val intent = Intent(view.context, ContentDetailActivity::class.java)
        // The detail screen gets videoId for movies and id for every other type. The match ignores
        // case.
        if (target.type.equals(TargetType.MOVIE.value, true)) {
            intent.putExtra("intent_key_target", target.videoId)
        } else {
            intent.putExtra("intent_key_target", target.id)
        }
        intent.putExtra("intent_key_target_type", target.type)
        // NEW_TASK lets the start succeed when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        view.context.startActivity(intent)
    }
}
