package se.pelviren.bonnier.ui.channel

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.adapter.ScheduleEpgAdapter
import se.pelviren.bonnier.databinding.ItemEpgCarouselBinding
import se.pelviren.bonnier.ui.decoration.ItemOffsetDecoration
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData

class EpgCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val dataBinding = ItemEpgCarouselBinding.bind(itemView)
    private var offset = 0

    init {
        // Read once per holder; it is reused on every bind.
        offset = itemView.context.resources.getDimension(R.dimen.tv_channel_live_program_scroll_position_offset).toInt()

        dataBinding.recyclerViewChannelEpg.run {
            layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(ItemOffsetDecoration())
        }
    }

    fun bind(data: TvChannelViewData, isLoggedIn: Boolean, listener: TvChannelViewData.Schedule.ProgramClickListener) {
        dataBinding.channel = data
        dataBinding.isLoggedIn = isLoggedIn

        // A new adapter is built on every bind, so no adapter state carries over between channels.
        val adapter = ScheduleEpgAdapter(data)
        adapter.setData(data.schedules!!, isLoggedIn, listener)
        dataBinding.recyclerViewChannelEpg.adapter = adapter

        // Scroll to the first live program at or after the last known live position
        val startIndex = if (data.currentLiveProgramIndex >= 0) data.currentLiveProgramIndex else 0
        data.schedules.forEachIndexed { index, tvSchedule ->
            if (index >= startIndex && tvSchedule.isLiveProgram()) {
                dataBinding.recyclerViewChannelEpg.run {
                    // The live item sits offset pixels in from the start edge. One call, because a
                    // scrollBy on a list not laid out yet would drop the pending position.
                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, offset)
                }
                // Cached so later binds skip earlier programs; if none is live, index and scroll
                // stay unchanged.
                data.currentLiveProgramIndex = index
                return
            }
        }
    }
}
