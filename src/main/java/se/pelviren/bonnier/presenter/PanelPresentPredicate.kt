/*
 * Accepts only theme-page responses whose data holds a non-null panel, so a stream can drop
 * responses with nothing to show.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Predicate
import se.pelviren.bonnier.favorites.GetThemePageQuery

object PanelPresentPredicate : Predicate<Response<GetThemePageQuery.Data>> {
    override fun test(t: Response<GetThemePageQuery.Data>): Boolean {
        return t.data()?.panel() != null
    }
}
