/*
 * Adapts a Target into a podcast carousel item, built through from(). Tapping the item logs a
 * discovery module view and then opens the player for the target's video as an episode.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.content.Intent
import android.view.View

import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

data class SportPodcastItem(
        val imageUrl: String?,
        val title: String?,
        val caption: String?,
        val contentDescription: String?,
        val target: Target
): CarouselItem() {

    override val layoutId: Int get() {
        return R.layout.item_carousel_sport_podcast
    }

    fun onClick(v: View) {
        // Without a video id the tap does nothing: no analytics event is sent and no player is
        // started.
        if (target.videoId.isNullOrEmpty()) return
        GtmAnalytics.sendDiscoveryModuleView(PelvirenApplication.getDataLayer(),
                target.moduleName,
                target.moduleIndex,
                target.title,
                target.listIndex)
        // Only the video id and asset type go to the player; no title extra is passed here.
        val intent = Intent(v.context, LocalPlayerActivity::class.java)
        intent.putExtra("intent_asset_video_id", target.videoId)
        intent.putExtra("intent_asset_type", TargetType.EPISODE.value)
        v.context.startActivity(intent)
    }

    companion object {
        fun from(target: Target): SportPodcastItem {
            // Fills imageUrl with the target's landscape image and uses the target's id as the
            // content description.
            return SportPodcastItem(
                    target.landscapeImage,
                    target.title,
                    target.caption,
                    target.id,
                    target)
        }
    }
}
