/*
 * Carries the data shown for a next content asset; a click starts LocalPlayerActivity with the
 * target's type, video id, series id and title as extras.
 */
package se.pelviren.bonnier.viewmodel

import android.content.Intent
import android.databinding.BaseObservable
import android.view.View
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.player.LocalPlayerActivity

data class NextContentAssetViewModel(val target: Target?, val progress :Int, val title: String?, val imageUrl: String?, val caption : String? , val description: String?):BaseObservable() {


    /**
     * Built from only a target and progress, so title, image URL, caption and description become
     * empty strings.
     */
    constructor(target : Target?, progress: Int) : this(target, progress, "", "", "", "")

    fun onPlay(v: View){

        val i = Intent(v.context, LocalPlayerActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.putExtra("intent_asset_type", target?.type)
        i.putExtra("intent_asset_video_id", target?.videoId)
        i.putExtra("intent_asset_series_id", target?.seriesID)
        i.putExtra("intent_asset_title", target?.title)
        v.context.startActivity(i)

    }

}
