/*
 * Turns one EpgListItem into bindable guide fields, all set once in init, and routes its two
 * clicks. An empty start time marks a channel with no programmes. Such a channel is shown as live
 * with a placeholder title and its logo. Otherwise the code copies the programme fields and works
 * out live state from the start and end times. It also formats the times and builds the
 * accessibility strings. A player click opens channel swiping only when live, and a detail click
 * opens the content detail screen.
 */
package se.pelviren.bonnier.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.BaseObservable
import android.text.TextUtils
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.player.ChannelSwipeActivity
import se.pelviren.bonnier.util.DateTimeUtils
import se.pelviren.bonnier.viewmodel.epg.EpgListItem

data class EpgProgramViewModel(
        val context:Context,
        val appConfiguration: AppConfig,
        val listItem:EpgListItem):BaseObservable(){

    var title: String? = ""
    var contentDescription: String? = ""
    var contentDescriptionCDP: String? = ""
    var endTime: String? = ""
    var isLive: Boolean = false
    var landscapeUrl: String? = null
    var id: String? = null
    var type: String? = null
    var time: String? = null
    var progress: Int = 0
    var hasCDP: Boolean = false
    var startTime: String? = null
    var channelId: String? = null
    var liveVideoId: String? = null

    init {
        // TextUtils.isEmpty is true for both null and "", so both take the placeholder branch.
        if (TextUtils.isEmpty(listItem.startTime)) {
            // live
            isLive=true
            title = context.getString(R.string.channels_no_programs)
            landscapeUrl = listItem.channelLogoUrl
        } else {
            // cdp
            id=listItem.id
            type=listItem.type
            title = listItem.title
            time= listItem.caption
            progress= listItem.progress

            // landscape or logo
            landscapeUrl = if (listItem.landscapeImage == null) listItem.channelLogoUrl else listItem.landscapeImage

            // cdp
            hasCDP=!listItem.type.equals(TargetType.LIVE_EVENT.value,true)
            // The configured time difference is passed with the raw times, before they are
            // reformatted for display.
            isLive=DateTimeUtils.isLive(appConfiguration.realityTimeDiff, listItem.startTime, listItem.endTime)

            startTime=DateTimeUtils.formatToHoursMinutes(listItem.startTime)
            endTime=DateTimeUtils.formatToHoursMinutes(listItem.endTime)

            contentDescriptionCDP=context.resources.getString(R.string.accessibility_open_cdp) + listItem.title
            // This depends on isLive being set above, which chooses the "see live" wording over
            // the "broadcasted" wording.
            contentDescription= if (isLive) {
                context.resources.getString(R.string.accessibility_click_to_see_live) + listItem.title
            } else {
                listItem.title + context.resources.getString(R.string.accessibility_broadcasted_live) + listItem.caption
            }
        }
        // Both fields take liveVideoId, and this happens on both branches.
        channelId=listItem.liveVideoId
        liveVideoId=listItem.liveVideoId
    }

    fun onPlayerClick(v: View) {
        // A click on an item that is not live does nothing.
        if (isLive) {
            val intent = Intent(v.context, ChannelSwipeActivity::class.java)
            intent.putExtra("swipe_start_channel", liveVideoId)
            v.context.startActivity(intent)
        }
    }

    fun onCDPClick(v: View) {
        val intent = Intent(v.context, ContentDetailActivity::class.java)
        intent.putExtra("intent_key_target", id)
        intent.putExtra("intent_key_target_type", type)
        v.context.startActivity(intent)
        // The slide animation runs only when the context is an Activity.
        if (v.context is Activity) {
            (v.context as Activity).`overridePendingTransition`(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
