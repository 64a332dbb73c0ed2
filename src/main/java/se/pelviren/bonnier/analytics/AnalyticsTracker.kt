/*
 * Declares the analytics operations the app reports: app open, stream events, push campaigns and
 * push opens, and account properties.
 */
package se.pelviren.bonnier.analytics

interface AnalyticsTracker {

    fun trackAppOpen(utmParameters: UtmParameters?)

    fun trackStreamingEvent(event: StreamEvent)

    fun trackPushUTMCampaign(messageId: String?, messageText: String?)

    fun trackPushOpen(pushData: PushMessageTrackedInfo)

    fun trackUserProperty(event: AccountUpdate)
}
