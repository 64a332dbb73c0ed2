/*
 * Holds the values for one highlight tile. On tap, it logs a module interaction and opens the
 * player for the target as an episode. In this class, the program index, tracking screen name and
 * days to event are used only in that analytics call.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.view.View

import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.GtmAnalytics

data class SportHighlightViewModel (
        val target: Target,
        val title: String,
        val caption: String,
        val imageUrl: String,
        val contentDescription: String,
        val moduleProgramIndex: Int,
        val trackingScreenName: String,
        val daysToEvent: Long
) : BaseObservable() {

    fun onClick(v: View) {
        // The module name and position passed here are fixed, so every highlight reports under the
        // same module.
        GtmAnalytics.sendCDPModuleInteraction(PelvirenApplication.getDataLayer(), "Sammandrag", 2, target.title, moduleProgramIndex, daysToEvent, trackingScreenName)
        val intent = Intent(v.context, LocalPlayerActivity::class.java)
        intent.putExtra("intent_asset_type", TargetType.EPISODE.value)
        intent.putExtra("intent_asset_video_id", target?.videoId)
        intent.putExtra("intent_asset_title", target?.title)
        v.context.startActivity(intent)

        // The slide transition is applied only when the context is an Activity, because
        // overridePendingTransition exists only there.
        if (v.context is Activity) {
            (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
