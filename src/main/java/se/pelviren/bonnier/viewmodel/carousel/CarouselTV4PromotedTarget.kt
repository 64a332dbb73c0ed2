/*
 * Promoted carousel tile with its own TV4 layout, built from a Target. A tap sends the analytics
 * event and then opens ContentDetailActivity in a new task with the target's key and type.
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

data class CarouselTV4PromotedTarget(
        val text: String?,
        val imageUrl: String?,
        val target: Target) : CarouselItem() {
    override val layoutId: Int
        get() = R.layout.item_carousel_tv4_promoted_target

    fun onClick(v: View?) {

        GtmAnalytics.sendClickOnBrowseCarouselTargets(PelvirenApplication.getDataLayer(), target)

        val intent = Intent(v!!.context, ContentDetailActivity::class.java)
        // Movies pass videoId as the key and every other type passes id.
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
        fun from(target: Target): CarouselTV4PromotedTarget {
            // Live events get the landscape image and all other types get the poster. The type is
            // matched against the enum constant's name with case counted, so a type string in
            // another case gets the poster.
            val imageUrl = if (TargetType.LIVE_EVENT.name == target.type) target.landscapeImage else target.posterImage
            return CarouselTV4PromotedTarget(target.title, imageUrl, target)
        }
    }
}
