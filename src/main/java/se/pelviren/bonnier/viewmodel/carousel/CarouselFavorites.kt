/*
 * Carousel row that carries a list of favorite items and, when tapped, opens the favorites page in
 * NavigationActivity through a deep link that is resolved once for each instance.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.content.Intent
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.NavigationActivity
import se.pelviren.bonnier.util.DeepLinkResolver
import se.pelviren.bonnier.util.FavoritesPageLink
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class CarouselFavorites(var items: List<CarouselItem>?,
                             val title: String?,
                             var showMoreText: Boolean,
                             val contentDescription: String?,
                             val isWhite: Boolean) : LayoutViewModel() {

    /**
     * Resolved at construction, so every click reuses the same URI instead of resolving the link
     * again.
     */
    private val favoritesUri = DeepLinkResolver.deepLinkToUri(FavoritesPageLink)

    override val layoutId: Int
        get() = R.layout.item_carousel_favorites

    /**
     * Opens the favorites page by handing its deep link to the [NavigationActivity].
     */
    fun onClick(v: View?) {
        val intent = Intent(v!!.context, NavigationActivity::class.java)
        // The URI is passed as a string extra under this key, not as the intent's data.
        intent.putExtra("external_uri_intent", favoritesUri.toString())
        v.context.startActivity(intent)
    }
}
