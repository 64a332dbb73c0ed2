/*
 * Supported markets, each carrying the country code sent as a user property.
 */
package se.pelviren.bonnier.analytics

enum class Market(val countryCode: String) {
    SWEDEN("SE"),
    NORWAY("NO"),
    DENMARK("DK")
}
