/*
 * Turns player callbacks into analytics streaming events for one asset. onInit arms tracking,
 * content start sends StreamStart, later non-ad progress sends throttled StreamProgress, the ended
 * state sends StreamEnd and release sends StreamExit. A StreamState machine gates every event, so
 * nothing is sent unless onInit came before content start. All events share the last known
 * playback fraction, except the end event, which reports 1.0.
 */
package se.pelviren.bonnier.fragment.player

import android.support.annotation.VisibleForTesting
import java.util.concurrent.TimeUnit
import se.b17g.player.data.model.MediaResponse
import se.b17g.player.events.PlayerListener
import se.pelviren.bonnier.analytics.AnalyticsTracker
import se.pelviren.bonnier.analytics.StreamEnd
import se.pelviren.bonnier.analytics.StreamExit
import se.pelviren.bonnier.analytics.StreamProgress
import se.pelviren.bonnier.analytics.StreamStart
import se.pelviren.bonnier.analytics.StreamingPlayerState
import se.pelviren.bonnier.analytics.TrackedMetadata
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.TargetType

class StreamTrackingPlugin(private val asset: Target,
                           startPositionMs: Long,
                           isAutoStarted: Boolean,
                           private val eventTracker: AnalyticsTracker) : PlayerListener {

    @VisibleForTesting
    var streamState: StreamTrackingPlugin.StreamState = StreamState.Ready

    /**
     * Time of the last StreamStart or StreamProgress; the throttle in trackStreamProgress measures
     * against it.
     */
    private var lastStreamProgressTime: Long = 0

    @VisibleForTesting
    val progressUpdateInterval = UPDATE_INTERVAL_MS

    /**
     * Playback fraction from 0 to 1; it stays 1.0 for live assets or when the duration is unknown.
     */
    private var currentPercentage: Double = 1.0

    private val trackedAssetMetadata = getAssetMetadata(asset)
    /**
     * Builds the player state attached to each event; Chromecast is always reported as
     * disconnected.
     */
    val getPlayerState: (percentage: Double) -> StreamingPlayerState = { percentage ->
        StreamingPlayerState(isAutoPlay = isAutoStarted, isChromeCastConnected = false, progressPercentage = percentage)
    }

    init {
        if (!asset.isLive && asset.duration != 0) {
            // asset.duration is in seconds, so it is converted to ms first: starting 30000 ms into
            // a 120 s asset gives 30000 / 120000 = 0.25.
            currentPercentage = startPositionMs.toDouble() / TimeUnit.SECONDS.toMillis(asset.duration.toLong()).toDouble()
        }
    }

    override fun onProgressChanged(positionMs: Long, durationMs: Long, isPlayingAd: Boolean) {
        // Ad progress neither moves the fraction nor sends a progress event.
        if (!isPlayingAd) {
            if (!asset.isLive && positionMs > 0 && durationMs > 0) {
                currentPercentage = positionMs.toDouble() / durationMs.toDouble()
            }
            trackStreamProgress()
        }
    }

    override fun onInit(response: MediaResponse) {
        trackStreamStartInit()
    }

    override fun onVideoContentStart() {
        trackStreamStart()
    }

    override fun onReleased() {
        trackStreamExit()
    }

    override fun onStateChanged(playbackState: Int, playWhenReady: Boolean, isPlayingAd: Boolean) {
        // 4 is the player's "ended" playback state
        if (!isPlayingAd && playbackState == 4) {
            trackStreamEnd()
        }
    }

    private fun trackStreamStartInit() {
        // Ended also re-arms, so a replay after completion is tracked as a new stream; an init in
        // any other state is ignored.
        streamState = when (streamState) {
            StreamState.Ready -> StreamState.InitStarted
            StreamState.Ended -> StreamState.InitStarted
            else -> streamState
        }
    }

    private fun trackStreamStart() {
        if (streamState == StreamState.InitStarted) {
            streamState = StreamState.Started
            lastStreamProgressTime = System.currentTimeMillis()
            eventTracker.trackStreamingEvent(StreamStart(trackedAssetMetadata, getPlayerState(currentPercentage)))
        }
    }

    private fun trackStreamProgress() {
        if (streamState == StreamState.Started) {
            val now = System.currentTimeMillis()
            // Strictly more than the interval (300 s) must pass, so frequent progress callbacks
            // yield at most one event per 300 s after the start.
            if (now - lastStreamProgressTime > progressUpdateInterval) {
                lastStreamProgressTime = now
                eventTracker.trackStreamingEvent(StreamProgress(trackedAssetMetadata, getPlayerState(currentPercentage)))
            }
        }
    }

    private fun trackStreamExit() {
        // Exit leaves the state unchanged, and a release after the end sends nothing.
        if (streamState == StreamState.Started) {
            eventTracker.trackStreamingEvent(StreamExit(trackedAssetMetadata, getPlayerState(currentPercentage)))
        }
    }

    private fun trackStreamEnd() {
        if (streamState == StreamState.Started) {
            streamState = StreamState.Ended
            // The end always reports full progress, whatever the last position was.
            eventTracker.trackStreamingEvent(StreamEnd(trackedAssetMetadata, getPlayerState(1.0)))
        }
    }

    companion object {

        val UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(300)
        val TAG: String = StreamTrackingPlugin::class.java.simpleName

        /**
         * The episode title falls back to the asset title; assetType is null when actualType is
         * null.
         */
        fun getAssetMetadata(asset: Target): TrackedMetadata {
            return TrackedMetadata(
                    assetId = asset.videoId,
                    assetTitle = asset.episodeTitle ?: asset.title,
                    assetDurationSeconds = asset.duration,
                    assetIsLive = asset.isLive,
                    seriesTitle = asset.seriesTitle,
                    seriesId = asset.seriesID,
                    assetSeasonNumber = asset.season,
                    assetEpisodeNumber = asset.episode,
                    assetType = asset.actualType?.let { TargetType.from(it) },
                    favorite = asset.isAnyKindOfFavorite,
                    category = asset.mainCategory)
        }
    }

    /**
     * Ready -> InitStarted (onInit) -> Started (content start) -> Ended (ended state), and Ended
     * returns to InitStarted on the next onInit.
     */
    enum class StreamState {
        Ready,
        InitStarted,
        Started,
        Ended
    }
}
