/*
 * Fetches movie genres with a network-first Apollo query and delivers them to a listener as one
 * list. The Rx pipeline keeps only responses whose page has sub-pages and flattens those sub-pages
 * into single items. Each item is mapped to a MovieGenre, and the results are gathered into one
 * list that SuccessConsumer hands on. Any error in the chain goes to FailureConsumer instead. The
 * latest subscription is kept in one field so that cancelGettingMovieGenres can dispose it.
 */
package se.pelviren.bonnier.presenter

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import se.pelviren.bonnier.browse.GenreDataCallback
import se.pelviren.bonnier.defaultScheduling
import se.pelviren.bonnier.favorites.GetMovieGenresQuery
import se.pelviren.bonnier.model.page.MovieGenre

class MovieGenresPresenter {

    /**
     * It starts out already disposed, so cancelling before any fetch does nothing. Each fetch
     * replaces the reference, so cancelling reaches only the newest request.
     */
    private var mMovieGenresDisposable : Disposable = Disposables.disposed()


    fun getMovieGenres(apolloClient: ApolloClient, callback: GenreDataCallback.GenreLoadListener) : Unit {

        val query = GetMovieGenresQuery.builder().build()

        // NETWORK_FIRST asks the server first and falls back to the Apollo cache when the network
        // request fails.
        val call = apolloClient.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        val observable = Rx2Apollo.from(call)

        // toList emits only once the source completes. If the filter drops every response, the
        // listener still gets onDataSuccess with an empty list, and the same happens when the
        // subPages list itself is empty.
        mMovieGenresDisposable = observable
            .defaultScheduling()
            .filter(PageFilter)
            .flatMapIterable(SubPagesExtractor)
            .map(GenreMapper)
            .toList()
            .subscribe(SuccessConsumer(callback), FailureConsumer(callback))
    }

    private object PageFilter : Predicate<Response<GetMovieGenresQuery.Data>> {
        override fun test(response: Response<GetMovieGenresQuery.Data>): Boolean {
            // This check keeps SubPagesExtractor from handing flatMapIterable a null list, which
            // would fail the stream.
            return response.data()?.page()?.subPages() != null
        }
    }

    private object SubPagesExtractor : Function<Response<GetMovieGenresQuery.Data>, List<GetMovieGenresQuery.SubPage>?> {
        override fun apply(response: Response<GetMovieGenresQuery.Data>): List<GetMovieGenresQuery.SubPage>? {
            return response.data()?.page()?.subPages()
        }
    }

    private object GenreMapper : Function<GetMovieGenresQuery.SubPage, MovieGenre> {
        override fun apply(subPage: GetMovieGenresQuery.SubPage): MovieGenre {
            // A missing id or name becomes an empty string rather than dropping that genre.
            return MovieGenre(
                subPage.id() ?: "",
                subPage.name() ?: ""
            )
        }
    }

    private class SuccessConsumer(val callback: GenreDataCallback.GenreLoadListener) : Consumer<List<MovieGenre>> {
        override fun accept(movieGenres: List<MovieGenre>) {
            callback.onDataSuccess(movieGenres)
        }
    }

    private class FailureConsumer(val callback: GenreDataCallback.GenreLoadListener) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // The throwable is not passed on; the listener only learns that loading failed.
            callback.onDataFailure()
        }

    }

    fun cancelGettingMovieGenres() {
        mMovieGenresDisposable.dispose()
    }

}
