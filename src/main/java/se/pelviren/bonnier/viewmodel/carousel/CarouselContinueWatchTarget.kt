/*
 * Wraps a Target as a continue-watching carousel card: from() derives its title, progress and
 * episode flags, and the view handlers start playback or open an info dialog, each only when the
 * target has both a type and a video id.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.content.Intent
import android.os.Parcelable
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContinueWatchDialogActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.GtmAnalytics

data class CarouselContinueWatchTarget constructor(val target: Target, val title: String?, val caption: String?, val imageUrl: String?, val percentage: Int, val season: Int?, val episode: Int?, var nextEpisode: Boolean = false, var upcomingEpisode: Boolean = false, var newEpisode: Boolean = false) : CarouselItem() {

    override val layoutId: Int get() = R.layout.item_carousel_continue_watch_target

    fun onPlay(v: View) {
        if (target.type != null && target.videoId != null) {
            GtmAnalytics.sendStreamStartFromContinueWatch(PelvirenApplication.getDataLayer(), target.title, target.listIndex, target.percentage, target.screenName, target.screenCategory)
            val intent = Intent(v.context, LocalPlayerActivity::class.java)
            intent.putExtra("intent_asset_type", target.type)
            intent.putExtra("intent_asset_video_id", target.videoId)
            intent.putExtra("intent_asset_title", target.title)
            // The resume point is taken from the Target itself, not from this card's percentage
            // field.
            intent.putExtra("intent_extra_video_position", target.position)
            v.context.startActivity(intent)
        }
    }

    fun onInfo(view: View) {
        if (target.type != null && target.videoId != null) {
            val intent = Intent(view.context, ContinueWatchDialogActivity::class.java)
            // The dialog receives the whole Target, so the Target must be Parcelable or this cast
            // fails at runtime.
            intent.putExtra("target", target as Parcelable)
            view.context.startActivity(intent)
        }
    }

    fun onLongClick(view: View): Boolean {
        onInfo(view)
        // Returning true marks the long click as consumed, so no ordinary click follows it.
        return true
    }

    companion object {
        private const val MINIMUM_PROGRESS_FOR_CONTINUE_WATCH = 1
        fun from(target: Target): CarouselContinueWatchTarget {
            var title = target.title

            // A null title becomes empty, and a single trailing colon is dropped, e.g. "Season 2:"
            // becomes "Season 2".
            if (title != null) {
                if (title.endsWith(":")) {
                    title = title.substring(0, title.length - 1)
                }
            } else {
                title = ""
            }

            // A target that is not a next episode and has zero or negative progress shows 1
            // percent, e.g. 0 becomes 1. The three episode flags are forced to false for movies,
            // matching the type value case-insensitively.
            return CarouselContinueWatchTarget(target, title, target.caption, target.landscapeImage, if (!target.isNextEpisode && target.percentage <= 0) MINIMUM_PROGRESS_FOR_CONTINUE_WATCH else target.percentage, target.season, target.episode, target.isNextEpisode && !TargetType.MOVIE.value.equals(target.type, true), target.isUpcoming && !TargetType.MOVIE.value.equals(target.type, true), target.isNew && !TargetType.MOVIE.value.equals(target.type, true))
        }
    }
}
