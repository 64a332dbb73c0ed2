/*
 * Screens start page query responses before they are mapped: the safe-call chain makes a missing
 * data or page object fail the test, and cached responses fail it even when they hold a page.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Predicate
import se.pelviren.bonnier.favorites.GetStartPageQuery

// Lets through only network responses that contain a page
internal object StartPageFilter : Predicate<Response<GetStartPageQuery.Data>> {
    override fun test(response: Response<GetStartPageQuery.Data>): Boolean {
        val startPagePanels = response.data()?.page()
        return startPagePanels != null && !response.fromCache()
    }
}
