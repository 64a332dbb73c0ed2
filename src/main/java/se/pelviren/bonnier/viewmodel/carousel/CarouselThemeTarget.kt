/*
 * Theme-style carousel entry built from a Target, always using its landscape image. Clicking it
 * logs an analytics event and opens the detail activity with the same key and type extras as
 * CarouselTarget. It applies no custom transition.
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

data class CarouselThemeTarget(
    val title: String?,
    val imageUrl: String?,
    val target: Target

) : CarouselItem() {
    override val layoutId: Int
        get() = R.layout.item_carousel_theme_target

    fun onClick(v: View) {
        GtmAnalytics.sendClickOnBrowseCarouselTargets(PelvirenApplication.getDataLayer(), target)
        val intent = Intent(v.context, ContentDetailActivity::class.java)
        // Movies pass their video id as the key and other types their id; the type check ignores
        // case.
        if (target.type.equals(TargetType.MOVIE.value, ignoreCase = true)) {
            intent.putExtra("intent_key_target", target.videoId)
        } else {
            intent.putExtra("intent_key_target", target.id)
        }
        intent.putExtra("intent_key_target_type", target.type)
        // Needed so startActivity works from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(intent)
    }

    companion object {
        fun from(target: Target) =
                    CarouselThemeTarget(target.title, target.landscapeImage, target)
    }
}
