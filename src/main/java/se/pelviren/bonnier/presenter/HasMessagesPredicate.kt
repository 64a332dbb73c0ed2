/*
 * Passes a message list response only when its data and message list are both non-null, guarding
 * the extractor that follows.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Predicate
import se.pelviren.bonnier.favorites.GetMessageListQuery

internal object HasMessagesPredicate: Predicate<Response<GetMessageListQuery.Data>> {
    override fun test(response: Response<GetMessageListQuery.Data>): Boolean {
        return response.data()?.messages() != null
    }
}
