/*
 * Turns the app's analytics calls into Firebase Analytics events and user properties. Each public
 * method builds a Bundle through the private safePut helpers, then passes it to the one
 * FirebaseAnalytics instance given to the constructor. Those helpers drop null values, cut strings
 * to FIREBASE_PARAM_STRING_LENGTH_LIMIT characters and store booleans and ints as longs. Campaign
 * data goes through utmParamsToBundle, which throws unless source, medium and campaign are
 * non-empty; push tracking fills those three from fixed constants. Stream events share one
 * parameter builder, while account updates set user properties instead of logging events.
 */
package se.pelviren.bonnier.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(private val firebaseAnalyticsTracker: FirebaseAnalytics) : AnalyticsTracker {

    /**
     * With campaign data, the same bundle is logged twice, first as CAMPAIGN_DETAILS and then as
     * APP_OPEN. Without it, only APP_OPEN is logged, with no parameters.
     */
    override fun trackAppOpen(utmParameters: UtmParameters?) {
        if (utmParameters != null) {
            // Throws IllegalArgumentException before anything is logged if source, medium or
            // campaign is empty.
            val utmBundle = utmParamsToBundle(utmParameters)
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalytics.Event.CAMPAIGN_DETAILS,
                utmBundle
            )
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalytics.Event.APP_OPEN,
                utmBundle
            )
        } else {
            firebaseAnalyticsTracker.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
        }
    }

    override fun trackStreamingEvent(event: StreamEvent) {
        // The when is used as an expression with no else branch, so every StreamEvent subtype
        // needs a branch here. Each branch only picks the event name; all of them share the same
        // parameter builder.
        val (eventName, eventParams) = when (event) {
            is StreamStartClientInit -> STREAM_EVENT_START_CLIENT_INIT to buildStreamTrackingParameters(
                event.metadata,
                event.playerState
            )
            is StreamStart -> STREAM_EVENT_START to buildStreamTrackingParameters(
                event.metadata,
                event.playerState
            )
            is StreamProgress -> STREAM_EVENT_PROGRESS to buildStreamTrackingParameters(
                event.metadata,
                event.playerState
            )
            is StreamExit -> STREAM_EVENT_EXIT to buildStreamTrackingParameters(
                event.metadata,
                event.playerState
            )
            is StreamEnd -> STREAM_EVENT_END to buildStreamTrackingParameters(
                event.metadata,
                event.playerState
            )
        }
        firebaseAnalyticsTracker.logEvent(eventName, eventParams)
    }

    /**
     * A null metadata or player state just leaves its keys out. If both are null, an empty Bundle
     * is still logged under the event name.
     */
    private fun buildStreamTrackingParameters(
        streamingData: TrackedMetadata?,
        playerState: PlayerState?
    ): Bundle {
        return Bundle().apply {
            streamingData?.let { putStreamingMetadata(it) }
            playerState?.let { putPlayerState(it) }
        }
    }

    /**
     * Booleans are stored as 1 or 0 longs. Progress is left out when null, which is always the
     * case for InitPlayerState.
     */
    private fun Bundle.putPlayerState(playerState: PlayerState) {
        safePutBoolean(STREAM_TRACKING_AUTOPLAY, playerState.isAutoPlay)
        safePutBoolean(
            STREAM_TRACKING_CHROMECAST_CONNECTED,
            playerState.isChromeCastConnected
        )
        safePutDouble(STREAM_TRACKING_PROGRESS_PERCENTAGE, playerState.progressPercentage)
    }

    private fun Bundle.putStreamingMetadata(metadata: TrackedMetadata) {
        // Season, episode and series keys are written only when seriesId is non-empty. An asset
        // with no seriesId drops all four, even if it has a season number.
        val isSeriesTracking = !metadata.seriesId.isNullOrEmpty()
        safePutString(STREAM_TRACKING_ASSET_ID, metadata.assetId)
        safePutString(STREAM_TRACKING_ASSET_TITLE, metadata.assetTitle)
        safePutInt(STREAM_TRACKING_ASSET_DURATION, metadata.assetDurationSeconds)
        safePutBoolean(STREAM_TRACKING_ASSET_LIVE, metadata.assetIsLive)
        // The asset type is stored as its value string; a null type leaves the key out.
        safePutString(STREAM_TRACKING_ASSET_TYPE, metadata.assetType?.value)
        if (isSeriesTracking) {
            safePutInt(STREAM_TRACKING_ASSET_SEASON, metadata.assetSeasonNumber)
            safePutInt(STREAM_TRACKING_ASSET_EPISODE, metadata.assetEpisodeNumber)
            safePutString(STREAM_TRACKING_SERIES_ID, metadata.seriesId)
            safePutString(STREAM_TRACKING_SERIES_TITLE, metadata.seriesTitle)
        }
        safePutBoolean(STREAM_TRACKING_FAVORITE, metadata.favorite)
        safePutString(STREAM_TRACKING_CATEGORY, metadata.category)
    }

    /**
     * Logs only CAMPAIGN_DETAILS, using the fixed push source, campaign and medium plus the two
     * message fields. Unlike trackPushOpen, it logs no opened event.
     */
    override fun trackPushUTMCampaign(messageId: String?, messageText: String?) {
        val pushParams = utmParamsForPush(messageId, messageText)
        val utmBundle = utmParamsToBundle(pushParams)
        firebaseAnalyticsTracker.logEvent(
            FirebaseAnalytics.Event.CAMPAIGN_DETAILS,
            utmBundle
        )
    }

    override fun trackPushOpen(pushData: PushMessageTrackedInfo) {
        val utmParams = utmParamsForPush(pushData.messageId, pushData.messageText)
        // The push fields are written first, and the campaign bundle is merged in last with
        // putAll. Its Firebase source, campaign, medium, term and content keys differ from the
        // push keys, so nothing is overwritten.
        val bundle = Bundle().apply {
            safePutString(PUSH_TRACKING_FROM_SERVICE, pushData.fromService)
            safePutString(PUSH_TRACKING_TITLE, pushData.pushTitle)
            safePutString(PUSH_TRACKING_SUBTITLE, pushData.subtitle)
            safePutString(PUSH_TRACKING_ASSET_ID, pushData.assetId)
            safePutString(PUSH_TRACKING_SERIES_ID, pushData.seriesId)
            putAll(utmParamsToBundle(utmParams))
        }
        // Logged under a custom event name rather than a predefined Firebase event.
        firebaseAnalyticsTracker.logEvent(PUSH_TRACKING_PUSH_OPENED_EVENT, bundle)
    }

    override fun trackUserProperty(event: AccountUpdate) {
        when (event) {
            is UserIdUpdate -> {
                // Sets the Firebase user ID and also copies it into a user_id user property.
                firebaseAnalyticsTracker.setUserId(event.userId)
                firebaseAnalyticsTracker.setUserProperty(
                    "user_id",
                    event.userId
                )
            }
            is NumberOfFavoritesUpdated -> firebaseAnalyticsTracker.setUserProperty(
                "user_favorised_content",
                event.noOfFavorites.toString()
            )
            is SubscriptionTypeUpdate -> {
                // A null list becomes "", products with no name are skipped, and the rest are
                // joined with ", ". For products "A", unnamed and "B", the property is "A, B".
                val availableSubscriptions = event.subscriptions.orEmpty().mapNotNull {
                    it.productName
                }.joinToString()
                firebaseAnalyticsTracker.setUserProperty(
                    "user_subscription",
                    availableSubscriptions
                )
            }
            is PushSettingUpdate -> {
                // Stored as the string "1" or "0", because user properties are set as strings.
                val isEnabled = when (event.isPushEnabled) {
                    true -> 1
                    false -> 0
                }
                firebaseAnalyticsTracker.setUserProperty(
                    "user_push_settings",
                    isEnabled.toString()
                )
            }
            is MarketUpdate -> {
                // Sends the market's country code; for example, NORWAY is sent as "NO".
                firebaseAnalyticsTracker.setUserProperty(
                    "market",
                    event.market.countryCode
                )
            }
        }
    }

    /**
     * Each require throws IllegalArgumentException on an empty value. Term and content may be null
     * or empty; safePutString then leaves them out.
     */
    private fun utmParamsToBundle(utmParameters: UtmParameters): Bundle {
        require(utmParameters.source.isNotEmpty())
        require(utmParameters.medium.isNotEmpty())
        require(utmParameters.campaign.isNotEmpty())
        return Bundle().apply {
            safePutString(FirebaseAnalytics.Param.SOURCE, utmParameters.source)
            safePutString(FirebaseAnalytics.Param.CAMPAIGN, utmParameters.campaign)
            safePutString(FirebaseAnalytics.Param.MEDIUM, utmParameters.medium)
            safePutString(FirebaseAnalytics.Param.TERM, utmParameters.term)
            safePutString(FirebaseAnalytics.Param.CONTENT, utmParameters.content)
        }
    }

    /**
     * Builds campaign data from the three fixed push constants, with messageId and messageText
     * passed as the last two constructor arguments.
     */
    private fun utmParamsForPush(messageId: String?, messageText: String?): UtmParameters {
        return UtmParameters(
            UTM_SOURCE_PUSH,
            UTM_CAMPAIGN_PUSH,
            UTM_MEDIUM_PUSH_NEWS,
            messageId,
            messageText
        )
    }

    private fun Bundle.safePutString(key: String, unsafeValue: String?) {
        // Cuts the string before checking it for emptiness. A 150-character title is stored as its
        // first 100 characters, while a null or empty value writes no key at all.
        val value = unsafeValue?.take(FIREBASE_PARAM_STRING_LENGTH_LIMIT) ?: ""
        if (value.isNotEmpty()) {
            putString(key, value)
        }
    }

    private fun Bundle.safePutInt(key: String, unsafeValue: Int?) {
        if (unsafeValue != null) {
            // The Int is widened to a long; null writes nothing.
            putLong(key, unsafeValue.toLong())
        }
    }

    private fun Bundle.safePutBoolean(key: String, unsafeValue: Boolean?) {
        if (unsafeValue != null) {
            // true is stored as 1L and false as 0L; null writes nothing.
            putLong(key, if (unsafeValue) 1L else 0L)
        }
    }

    private fun Bundle.safePutDouble(key: String, unsafeValue: Double?) {
        if (unsafeValue != null) {
            putDouble(key, unsafeValue)
        }
    }

    companion object {
        private const val STREAM_EVENT_START_CLIENT_INIT = "streamStartClientInit"
        private const val STREAM_EVENT_START = "streamStart"
        private const val STREAM_EVENT_PROGRESS = "streamProgress"
        private const val STREAM_EVENT_EXIT = "streamExit"
        private const val STREAM_EVENT_END = "streamEnd"
        /**
         * Stream and push tracking use the same key strings content_asset_id and
         * content_series_id.
         */
        private const val STREAM_TRACKING_ASSET_ID = "content_asset_id"
        private const val STREAM_TRACKING_ASSET_TITLE = "content_asset_title"
        private const val STREAM_TRACKING_ASSET_DURATION = "content_asset_duration"
        private const val STREAM_TRACKING_ASSET_LIVE = "content_asset_live"
        private const val STREAM_TRACKING_ASSET_TYPE = "content_asset_type"
        private const val STREAM_TRACKING_ASSET_SEASON = "content_asset_season"
        private const val STREAM_TRACKING_ASSET_EPISODE = "content_asset_episode"
        private const val STREAM_TRACKING_AUTOPLAY = "player_autoplay"
        private const val STREAM_TRACKING_CHROMECAST_CONNECTED = "player_chromecastConnected"
        private const val STREAM_TRACKING_PROGRESS_PERCENTAGE = "player_streamProgressPerc"
        private const val STREAM_TRACKING_SERIES_ID = "content_series_id"
        private const val STREAM_TRACKING_SERIES_TITLE = "content_series_title"
        private const val STREAM_TRACKING_FAVORITE = "content_favorite"
        private const val STREAM_TRACKING_CATEGORY = "content_category"
        private const val PUSH_TRACKING_FROM_SERVICE = "from_service"
        private const val PUSH_TRACKING_PUSH_OPENED_EVENT = "did_respond_to_push"
        private const val PUSH_TRACKING_TITLE = "push_title"
        private const val PUSH_TRACKING_SUBTITLE = "push_subtitle"
        private const val PUSH_TRACKING_ASSET_ID = "content_asset_id"
        private const val PUSH_TRACKING_SERIES_ID = "content_series_id"
        /**
         * The maximum number of characters safePutString keeps from any string value.
         */
        private const val FIREBASE_PARAM_STRING_LENGTH_LIMIT = 100

        //Push Tracking
        private const val UTM_SOURCE_PUSH = "pushnotis"
        private const val UTM_CAMPAIGN_PUSH = "android"
        private const val UTM_MEDIUM_PUSH_NEWS = "acmeplay android"
    }
}
