/*
 * Feeds a RecyclerView of EPG carousel rows, one per TvChannelViewData, and binds each row with
 * the current login state and the schedule click listener. setData swaps in a copy of the new list
 * and lets DiffUtil send only the row changes. Just before binding, onBindViewHolder puts the
 * adapter's channel navigator on the item. The nested callback matches rows by id and compares
 * their contents with equals.
 */
package se.pelviren.bonnier.adapter

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ui.channel.EpgCarouselViewHolder
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData

class ChannelCarouselAdapter(private val channelNavigator: TvChannelViewData.TvChannelNavigator, private val scheduleNavigator: TvChannelViewData.Schedule.ProgramClickListener) : RecyclerView.Adapter<EpgCarouselViewHolder>() {

    /**
     * One flag for all rows, read only at bind time; rows that DiffUtil reports as unchanged keep
     * the state they were bound with.
     */
    private var isLoggedIn: Boolean = false
    private var channels: MutableList<TvChannelViewData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgCarouselViewHolder {
        return EpgCarouselViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_epg_carousel, parent, false))
    }

    override fun onBindViewHolder(holder: EpgCarouselViewHolder, position: Int) {
        // A null from getItem makes the bind a no-op, so the holder keeps its previous content.
        val channelViewData = getItem(position)
        channelViewData?.navigator = channelNavigator
        channelViewData?.let {
            holder.bind(channelViewData, isLoggedIn, scheduleNavigator)
        }
    }

    /**
     * Returns null for positions at or past the end, e.g. position 3 with three channels.
     */
    fun getItem(position: Int): TvChannelViewData? {
        if (position < channels.size) {
            return channels[position]
        }
        return null
    }

    fun setData(channels: List<TvChannelViewData>, isLoggedIn: Boolean) {
        // toMutableList makes a new list, so later changes to the caller's list do not touch the
        // adapter's data.
        val newChannels: MutableList<TvChannelViewData> = channels.toMutableList()
        // The diff must run before this.channels is replaced, because the callback needs the old
        // list as its old side.
        val diffResult = DiffUtil.calculateDiff(ChannelCarouselDiffCallback(newChannels, this.channels))
        this.channels = newChannels
        this.isLoggedIn = isLoggedIn
        // Dispatching comes last so that any rows rebound by the updates read the new list and
        // login state.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    class ChannelCarouselDiffCallback constructor(private val newList: MutableList<TvChannelViewData>, private val oldList: MutableList<TvChannelViewData>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Matching ids let DiffUtil treat a row as moved or changed instead of removed and
            // inserted.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].equals(newList[newItemPosition])
        }
    }
}
