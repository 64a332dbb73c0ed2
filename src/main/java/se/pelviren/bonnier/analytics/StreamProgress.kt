/*
 * Progress event; the progress percentage itself lives in the nullable StreamingPlayerState.
 */
package se.pelviren.bonnier.analytics

data class StreamProgress(
    val metadata: TrackedMetadata?,
    val playerState: StreamingPlayerState?
) : StreamEvent()
