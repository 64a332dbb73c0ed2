/*
 * Holds the continue-watching row with its items, title and show-more flag. A click opens
 * NavigationActivity and passes, as a string extra, a deep-link URI that DeepLinkResolver builds
 * from AlternateVariant.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.content.Intent
import android.net.Uri
import android.view.View
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.NavigationActivity
import se.pelviren.bonnier.util.AlternateVariant
import se.pelviren.bonnier.util.DeepLinkResolver
import se.pelviren.bonnier.viewmodel.LayoutViewModel

data class CarouselContinueWatching(var items: List<CarouselItem>?, val title: String?, var showMoreText: Boolean, val contentDescription: String?, val isWhite: Boolean) : LayoutViewModel() {

    override val layoutId: Int get() = R.layout.item_carousel_continue_watching
    /**
     * Resolved once when the instance is created and reused by every click.
     */
    private val continueWatchingUri: Uri = DeepLinkResolver.deepLinkToUri(AlternateVariant)

    fun onClick(v: View) {
        val intent = Intent(v.context, NavigationActivity::class.java)
        intent.putExtra("external_uri_intent", continueWatchingUri.toString())
        v.context.startActivity(intent)
    }
}
