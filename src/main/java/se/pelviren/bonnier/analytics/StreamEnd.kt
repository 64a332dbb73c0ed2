/*
 * Stream-end event pairing optional tracked metadata with the streaming player's state.
 */
package se.pelviren.bonnier.analytics

data class StreamEnd(
    val metadata: TrackedMetadata?,
    val playerState: StreamingPlayerState?
) : StreamEvent()
