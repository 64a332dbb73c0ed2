/*
 * Account update carrying whether push notifications are enabled for the user.
 */
package se.pelviren.bonnier.analytics

data class PushSettingUpdate(val isPushEnabled: Boolean) : AccountUpdate()
