/*
 * Account update carrying the user id, which may be null.
 */
package se.pelviren.bonnier.analytics

data class UserIdUpdate(
    val userId: String?
) : AccountUpdate()
