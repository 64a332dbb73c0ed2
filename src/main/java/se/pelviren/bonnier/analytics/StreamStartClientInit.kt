/*
 * Start event that, unlike the other stream events, carries an InitPlayerState instead of a
 * StreamingPlayerState.
 */
package se.pelviren.bonnier.analytics

data class StreamStartClientInit(
    val metadata: TrackedMetadata?,
    val playerState: InitPlayerState?
) : StreamEvent()
