/*
 * Turns a related sport asset into display values for one event row: team names and logos,
 * caption, tournament flag, live flag and an accessibility description. Every value is worked out
 * once in init from the asset, the device type and the config's time difference. Mobile devices
 * keep home and away names apart, while other devices merge them into one home name. onClick then
 * opens the detail screen for the asset.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.BaseObservable
import android.text.TextUtils
import android.view.View
import se.pelviren.bonnier.DeviceInfo
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.content.RelatedSportAsset
import se.pelviren.bonnier.util.DateTimeUtils

/**
 * Item represents a sport event in a list.
 */

data class SportScheduledEventItem(val context: Context,
                              val appConfiguration: AppConfig,
                              val target: RelatedSportAsset,
                              val targetPositionInList: Int) : BaseObservable() {

    /**
     * Set only in init, straight from the asset; caption likewise takes the asset description.
     */
    val homeTeamLogo: String?
    var homeTeamName: String? = ""

    var awayTeamLogo: String? = ""
    var awayTeamName: String? = ""
    val caption: String?

    var isTournament = false
    var contentDescription: String? = ""
    var isLive: Boolean = false

    init {
        homeTeamLogo = target.homeTeamLogo
        awayTeamLogo = ""
        caption = target.description
        contentDescription = ""

        // fullTitleName feeds only the accessibility text; isThereAwayTeam feeds the tournament
        // check.
        var isThereAwayTeam = false
        var fullTitleName: String? = ""
        //If there is no home team, use the title of the item
        if (PelvirenApplication.getInstance().deviceInfo.deviceType == DeviceInfo.DeviceType.mob) {
            // On mobile, home name falls back to the title; if both are empty both names stay as
            // they were initialised.
            if (TextUtils.isEmpty(target.homeTeam)) {
                if (!TextUtils.isEmpty(target.title)) {
                    fullTitleName = target.title
                    homeTeamName = target.title
                }
            } else {
                fullTitleName = target.homeTeam
                homeTeamName = target.homeTeam
            }

            if (!TextUtils.isEmpty(target.awayTeam)) {
                // Joined with no separator, so home "A" and away "B" give "AB" for the
                // description.
                fullTitleName += target.awayTeam
                isThereAwayTeam = true
                awayTeamName = target.awayTeam
            } else {
                // Null rather than empty when there is no away team.
                awayTeamName = null
            }

        } else {
            // Off mobile, the same fallback builds one combined name instead of two fields.
            if (TextUtils.isEmpty(target.homeTeam)) {
                if (!TextUtils.isEmpty(target.title)) {
                    fullTitleName = target.title
                }
            } else {
                fullTitleName = target.homeTeam
            }

            if (!TextUtils.isEmpty(target.awayTeam)) {
                isThereAwayTeam = true
                // Home "A" and away "B" give "A-B", which becomes homeTeamName while awayTeamName
                // is null.
                fullTitleName += "-" + target.awayTeam
            }
            awayTeamName = null
            homeTeamName = fullTitleName
        }

        // An event without an away team or without an away team logo is shown as a tournament
        if (TextUtils.isEmpty(target.awayTeamLogo)) {
            // An empty away logo always makes a tournament; with a logo it is one only if no away
            // team was found.
            isTournament = true
        } else {
            awayTeamLogo = target.awayTeamLogo
            isTournament = !isThereAwayTeam
        }

        //when there is no live event end time the event counts as live once it has started.
        if (TextUtils.isEmpty(target.liveEventEnd)) {
            // Without an end time the event counts as live once its start time is no longer in the
            // future.
            isLive = !DateTimeUtils.isFuture(appConfiguration.realityTimeDiff, target.startTime)
        } else {
            // With an end time, DateTimeUtils.isLive decides from both start and end.
            isLive = DateTimeUtils.isLive(appConfiguration.realityTimeDiff, target.startTime, target.liveEventEnd)
        }
        // The live prefix is joined to the name directly, while the other prefix gets a space
        // before it.
        contentDescription = if (isLive) {
            context.resources.getString(R.string.accessibility_click_to_see_live) + fullTitleName
        } else {
            (context.resources.getString(R.string.accessibility_open_cdp) + " " + fullTitleName)
        }
    }

    /**
     * Both branches start ContentDetailActivity with the asset id and the live-event type, then
     * slide in from the right when the view's context is an Activity.
     */
    fun onClick(v: View) {
        if (isLive) {
            //Start target
            var intent = Intent(v.context, ContentDetailActivity::class.java)
            intent.putExtra("intent_key_target", target.id)
            intent.putExtra("intent_key_target_type", TargetType.LIVE_EVENT.value)
            v.context.startActivity(intent)
            if (v.context is Activity) {
                (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        } else {
            var intent = Intent(v.context, ContentDetailActivity::class.java)
            intent.putExtra("intent_key_target", target.id)
            intent.putExtra("intent_key_target_type", TargetType.LIVE_EVENT.value)
            v.context.startActivity(intent)
            if (v.context is Activity) {
                (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }
}
