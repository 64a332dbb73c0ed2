/*
 * A singleton UtilSealedBase case for settings links, with no parameters.
 */
package se.pelviren.bonnier.util

object SettingsLink : UtilSealedBase()
