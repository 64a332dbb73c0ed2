/*
 * Converts one GraphQL message into a ServiceMessage, passing id and content through unchanged.
 */
package se.pelviren.bonnier.presenter

import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.GetMessageListQuery
import se.pelviren.bonnier.model.messages.ServiceMessage

internal object ServiceMessageMapper: Function<GetMessageListQuery.Message2, ServiceMessage> {
    override fun apply(serviceMessage: GetMessageListQuery.Message2): ServiceMessage {
        return ServiceMessage(
                serviceMessage.id(),
                serviceMessage.content(),
                serviceMessage.url() ?: "",
                serviceMessage.removable() ?: false)
    }
}
