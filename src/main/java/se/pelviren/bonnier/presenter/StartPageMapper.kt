/*
 * Extracts the panel list from a start page response; the safe-call chain yields null when data,
 * page or panels is absent, though the preceding filter already requires a page.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetStartPageQuery

internal object StartPageMapper : Function<Response<GetStartPageQuery.Data>, List<GetStartPageQuery.Panel>?> {
    override fun apply(dataResponse: Response<GetStartPageQuery.Data>): List<GetStartPageQuery.Panel>? {
        return dataResponse.data()?.page()?.panels()
    }
}
