/*
 * Makes a continue-watching kids carousel item from a Target, showing its title, landscape image
 * and percentage. A click reports to analytics and, when the target has enough data, opens the
 * local player at the saved position.
 */
package se.pelviren.bonnier.viewmodel.kids

import android.content.Intent
import android.text.TextUtils
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

data class KidsCarouselContinueTarget(val title: String?,
                                      val imageUrl: String?,
                                      val percentage: Int,
                                      val target: Target) : CarouselItem() {

    companion object {
        /**
         * Copies the title, landscape image and percentage, and keeps the whole Target for use on
         * click.
         */
        fun from(target: Target): KidsCarouselContinueTarget {
            return KidsCarouselContinueTarget(
                    target.title,
                    target.landscapeImage,
                    target.percentage,
                    target)
        }
    }

    override val layoutId: Int get() {
        return R.layout.item_kids_carousel_continue_target
    }

    /**
     * Analytics always gets the click. The player starts only when videoId is non-empty and type
     * is non-null; otherwise nothing else happens.
     */
    fun onKidsClick(v: View) {
        GtmAnalytics.sendClickOnKidsContinueWatchCarouselTargets(PelvirenApplication.getDataLayer(), target)
        if (!TextUtils.isEmpty(target.videoId) && target.type != null) {
            val intent = Intent(v.context, LocalPlayerActivity::class.java)
            // The type is passed as it stands. Unlike the other kids items, this one also sends
            // target.id as the series id and target.position as the start position.
            intent.putExtra("intent_asset_type", target.type)
            intent.putExtra("intent_asset_video_id", target.videoId)
            intent.putExtra("intent_asset_series_id", target.id)
            intent.putExtra("intent_asset_title", target.title)
            intent.putExtra("intent_extra_video_position", target.position)
            v.context.startActivity(intent)
        }

    }
}
