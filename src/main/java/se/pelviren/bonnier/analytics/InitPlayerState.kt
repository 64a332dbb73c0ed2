/*
 * Player state before playback starts, which reports no progress percentage.
 */
package se.pelviren.bonnier.analytics

data class InitPlayerState(
    override val isAutoPlay: Boolean,
    override val isChromeCastConnected: Boolean
) : PlayerState {
    override val progressPercentage: Double?
        get() = null
}
