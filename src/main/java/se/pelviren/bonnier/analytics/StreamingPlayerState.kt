/*
 * Immutable PlayerState snapshot holding the autoplay flag, the Chromecast connection flag and the
 * progress percentage.
 */
package se.pelviren.bonnier.analytics

data class StreamingPlayerState(
    override val isAutoPlay: Boolean,
    override val isChromeCastConnected: Boolean,
    override val progressPercentage: Double
) : PlayerState
