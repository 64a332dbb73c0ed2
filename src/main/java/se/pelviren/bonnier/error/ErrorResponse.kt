/*
 * Wrapper holding a single account error object under the error field.
 */
package se.pelviren.bonnier.error

class ErrorResponse(val error: AccountErrorObject)
