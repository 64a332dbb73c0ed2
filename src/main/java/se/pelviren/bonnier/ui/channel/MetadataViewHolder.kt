/*
 * Binds one program's metadata row by handing the login state, channel and schedule to a
 * data-binding object, which is made once from the item view and reused on every bind.
 */
package se.pelviren.bonnier.ui.channel

import android.support.v7.widget.RecyclerView
import android.view.View
import se.pelviren.bonnier.databinding.ItemEpgCarouselMetadataBinding
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData

class MetadataViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val dataBinding = ItemEpgCarouselMetadataBinding.bind(itemView)

    fun bind(isLoggedIn: Boolean, channel: TvChannelViewData, schedule: TvChannelViewData.Schedule) {
        dataBinding.isLoggedIn = isLoggedIn
        dataBinding.channel = channel
        dataBinding.schedule = schedule
    }

}
