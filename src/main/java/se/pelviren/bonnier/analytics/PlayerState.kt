/*
 * Player flags and optional progress percentage read when building stream event parameters.
 */
package se.pelviren.bonnier.analytics

interface PlayerState {
    val progressPercentage: Double?
    val isAutoPlay: Boolean
    val isChromeCastConnected: Boolean
}
