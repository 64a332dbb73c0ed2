/*
 * Sealed root whose shown subclasses are the singletons DefaultVariant and AlternateVariant.
 */
package se.pelviren.bonnier.util

sealed class UtilSealedBase
