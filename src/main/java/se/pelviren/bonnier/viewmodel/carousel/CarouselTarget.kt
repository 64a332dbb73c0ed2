/*
 * Carousel entry for one content target. The companion from() builds it from a Target and picks
 * the image by type. onClick logs an analytics click, then starts the detail activity with the
 * target's key and type as extras. When the view's context is an Activity, it also applies a slide
 * transition.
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

data class CarouselTarget(
    val title: String?,
    val imageUrl: String?,
    val contentDescription: String?,
    val imageContentDescription: String?,
    val target: Target
) : CarouselItem() {
    override val layoutId: Int
        get() = R.layout.item_carousel_target

    fun onClick(v: View) {
        GtmAnalytics.sendClickOnBrowseCarouselTargets(PelvirenApplication.getDataLayer(), target)
        val intent = Intent(v.context, ContentDetailActivity::class.java)

        // Movies are keyed by video id and other types by target id; the type match ignores case.
        if (target.type.equals(TargetType.MOVIE.value, ignoreCase = true)) {
            intent.putExtra("intent_key_target", target.videoId)
        } else {
            intent.putExtra("intent_key_target", target.id)
        }
        intent.putExtra("intent_key_target_type", target.type)

        // NEW_TASK lets startActivity work when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(intent)

        val context = v.context
        // Only an Activity context can override the pending transition, so other contexts open the
        // screen with the default animation.
        if (context is Activity) {
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    companion object {
        fun from(target: Target): CarouselTarget {
            // Live events show the landscape image, and every other type shows the poster.
            val img = when (target.type) {
                TargetType.LIVE_EVENT.name -> target.landscapeImage
                else -> target.posterImage
            }
            return CarouselTarget(target.title, img, "${target.type} ${target.title}", target.id, target)
        }
    }
}
