/*
 * Fills a plain vertical channel list, one TvChannelViewHolder per TvChannelViewData, bound with
 * the list's shared login state. The flow matches the carousel adapter. setData copies the
 * incoming list and diffs it against the current one before swapping and dispatching.
 * onBindViewHolder then attaches the channel navigator to each item before the holder sees it.
 * Rows here get no schedule listener.
 */
package se.pelviren.bonnier.adapter

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ui.channel.TvChannelViewHolder
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData

class ChannelListAdapter(private val channelNavigator: TvChannelViewData.TvChannelNavigator) : RecyclerView.Adapter<TvChannelViewHolder>() {

    /**
     * Applied to every row at bind; when only this flag changes and the items are equal, no row is
     * rebound.
     */
    private var isLoggedIn: Boolean = false
    private var channels: MutableList<TvChannelViewData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvChannelViewHolder {
        return TvChannelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tv_channel, parent, false))
    }

    override fun onBindViewHolder(holder: TvChannelViewHolder, position: Int) {
        val channelViewData = getItem(position)
        // The navigator is set on the shared item object, so it stays on the item after the row
        // scrolls away.
        channelViewData?.navigator = channelNavigator
        channelViewData?.let {
            holder.bind(channelViewData, isLoggedIn)
        }
    }

    /**
     * Positions at or beyond channels.size give null rather than an IndexOutOfBoundsException.
     */
    fun getItem(position: Int): TvChannelViewData? {
        if (position < channels.size) {
            return channels[position]
        }
        return null
    }

    fun setData(channels: List<TvChannelViewData>, isLoggedIn: Boolean) {
        val newChannels: MutableList<TvChannelViewData> = channels.toMutableList()
        // The callback takes the new list first and the old one second, and the diff has to run
        // while this.channels still holds the old list.
        val diffResult = DiffUtil.calculateDiff(ChannelListDiffCallback(newChannels, this.channels))
        this.channels = newChannels
        this.isLoggedIn = isLoggedIn
        diffResult.dispatchUpdatesTo(this)
    }


    override fun getItemCount(): Int {
        return channels.size
    }

    class ChannelListDiffCallback constructor(private val newList: MutableList<TvChannelViewData>, private val oldList: MutableList<TvChannelViewData>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id only; a channel whose other fields changed counts as the same
            // row, and areContentsTheSame then decides whether to rebind it.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].equals(newList[newItemPosition])
        }
    }
}
