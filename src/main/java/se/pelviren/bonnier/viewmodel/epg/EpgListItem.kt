/*
 * Builds mutable EPG row models either from a channel's current program or from a scheduled
 * ChannelProgram plus its channel's video id. Both factories start from empty strings, zero
 * progress and a live-event type. They then copy fields, take progress from MetaTextUtils and
 * choose which type the row plays as.
 */
package se.pelviren.bonnier.viewmodel.epg

import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.channel.ChannelProgram
import se.pelviren.bonnier.model.channel.CurrentChannelEPG
import se.pelviren.bonnier.util.DateTimeUtils as DateUtil
import se.pelviren.bonnier.util.MetaTextUtils

class EpgListItem : EpgBaseViewModel() {
    var id: String = ""
    var title: String = ""
    var caption: String = ""
    var videoId: String = ""
    var landscapeImage: String = ""
    var type: String = TargetType.LIVE_EVENT.value
    var startTime: String = ""
    var endTime: String = ""
    var progress: Int = 0
    var mode: String = ""
    var liveVideoId: String = ""//Corresponds to the videoId of a channel element
    var channelLogoUrl: String = ""
    var channelName: String = ""

    companion object {
        /**
         * Creates a [EpgListItem] instance based on a [CurrentChannelEPG] data model.
         */
        fun from(config: AppConfig, epg: CurrentChannelEPG): EpgListItem {
            val item = EpgListItem()
            item.channelName = epg.channelName
            item.liveVideoId = epg.videoId
            item.channelLogoUrl = epg.channelLogoUrl
            item.title = epg.programTitle
            item.startTime = epg.programStartDate
            item.endTime = epg.programEndDate
            // The caption is built only when both times are present, joining the two formatted
            // times with " - "; otherwise it stays empty.
            if (epg.programStartDate.isNotEmpty() && epg.programEndDate.isNotEmpty()) {
                item.caption = "${DateUtil.formatToHoursMinutes(epg.programStartDate)} - ${DateUtil.formatToHoursMinutes(epg.programEndDate)}"
            } else {
                item.caption = ""
            }

            // Progress is computed here whatever the times, unlike the ChannelProgram factory,
            // which computes it only while the program is live.
            item.progress = MetaTextUtils.getProgramProgress(config, epg.programStartDate, epg.programEndDate)

            item.landscapeImage = epg.programImageurl

            //Update type if it exists. Only VOD should be used. Use live event otherwise.
            if (epg.programVodType.isNotEmpty() && !epg.programVodType.equals(TargetType.LIVE_EVENT.value, true)) {
                // Only in this VOD branch does id get the program's VOD video id; the live-event
                // branch leaves id empty, leaving liveVideoId as the row's video reference.
                item.type = epg.programVodType
                item.id = epg.programVodVideoId
            } else {
                item.type = TargetType.LIVE_EVENT.value
            }

            return item
        }

        /**
         * Creates a [EpgListItem] instance based on a [ChannelProgram] data model.
         */
        fun from(config: AppConfig, videoId: String, item: ChannelProgram?): EpgListItem {
            val listItem = EpgListItem()
            // A null program returns the defaults untouched, with even liveVideoId left empty.
            if (item != null) {
                listItem.id = item.id
                listItem.liveVideoId = videoId
                listItem.title = item.title
                listItem.caption = item.caption

                // Progress stays 0 unless DateUtil.isLive, given config.realityTimeDiff, reports
                // the program as running now.
                if (DateUtil.isLive(config.realityTimeDiff, item.startTime, item.endTime)) {
                    listItem.progress = MetaTextUtils.getProgramProgress(config, item.startTime, item.endTime)
                }

                listItem.landscapeImage = item.imageUrl
                val type = item.type
                // A null or blank type falls back to live event, so the !! is reached only for a
                // non-blank type.
                listItem.type = if (type.isNullOrBlank()) TargetType.LIVE_EVENT.value else type!!
                listItem.startTime = item.startTime
                listItem.endTime = item.endTime
            }

            return listItem
        }
    }
}
