/*
 * Shared getters that let callers read an item's id, text, IMDb data, image, target and video id
 * without knowing its concrete type.
 */
package se.pelviren.bonnier.model

import se.pelviren.bonnier.model.content.Imdb

/**
 * Only isReminded and target are never null.
 */
interface ContentItem {
    fun getId(): String?
    fun getTitle(): String?
    fun isFavorite(): Boolean?
    fun isReminded(): Boolean
    fun getDescription(): String?
    fun getImdb(): Imdb?
    fun getLandscapeImage(): String?
    fun getTarget(): Target
    fun getVideoId(): String?
    fun getType(): String?
}
