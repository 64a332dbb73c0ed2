/*
 * Account error with a numeric code that defaults to 0 and an optional message.
 */
package se.pelviren.bonnier.error

data class AccountErrorObject(val code: Int = 0, val message: String? = null)
