/*
 * Binds one channel row by passing the channel view data and the login state to its data-binding
 * object, which is created once from the item view.
 */
package se.pelviren.bonnier.ui.channel

import android.support.v7.widget.RecyclerView
import android.view.View
import se.pelviren.bonnier.databinding.ItemTvChannelBinding
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData

class TvChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val dataBinding = ItemTvChannelBinding.bind(itemView)

    fun bind(tvChannel: TvChannelViewData, isLoggedIn: Boolean) {
        dataBinding.item = tvChannel
        dataBinding.isLoggedIn = isLoggedIn
    }

}
