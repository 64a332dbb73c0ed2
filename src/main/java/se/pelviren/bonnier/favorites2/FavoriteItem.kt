/*
 * A sealed base, so every favorite kind must be declared in this file's package and module.
 */
package se.pelviren.bonnier.favorites2

sealed class FavoriteItem
