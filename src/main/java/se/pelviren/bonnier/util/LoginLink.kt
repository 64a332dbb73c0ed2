/*
 * A singleton UtilSealedBase case for login links, carrying no parameters.
 */
package se.pelviren.bonnier.util

object LoginLink : UtilSealedBase()
