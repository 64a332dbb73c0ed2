/*
 * Root of the account-change events; SubscriptionTypeUpdate and UserIdUpdate extend it.
 */
package se.pelviren.bonnier.analytics

sealed class AccountUpdate
