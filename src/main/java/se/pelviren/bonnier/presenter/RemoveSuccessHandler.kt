/*
 * No-op consumer for the mark-as-read mutation result, giving markMessageAsRead a success handler
 * beside its failure logger.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Consumer
import se.pelviren.bonnier.favorites.MarkMessageAsReadMutation

internal object RemoveSuccessHandler: Consumer<Response<MarkMessageAsReadMutation.MarkMessageAsReadData>> {
    override fun accept(t: Response<MarkMessageAsReadMutation.MarkMessageAsReadData>?) {
        // A successful removal needs no further handling.
    }
}
