/*
 * Lists the program schedule entries of the single channel given at construction. setData supplies
 * the schedules, the login state and the program click listener together. It diffs the schedules
 * against the current list and dispatches the changes. Each bind attaches the latest listener to
 * the schedule item and passes the login state, the channel and the schedule to the holder.
 */
package se.pelviren.bonnier.adapter

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ui.channel.MetadataViewHolder
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData

class ScheduleEpgAdapter constructor(private val channel: TvChannelViewData) : RecyclerView.Adapter<MetadataViewHolder>() {

    private var isLoggedIn: Boolean = false
    /**
     * Assigned only in setData; until then the list is empty, so no row can bind and read it
     * uninitialised.
     */
    private lateinit var scheduleNavigator: TvChannelViewData.Schedule.ProgramClickListener
    private var channelSchedules: MutableList<TvChannelViewData.Schedule> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetadataViewHolder {
        return MetadataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_epg_carousel_metadata, parent, false))
    }

    override fun onBindViewHolder(holder: MetadataViewHolder, position: Int) {
        val schedule = getItem(position)
        // Every bind sets the most recent listener on the item, so rows rebound after a setData
        // use the new listener.
        schedule?.navigator = scheduleNavigator
        schedule?.let {
            holder.bind(isLoggedIn, channel, schedule)
        }
    }

    /**
     * Returns null for any position at or past the end of channelSchedules.
     */
    fun getItem(position: Int): TvChannelViewData.Schedule? {
        if (position < channelSchedules.size) {
            return channelSchedules[position]
        }
        return null
    }

    fun setData(channelSchedules: List<TvChannelViewData.Schedule>, isLoggedIn: Boolean, scheduleNavigator: TvChannelViewData.Schedule.ProgramClickListener) {
        val newSchedules: MutableList<TvChannelViewData.Schedule> = channelSchedules.toMutableList()
        // The diff is computed against the old list before the fields are replaced; the login
        // state and listener are then set before dispatch so rebinding reads them.
        val diffResult = DiffUtil.calculateDiff(ScheduleDiffCallback(newSchedules, this.channelSchedules))
        this.channelSchedules = newSchedules
        this.isLoggedIn = isLoggedIn
        this.scheduleNavigator = scheduleNavigator
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return channelSchedules.size
    }

    class ScheduleDiffCallback constructor(private val newList: MutableList<TvChannelViewData.Schedule>, private val oldList: MutableList<TvChannelViewData.Schedule>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Safe calls make two entries both lacking programSchedule, or both having a null id,
            // compare as the same item.
            return oldList[oldItemPosition].programSchedule?.id == newList[newItemPosition].programSchedule?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // == calls equals on Schedule, so what counts as a content change depends on that
            // class's equals.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
