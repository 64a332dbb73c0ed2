/*
 * Fetches service messages over GraphQL, rebroadcasts them inside the app, and marks single
 * messages as read. fetchMessages keeps only responses carrying a message list, maps each entry to
 * a ServiceMessage, gathers them into one list and hands it to broadcastMessages, which posts a
 * MessageBroadcastRunnable two seconds later. markMessageAsRead sends a mutation whose result is
 * ignored and whose failure is only logged. Both disposables start out already disposed and each
 * holds the latest subscription of its kind.
 */
package se.pelviren.bonnier.presenter

import android.content.Context
import android.os.Handler
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites.GetMessageListQuery
import se.pelviren.bonnier.favorites.MarkMessageAsReadMutation
import se.pelviren.bonnier.model.messages.ServiceMessage
import java.util.concurrent.TimeUnit

class MessagePresenter(
    private val apolloClient: ApolloClient
) {

    /**
     * Intent action and extra key shared with MessageBroadcastRunnable and whoever receives its
     * broadcast.
     */
    companion object {
        const val INTENT_MESSAGE_LIST: String = "intent_message_list"
        const val INTENT_HELLO_BAR: String = "intent_hello_bar"
    }

    /**
     * 2 seconds as 2000 milliseconds, the wait before the broadcast goes out.
     */
    private val postDelay = TimeUnit.SECONDS.toMillis(2)
    private var messageListDisposable: Disposable = Disposables.disposed()
    private var removeDisposable: Disposable = Disposables.disposed()

    fun fetchMessages(context: Context) {
        val operation: GetMessageListQuery = GetMessageListQuery
                .builder()
                .build()
        // NETWORK_FIRST asks the network first and falls back to the normalized cache only when
        // the network request fails.
        val call = apolloClient.query(operation).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        // A response with three messages becomes one list of three ServiceMessage values; a
        // response without messages is filtered out and toList then emits an empty list, which is
        // still broadcast.
        messageListDisposable =
                Rx2Apollo.from(call).defaultScheduling()
                        .filter(HasMessagesPredicate)
                        .flatMapIterable(MessagesListExtractor)
                        .map(ServiceMessageMapper)
                        .toList()
                        .subscribe(Consumer { broadcastMessages(context, it) }, FetchErrorLogger)
    }

    fun markMessageAsRead(id: String) {
        val mutation = MarkMessageAsReadMutation.builder().id(id).build()
        removeDisposable =
                Rx2Apollo.from(apolloClient.mutate(mutation)).defaultScheduling()
                        .subscribe(RemoveSuccessHandler, RemoveFailureLogger(id))
    }

    private fun broadcastMessages(context: Context, messages: List<ServiceMessage>) {
        // Handler() binds to the looper of the thread this runs on, which is the thread the
        // subscriber is called on.
        Handler().postDelayed(MessageBroadcastRunnable(messages, context), postDelay)
    }
}
