/*
 * Turns one sport asset into the values a bound list item shows, and decides what a tap on it
 * opens. The init block copies text and labels from the asset, formats the start time and works
 * out isLive against the configured time difference. onClick then reads isLive to choose between
 * the live player and the detail screen. Both routes log the same module view first.
 */
package se.pelviren.bonnier.viewmodel.sport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.BaseObservable
import android.text.TextUtils
import android.view.View

import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ContentDetailActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.sport.SportAsset2
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.util.DateTimeUtils
import se.pelviren.bonnier.util.GtmAnalytics

/**
 * As a data class, equals and hashCode compare only the context, config and asset; the values
 * derived in init are not constructor parameters and take no part.
 */
data class SportEventItem(
        val context: Context?,
        val appConfiguration: AppConfig,
        val sportQueryAsset: SportAsset2) : BaseObservable() {

    val title: String?
    val league: String?
    val type: String?
    var isLive: Boolean
    val isPremiumLabel: Boolean
    val isSportLabel: Boolean
    /**
     * Starts true, and init clears it when the asset names an away team. These initializers run
     * before the init block because Kotlin runs initializers in declaration order, which lets init
     * override them.
     */
    var isTournament: Boolean = true

    val homeTeamLogo: String?
    var awayTeamLogo: String? = ""

    val startTime: String

    fun onClick(v: View) {
        if (isLive) {
            GtmAnalytics.sendTableauModuleView(PelvirenApplication.getDataLayer(), sportQueryAsset.moduleName,
                    sportQueryAsset.moduleIndex,
                    sportQueryAsset.title,
                    sportQueryAsset.inModuleIndex)
            val intent = Intent(v.context, LocalPlayerActivity::class.java)
            intent.putExtra("intent_asset_type", TargetType.LIVE_EVENT.value)
            intent.putExtra("intent_asset_video_id", sportQueryAsset.id)
            intent.putExtra("intent_asset_title", sportQueryAsset.title)
            intent.putExtra("intent_live_event_end", sportQueryAsset.liveEventEnd)
            intent.putExtra("intent_start_time", sportQueryAsset.startTime)
            v.context.startActivity(intent)
        } else {
            GtmAnalytics.sendTableauModuleView(PelvirenApplication.getDataLayer(), sportQueryAsset.moduleName,
                    sportQueryAsset.moduleIndex,
                    sportQueryAsset.title,
                    sportQueryAsset.inModuleIndex)
            val intent = Intent(v.context, ContentDetailActivity::class.java)
            intent.putExtra("intent_key_target", sportQueryAsset.id)
            intent.putExtra("intent_key_target_type", TargetType.LIVE_EVENT.value)
            v.context.startActivity(intent)
            // overridePendingTransition is an Activity method, so the slide is applied only when
            // the view's context is an Activity.
            if (v.context is Activity) {
                (v.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    init {
        title = sportQueryAsset.title
        league = sportQueryAsset.league
        type = sportQueryAsset.type
        isPremiumLabel = sportQueryAsset.isPremium
        isSportLabel = sportQueryAsset.isSport

        homeTeamLogo = sportQueryAsset.homeTeamLogo


        // Only hours and minutes are kept for display; the live check below and the player extras
        // still use the raw start time.
        startTime = DateTimeUtils.formatToHoursMinutes(sportQueryAsset.startTime)

        // Both branches shift the time comparison by realityTimeDiff from the config.
        isLive = if (TextUtils.isEmpty(sportQueryAsset.liveEventEnd)) {
            // without an end time the event counts as live once it has started
            !DateTimeUtils.isFuture(appConfiguration.realityTimeDiff, sportQueryAsset.startTime)
        } else {
            DateTimeUtils.isLive(appConfiguration.realityTimeDiff, sportQueryAsset.startTime, sportQueryAsset.liveEventEnd)
        }

        if (!TextUtils.isEmpty(sportQueryAsset.awayTeam)) {
            isTournament = false
            awayTeamLogo = sportQueryAsset.awayTeamLogo
        }
    }
}
