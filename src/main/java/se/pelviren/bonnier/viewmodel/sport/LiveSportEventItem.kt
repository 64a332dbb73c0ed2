/*
 * Carousel tile for a live sport event, built from a Target. On click it logs a discovery
 * analytics event and starts the local player on the event's video. from copies display fields
 * from the target and keeps the target itself, so the click handler can read videoId, title and
 * listIndex.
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

data class LiveSportEventItem(val title: String?,
                              val caption: String?,
                              val imageUrl: String?,
                              val timeLabel: String?,
                              val isPremiumLabel: Boolean,
                              val isSportLabel: Boolean,
                              val contentDescription: String?,
                              val target: Target
) : CarouselItem() {

    companion object {
        /**
         * The time label comes from the target's caption, while caption holds the league or
         * competition. contentDescription is the target id.
         */
        fun from(target: Target): LiveSportEventItem {
            return LiveSportEventItem(title = target.title,
                    caption = target.leagueOrCompetition,
                    imageUrl = target.landscapeImage,
                    timeLabel = target.caption,
                    isPremiumLabel = target.isPremiumLabel,
                    isSportLabel = target.isSportLabel,
                    contentDescription = target.id,
					target = target)
        }
    }

    override val layoutId: Int get() {
        return R.layout.item_carousel_live_sport_event
    }

    fun onLiveClick(v: View) {
		// Analytics is sent before the player starts, with the live module title, the fixed value
		// 1, and the target's title and list index.
		GtmAnalytics.sendDiscoveryModuleView(PelvirenApplication.getDataLayer(), v.context.getString(R.string.sports_discovery_live_module_title), 1,
				target.title, target.listIndex)
        v.let {
            val intent = Intent(it.context, LocalPlayerActivity::class.java)
            intent.putExtra("intent_asset_video_id", target.videoId)
            // The player is told the asset is a live event, whatever the target's own type is.
            intent.putExtra("intent_asset_type", TargetType.LIVE_EVENT.value)
            it.context.startActivity(intent)
        }
    }
}
