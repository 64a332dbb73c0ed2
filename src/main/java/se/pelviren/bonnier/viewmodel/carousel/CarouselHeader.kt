/*
 * Carousel header that shows a title and optional show-more text, and opens ThemeActivity for its
 * link when tapped. The secondary constructors fill in defaults: the four-argument form sets
 * tv4Text to false, and the three-argument form sets showMoreText and link to empty strings, so a
 * tap on that header is only logged and opens nothing.
 */
package se.pelviren.bonnier.viewmodel.carousel

import android.content.Intent
import android.view.View
import com.crashlytics.android.Crashlytics
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ThemeActivity
import se.pelviren.bonnier.viewmodel.LayoutViewModel

/**
 * View model for the header.
 */
data class CarouselHeader(
        val text: String?,
        val showMoreText: String?,
        val link: String,
        val isWhite: Boolean,
        val tv4Text: Boolean) : LayoutViewModel() {
    override val layoutId: Int
        get() = R.layout.item_carousel_header

    constructor(text: String?, showMoreText: String?, link: String, isWhite: Boolean) :
            this(text, showMoreText, link, isWhite, false)

    constructor(text: String?, isWhite: Boolean, tv4Text: Boolean) :
            this(text, "", "", isWhite, tv4Text)

    companion object {
        fun from(text: String?, showMoreText: String?, link: String, isWhite: Boolean): CarouselHeader =
                CarouselHeader(text, showMoreText, link, isWhite)
    }

    fun onClick(v: View?) {
        if (link.isEmpty()) {
            Crashlytics.log("Browse carousel without id from backend: $text")
            return
        }

        val intent = ThemeActivity.newIntent(v!!.context, link, text, false)
        // The new-task flag lets the activity start even when the view's context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        v.context.startActivity(intent)
    }
}
