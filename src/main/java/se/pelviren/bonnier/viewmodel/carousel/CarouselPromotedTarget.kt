/*
 * Promoted carousel tile built from a Target. The from function picks the title and image, and
 * onClick reports the tap to analytics before it opens ContentDetailActivity with the target's key
 * and type.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.util.GtmAnalytics

data class CarouselPromotedTarget(
        val text: String?,
        val imageUrl: String?,
        val target: Target) : CarouselItem() {
    override val layoutId: Int
        get() = R.layout.item_carousel_promoted_target

    fun onClick(v: View?) {

        GtmAnalytics.sendClickOnBrowseCarouselTargets(PelvirenApplication.getDataLayer(), target)

        val intent = Intent(v!!.context, ContentDetailActivity::class.java)
        // Movies are keyed by videoId and every other type by id; the comparison ignores case, so
        // a type that differs only in letter case still counts as a movie.
        if (target.type.equals(TargetType.MOVIE.value, ignoreCase = true)) {
            intent.putExtra("intent_key_target", target.videoId)
        } else {
            intent.putExtra("intent_key_target", target.id)
        }

        intent.putExtra("intent_key_target_type", target.type)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(intent)
    }

    companion object {
        fun from(target: Target): CarouselPromotedTarget {
            // The poster image is preferred, and a null or empty poster falls back to the
            // landscape image, which may itself be null.
            val imageUrl = if (TextUtils.isEmpty(target.posterImage)) target.landscapeImage else target.posterImage
            return CarouselPromotedTarget(target.title, imageUrl, target)
        }
    }
}
