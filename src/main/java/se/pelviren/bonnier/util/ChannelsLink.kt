/*
 * A singleton UtilSealedBase case for channels links, holding no parameters.
 */
package se.pelviren.bonnier.util

object ChannelsLink : UtilSealedBase()
