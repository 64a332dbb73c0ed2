/*
 * A singleton UtilSealedBase case for home links, with no parameters.
 */
package se.pelviren.bonnier.util

object HomeLink : UtilSealedBase()
