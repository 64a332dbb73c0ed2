/*
 * Stateless singleton case of UtilSealedBase, like AlternateVariant, for exhaustive when checks.
 */
package se.pelviren.bonnier.util

object DefaultVariant : UtilSealedBase()
