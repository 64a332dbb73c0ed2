/*
 * Backs a sport highlights carousel item, whose layout comes from layoutId, with two tap actions.
 * onClick opens the detail screen and onPlay starts the player. Neither action logs analytics or
 * sets a transition, and both do nothing when given a null view.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.content.Intent
import android.view.View

import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class SportHighlights(
        val target: Target?,
        val title: String?,
        val description: String?,
        val timeLabel: String?,
        val text: String?,
        val imageUrl: String?,
        val id: String?,
        val contentDescription: String?): LayoutViewModel() {

    override val layoutId: Int get() {
        return R.layout.item_carousel_sport_highlights
    }

    fun onClick(view: View?) {
        if (view != null) {
            val intent = Intent(view.context, ContentDetailActivity::class.java)
            // The detail screen opens for the item's own id treated as a series, not for the
            // target's id.
            intent.putExtra("intent_key_target", id)
            intent.putExtra("intent_key_target_type", TargetType.SERIES.value)
            view.context.startActivity(intent)
        }
    }

    fun onPlay(view: View?) {
        if (view != null) {
            val intent = Intent(view.context, LocalPlayerActivity::class.java)
            intent.putExtra("intent_asset_type", TargetType.EPISODE.value)
            // Target fields are read null-safely, so a null target leads to null values being put
            // as extras.
            intent.putExtra("intent_asset_video_id", target?.videoId)
            intent.putExtra("intent_asset_series_id", target?.id)
            intent.putExtra("intent_asset_title", target?.title)
            view.context.startActivity(intent)
        }
    }
}
