/*
 * Stateless deep link to the favorites landing page, shared as one instance.
 */
package se.pelviren.bonnier.util

object FavoritesPageLink : UtilSealedBase()
