/*
 * Maps an Apollo theme-page response to its panel, or to null when the response has no data or no
 * panel.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetThemePageQuery

object PanelExtractor : Function<Response<GetThemePageQuery.Data>, GetThemePageQuery.Panel?> {
    override fun apply(t: Response<GetThemePageQuery.Data>): GetThemePageQuery.Panel? {
        return t.data()?.panel()
    }
}
