/*
 * Handles the opening of an Airship notification by reading the message's "^d" action as a deep
 * link and resolving it to a link type. A film or event id, or a series id, is then pulled from
 * that link. These ids and the message's push ids, title and alert are sent to the app's event
 * tracker before control passes to the base receiver.
 */
package se.pelviren.bonnier.notifications

import android.content.Context
import android.net.Uri
import com.urbanairship.AirshipReceiver
import se.pelviren.bonnier.analytics.PushMessageTrackedInfo
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.callbacks.AssetDetailContract
import se.pelviren.bonnier.presenter.AssetDetailPresenter
import se.pelviren.bonnier.util.DeepLinkResolver
import se.pelviren.bonnier.util.MovieDetailPageLink
import se.pelviren.bonnier.util.MoviePlaybackLink
import se.pelviren.bonnier.util.SeriesDetailPageLink
import se.pelviren.bonnier.util.SportEventDetailPageLink
import se.pelviren.bonnier.util.SportEventPlaybackLink

class UrbanAirshipTrackingReceiver
    : AirshipReceiver() {

    companion object {
        private const val UA_PUSH_FROM_UA = "Urban Airship"
    }

    override fun onNotificationOpened(context: Context, notificationInfo: AirshipReceiver.NotificationInfo): Boolean {

        // Track push open event
        val application = PelvirenApplication.getInstance()
        val deepLinkResolver = DeepLinkResolver(
                context,
                AssetDetailPresenter(application.pelvirenGraphClient) as AssetDetailContract.AssetDetailPresenter)
        // A missing "^d" action parses as an empty Uri rather than null.
        val deeplinkUri = Uri.parse(notificationInfo.message.actions["^d"]?.string ?: "")
        val deepLink = deepLinkResolver.lookupDeepLink(deeplinkUri)
        // Movie and sport-event links, for both detail and playback, supply id. Series links
        // supply only seriesId below, so at most one of the two is non-null.
        val id = when (deepLink) {
            is MovieDetailPageLink -> {
                deepLink.filmId
            }
            is SportEventDetailPageLink -> {
                deepLink.eventId
            }
            is MoviePlaybackLink -> {
                deepLink.filmId
            }
            is SportEventPlaybackLink -> {
                deepLink.eventId
            }
            else -> null
        }
        val seriesId = when (deepLink) {
            is SeriesDetailPageLink -> {
                deepLink.seriesId
            }
            else -> null
        }
        // A null canonical push id becomes an empty string, while sendId is passed through as is.
        val serverPush = notificationInfo.message.canonicalPushId ?: ""
        val appPush = notificationInfo.message.sendId
        val title = notificationInfo.message.title
        val alert = notificationInfo.message.alert
        val trackedInfo = PushMessageTrackedInfo(id, seriesId, UA_PUSH_FROM_UA, title, alert, serverPush, appPush)
        application.eventTracker.apply {
            trackPushUTMCampaign(serverPush, appPush)
            trackPushOpen(trackedInfo)
        }

        // The base receiver's result is returned unchanged once tracking is done.
        return super.onNotificationOpened(context, notificationInfo)
    }

}
