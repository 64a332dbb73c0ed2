/*
 * Wraps a favorited Target as a carousel card that from() builds from the target's title, caption
 * and landscape image. A click logs the favorite-item analytics event, then opens
 * ContentDetailActivity with the target key and type.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.content.Intent
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.util.GtmAnalytics

data class CarouselFavoriteTarget(val target: Target, val title: String?, val caption: String?, val imageUrl: String?) : CarouselItem() {

    override val layoutId: Int get() = R.layout.item_carousel_favorite_target

    fun onCDP(v: View) {

        GtmAnalytics.sendClickOnFavoriteItemOnStart(PelvirenApplication.getDataLayer(), target.title, target.listIndex)

        val intent = Intent(v.context, ContentDetailActivity::class.java)
        // Movies are keyed by their video id, and every other type, including a null type, by the
        // target id. The type check ignores case.
        if (TargetType.MOVIE.value.equals(target.type, true)) {
            intent.putExtra("intent_key_target", target.videoId)
        } else {
            intent.putExtra("intent_key_target", target.id)
        }
        intent.putExtra("intent_key_target_type", target.type)
        // The new-task flag lets the detail screen start even from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(intent)

    }

    companion object {

        fun from(target: Target): CarouselFavoriteTarget {
            return CarouselFavoriteTarget(target, target.title, target.caption, target.landscapeImage)
        }
    }
}
