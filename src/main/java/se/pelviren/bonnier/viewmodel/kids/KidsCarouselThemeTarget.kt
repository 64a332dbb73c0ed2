/*
 * Wraps a Target as a kids theme carousel item and handles taps on it. The factory copies the
 * title and landscape image and flags movies. onKidsClick logs the tap, then opens the player for
 * movies or the detail screen otherwise.
 */
package se.pelviren.bonnier.viewmodel.kids

import android.content.Intent
import android.text.TextUtils
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

data class KidsCarouselThemeTarget(val title: String?,
                                   val imageUrl: String?,
                                   val isMovie: Boolean,
                                   val target: Target) : CarouselItem() {

    override val layoutId: Int
        get() = R.layout.item_kids_carousel_theme_target

    fun onKidsClick(v: View) {
        // This is recomputed from the target rather than read from the isMovie field, and the type
        // comparison ignores case.
        val isMovie = TargetType.MOVIE.value.equals(target.type, true)
        // Analytics is sent before the checks below, so taps on targets with no video id or type
        // are still logged but open nothing.
        GtmAnalytics.sendClickOnKidsCarouselTargets(PelvirenApplication.getDataLayer(), target)
        if (!TextUtils.isEmpty(target.videoId) && target.type != null) {
            if (isMovie) {
                // The player gets the movie type, video id and title through string extras.
                val playerIntent = Intent(v.context, LocalPlayerActivity::class.java)
                playerIntent.putExtra("intent_asset_type", TargetType.MOVIE.value)
                playerIntent.putExtra("intent_asset_video_id", target.videoId)
                playerIntent.putExtra("intent_asset_title", target.title)
                v.context.startActivity(playerIntent)
            } else {
                val intent = Intent(v.context, ContentDetailActivity::class.java)
                // Every non-movie type opens as a series and is keyed by the target id, not its
                // video id.
                intent.putExtra("intent_key_target", target.id)
                intent.putExtra("intent_key_target_type", TargetType.SERIES.value)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                v.context.startActivity(intent)
            }
        }
    }

    companion object {
        fun from(target: Target) = KidsCarouselThemeTarget(
            target.title,
            target.landscapeImage,
            TargetType.MOVIE.value.equals(target.type, true),
            target
        )
    }
}
