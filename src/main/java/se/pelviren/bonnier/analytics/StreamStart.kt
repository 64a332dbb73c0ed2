/*
 * Stream-start event carrying nullable metadata and a nullable streaming player state.
 */
package se.pelviren.bonnier.analytics

data class StreamStart(
    val metadata: TrackedMetadata?,
    val playerState: StreamingPlayerState?
) : StreamEvent()
