/*
 * Builds a poster-style kids carousel item from a Target. A click logs to analytics, then plays a
 * movie in the local player or opens the content detail screen for any other type, with the same
 * checks as the single-target item.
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

data class KidsCarouselTarget(val title: String? = "",
                              val imageUrl: String?,
                              val isMovie: Boolean = false,
                              val target: Target) : CarouselItem() {

    companion object {
        fun from(target: Target): KidsCarouselTarget {
            return KidsCarouselTarget(
                    target.title,
                    target.posterImage,
                    TargetType.MOVIE.value.equals(target.type, true),
                    target)
        }
    }
    override val layoutId: Int get() {

        return R.layout.item_kids_carousel_target
    }

    fun onKidsClick(v: View) {
        // Worked out again from target.type, so the click ignores the isMovie field.
        val isMovie = TargetType.MOVIE.value.equals(target.type, true)

        GtmAnalytics.sendClickOnKidsCarouselTargets(PelvirenApplication.getDataLayer(), target)
        // Without a non-empty videoId and a type, only the analytics event is sent.
        if (!TextUtils.isEmpty(target.videoId) && target.type != null) {
            if (isMovie) {
                val intent = Intent(v.context, LocalPlayerActivity::class.java)
                intent.putExtra("intent_asset_type", TargetType.MOVIE.value)
                intent.putExtra("intent_asset_video_id", target.videoId)
                intent.putExtra("intent_asset_title", target.title)
                v.context.startActivity(intent)
            } else {
                val intent = Intent(v.context, ContentDetailActivity::class.java)
                intent.putExtra("intent_key_target", target.id)
                // Any type other than movie, even an unknown one, is sent as a series.
                intent.putExtra("intent_key_target_type", TargetType.SERIES.value)
                // Needed for startActivity when v.context is not an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                v.context.startActivity(intent)
            }
        }
    }
}
