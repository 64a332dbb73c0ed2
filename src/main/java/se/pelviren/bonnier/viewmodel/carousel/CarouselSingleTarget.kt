/*
 * Full-width carousel tile for one Target, carrying the title, description, landscape image and
 * ultraforgeUrl that from copies out of it. A tap sends the analytics event, opens
 * ContentDetailActivity with the target's key and type, and then plays a slide animation.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.app.Activity
import android.content.Intent
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.util.GtmAnalytics

data class CarouselSingleTarget(
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val ultraforgeUrl: String?,
        val target: Target) : CarouselItem() {
    override val layoutId: Int
        get() = R.layout.item_carousel_single_target

    fun onClick(v: View?) {

        GtmAnalytics.sendClickOnBrowseCarouselTargets(PelvirenApplication.getDataLayer(), target)

        val intent = Intent(v!!.context, ContentDetailActivity::class.java)
        // Movie targets send videoId as the key and all others send id, with case ignored in the
        // type match.
        if (target.type.equals(TargetType.MOVIE.value, ignoreCase = true)) {
            intent.putExtra("intent_key_target", target.videoId)
        } else {
            intent.putExtra("intent_key_target", target.id)
        }

        intent.putExtra("intent_key_target_type", target.type)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(intent)

        // The transition can only be overridden on an Activity, so other contexts open the screen
        // without the slide.
        if (v.context is Activity) {
            (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    companion object {
        fun from(target: Target): CarouselSingleTarget {
            return CarouselSingleTarget(target.title, target.description, target.landscapeImage, target.ultraforgeImage, target)
        }
    }
}
