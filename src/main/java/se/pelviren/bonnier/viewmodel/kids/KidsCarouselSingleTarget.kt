/*
 * Builds a wide, single kids carousel item from a Target, using its landscape and ultraforge
 * images, description and list index. A click logs to analytics, then plays a movie directly in
 * the local player or opens any other type on the content detail screen.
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

/**
 * The defaults apply only when this is built directly; from fills in every field.
 */
data class KidsCarouselSingleTarget(val title: String? = "",
                                    val imageUrl: String?,
                                    val targetPositionInList: Int = 1,
                                    val isMovie: Boolean = false,
                                    val ultraforgeUrl: String?,
                                    val description: String?,
                                    val target: Target) : CarouselItem() {

    companion object {
        fun from(target: Target): KidsCarouselSingleTarget {
            return KidsCarouselSingleTarget(
                    target.title,
                    target.landscapeImage,
                    target.listIndex,
                    TargetType.MOVIE.value.equals(target.type, true),
                    target.ultraforgeImage,
                    target.description,
                    target)
        }
    }
    override val layoutId: Int get() {
        return R.layout.item_kids_carousel_single_target
    }

    fun onKidsClick(v: View) {
        // Recomputed from target.type instead of read from the isMovie field, so the route follows
        // the target even if the item was built with a different flag.
        val isMovie = TargetType.MOVIE.value.equals(target.type, true)
        GtmAnalytics.sendClickOnKidsCarouselTargets(PelvirenApplication.getDataLayer(), target)
        // Series need a non-empty videoId and a type too, even though they open by target.id.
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
                // Every non-movie type is sent as a series.
                intent.putExtra("intent_key_target_type", TargetType.SERIES.value)
                // NEW_TASK lets startActivity work when v.context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                v.context.startActivity(intent)
            }
        }
    }
}
