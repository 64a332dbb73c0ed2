/*
 * Wraps a content Target as a carousel card. from copies the target's title, caption, poster and
 * id, and formats its duration into a time label. A click sends an analytics event and then opens
 * the player for the target as an episode. It does nothing when the target has no video id.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.content.Intent
import android.view.View

import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.DateTimeUtils
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

/**
 * Keeps the whole Target so that the click handler can read its video id and analytics fields.
 */
data class SportDigestItem(val title: String?,
                           val caption: String?,
                           val imageUrl: String?,
                           val timeLabel: String?,
                           val contentDescription: String?,
                           val target: Target
) : CarouselItem() {
    override val layoutId: Int
        get() = R.layout.item_carousel_sport_digest

    companion object {
        fun from(target: Target): SportDigestItem {
            return SportDigestItem(
                    title = target.title,
                    caption = target.caption,
                    imageUrl = target.posterImage,
                    timeLabel = DateTimeUtils.formatToHoursMinutes(target.duration.toLong()),
                    contentDescription = target.id,
                    target = target
            )
        }
    }

    fun onClick(v: View) {
        if (target.videoId == null || target.videoId!!.isEmpty()) {
            // Nothing is done here without a video id
            return
        }

        // The analytics event and the player launch run only when the target has a video id.
        GtmAnalytics.sendDiscoveryModuleView(PelvirenApplication.getDataLayer(),
                target.moduleName,
                target.moduleIndex,
                target.title,
                target.listIndex)

        Intent(v.context, LocalPlayerActivity::class.java).apply {
            putExtra("intent_asset_video_id", target.videoId)
            // These cards always launch as an episode, unlike channel cards, which launch as a
            // linear channel.
            putExtra("intent_asset_type", TargetType.EPISODE.value)
        }.also { v.context.startActivity(it) }
    }
}
