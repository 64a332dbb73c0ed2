/*
 * Turns a channel's program guide into a carousel card and starts live playback when the card is
 * clicked. from copies the channel fields and flattens up to the first three programs into fixed
 * title/time pairs. Live status, progress and image come from the first program only.
 * onSportChannelClick reports the click to analytics and then opens the player as a linear
 * channel, but only for cards that carry a video id.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.content.Intent
import android.text.TextUtils
import android.view.View

import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.channel.ChannelEPG
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.DateTimeUtils
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.carousel.CarouselItem

/**
 * Immutable card data. When the card is built by from, program slots with no program hold empty
 * strings rather than null.
 */
data class SportChannelItem(
        val channelVideoId: String?,
        val channelLogoUrl: String?,
        val imageUrl: String?,
        val contentDescription: String?,
        val progress: Int,
        val programOneTitle: String?,
        val programOneTime: String?,
        val programTwoTitle: String?,
        val programTwoTime: String?,
        val programThreeTitle: String?,
        val programThreeTime: String?,
        val isProgramLive: Boolean,
        val moduleIndex: Int = 1,
        val programIndex: Int = 1,
        val programName: String?
) : CarouselItem() {
    /**
     * The layout the carousel inflates for this card.
     */
    override val layoutId: Int
        get() = R.layout.item_carousel_sport_channel

    companion object {
        fun from(epg: ChannelEPG): SportChannelItem {
            // These defaults remain when programs is null or empty: blank titles and times, not
            // live, zero progress and an empty image URL.
            var programOneTitle = ""
            var programTwoTitle = ""
            var programThreeTitle = ""
            var timeStringOne = ""
            var timeStringTwo = ""
            var timeStringThree = ""
            var isLive = false
            var progress = 0
            var imageUrl = ""
            epg.programs?.run {
                if (this.isNotEmpty()) {
                    val program = this[0]
                    // Live status comes from the first program's start and end times with an
                    // offset argument of 0.
                    isLive = DateTimeUtils.isLive(0, program.startTime, program.endTime)
                    programOneTitle = program.title
                    timeStringOne = DateTimeUtils.formatToHoursMinutes(program.startTime)
                    progress = program.position
                    imageUrl = program.imageUrl
                    // With two programs, slot three stays blank. With more than three, the extra
                    // programs are ignored.
                    if (this.size >= 2) {
                        val program2 = this[1]
                        programTwoTitle = program2.title
                        timeStringTwo = DateTimeUtils.formatToHoursMinutes(program2.startTime)
                    }
                    if (this.size >= 3) {
                        val program3 = this[2]
                        programThreeTitle = program3.title
                        timeStringThree = DateTimeUtils.formatToHoursMinutes(program3.startTime)
                    }
                }
            }
            return SportChannelItem(
                    epg.videoId,
                    epg.channelLogoUrl,
                    imageUrl,
                    epg.channelName,
                    progress,
                    programOneTitle,
                    timeStringOne,
                    programTwoTitle,
                    timeStringTwo,
                    programThreeTitle,
                    timeStringThree,
                    isLive,
                    epg.moduleIndex,
                    epg.programIndex,
                    epg.programName
            )
        }
    }

    fun onSportChannelClick(v: View) {
        // TextUtils.isEmpty treats null and "" alike, so a click on a card without a video id does
        // nothing.
        if (!TextUtils.isEmpty(channelVideoId)) {
            // The analytics event is sent before the activity starts. It uses the module title
            // string resource rather than a name taken from the guide.
            GtmAnalytics.sendDiscoveryModuleView(PelvirenApplication.getDataLayer(),
                    v.context.getString(R.string.sports_discovery_channel_module_title),
                    moduleIndex,
                    programName,
                    programIndex)
            // The extras travel under these literal keys, so any reader of this Intent must use
            // the same spelling.
            Intent(v.context, LocalPlayerActivity::class.java).apply {
                putExtra("intent_is_channel", true)
                putExtra("intent_extra_video_icon", channelLogoUrl)
                putExtra("intent_asset_type", TargetType.LINEAR_CHANNEL.value)
                putExtra("intent_asset_video_id", channelVideoId)
            }.also { v.context.startActivity(it) }
        }
    }

    /**
     * Replaces the generated data class text with a "SportChannel(" prefix and lists all fifteen
     * properties in constructor order.
     */
    override fun toString(): String {
        return "SportChannel(channelVideoId=" + channelVideoId + ", channelLogoUrl=" + channelLogoUrl +
                ", imageUrl=" + imageUrl + ", contentDescription=" + contentDescription + ", progress=" + progress +
                ", programOneTitle=" + programOneTitle + ", programOneTime=" + programOneTime +
                ", programTwoTitle=" + programTwoTitle + ", programTwoTime=" + programTwoTime +
                ", programThreeTitle=" + programThreeTitle + ", programThreeTime=" + programThreeTime +
                ", isProgramLive=" + isProgramLive + ", moduleIndex=" + moduleIndex +
                ", programIndex=" + programIndex + ", programName=" + programName + ")"
    }
}
