/*
 * Account update carrying the user's market for analytics reporting.
 */
package se.pelviren.bonnier.analytics

data class MarketUpdate(val market: Market) : AccountUpdate()
