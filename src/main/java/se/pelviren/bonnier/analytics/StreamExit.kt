/*
 * Stream-exit event with the same nullable metadata and state pair as the other stream events.
 */
package se.pelviren.bonnier.analytics

data class StreamExit(
    val metadata: TrackedMetadata?,
    val playerState: StreamingPlayerState?
) : StreamEvent()
