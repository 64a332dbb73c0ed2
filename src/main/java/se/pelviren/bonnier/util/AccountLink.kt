/*
 * A singleton UtilSealedBase case for account links, carrying no parameters.
 */
package se.pelviren.bonnier.util

object AccountLink : UtilSealedBase()
