/*
 * Returns a message list response's raw messages for flatMapIterable; it yields null when data or
 * messages are missing, so HasMessagesPredicate runs first.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetMessageListQuery

internal object MessagesListExtractor: Function<Response<GetMessageListQuery.Data>, List<GetMessageListQuery.Message2>> {
    override fun apply(it: Response<GetMessageListQuery.Data>): List<GetMessageListQuery.Message2>? {
        return it.data()?.messages()
    }
}
