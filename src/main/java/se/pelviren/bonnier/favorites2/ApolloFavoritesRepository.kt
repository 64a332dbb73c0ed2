/*
 * Reads and changes the user's favorites through Apollo GraphQL and exposes them as RxJava
 * streams. Fetching runs the favorites query, pulls out the item list, turns each item into an
 * AssetFavorite or a SeriesFavorite, and emits them gathered into one list. Adding and removing
 * choose a movie or a series mutation by the type string. Those calls return Completables that
 * drop the mutation response.
 */
package se.pelviren.bonnier.favorites2

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import se.pelviren.bonnier.favorites.AddMovieToFavoriteMutation
import se.pelviren.bonnier.favorites.AddSeriesToFavoriteMutation
import se.pelviren.bonnier.favorites.GetFavoritesListQuery
import se.pelviren.bonnier.favorites.RemoveMovieFromFavoriteMutation
import se.pelviren.bonnier.favorites.RemoveSeriesFromFavoriteMutation
import se.pelviren.bonnier.model.TargetType

class ApolloFavoritesRepository(private val apolloClient: ApolloClient) : FavoritesDataSource {

    override fun fetchFavorites(): Observable<List<FavoriteItem>> {
        val query = GetFavoritesListQuery.builder().build()

        // NETWORK_FIRST asks the network first and falls back to the cache. The extractor yields a
        // list, flatMapIterable splits it into items, the mapper converts or drops each one, and
        // toList gathers the results into one list, which is then emitted as an Observable. With
        // no favorites an empty list is still emitted.
        return Rx2Apollo.from(
            apolloClient.query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        )
            .flatMap(FavoritesItemsExtractor)
            .flatMapIterable(FavoritesListPassthrough)
            .flatMap(FavoriteItemMapper)
            .toList()
            .toObservable()
    }

    /**
     * Only a type equal to the movie value uses the movie mutation, and every other type goes to
     * the series mutation. ignoreElements keeps only completion or error from the mutation.
     */
    override fun addToFavorites(id: String, type: String): Completable {
        return if (type == TargetType.MOVIE.value) {
            addMovieToFavorites(id, type)
        } else {
            addSeriesToFavorites(id, type)
        }.ignoreElements()
    }

    /**
     * Uses the same split by type as adding, and ignoreElements again keeps only completion or
     * error.
     */
    override fun removeFromFavorites(id: String, type: String): Completable {
        return if (type == TargetType.MOVIE.value) {
            removeMovieFromFavorites(id, type)
        } else {
            removeSeriesFromFavorites(id, type)
        }.ignoreElements()
    }

    private fun addSeriesToFavorites(id: String, type: String): Observable<Response<AddSeriesToFavoriteMutation.Data>> =
        Rx2Apollo.from(
            apolloClient.mutate(
                AddSeriesToFavoriteMutation
                    .builder()
                    .id(id)
                    .type(type)
                    .build()
            )
        )

    private fun addMovieToFavorites(id: String, type: String): Observable<Response<AddMovieToFavoriteMutation.AddMovieData>> =
        Rx2Apollo.from(
            apolloClient.mutate(
                AddMovieToFavoriteMutation
                    .builder()
                    .id(id)
                    .type(type)
                    .build()
            )
        )

    private fun removeSeriesFromFavorites(id: String, type: String): Observable<Response<RemoveSeriesFromFavoriteMutation.RemoveSeriesData>> =
        Rx2Apollo.from(
            apolloClient.mutate(
                RemoveSeriesFromFavoriteMutation
                    .builder()
                    .id(id)
                    .type(type)
                    .build()
            )
        )

    private fun removeMovieFromFavorites(id: String, type: String): Observable<Response<RemoveMovieFromFavoriteMutation.Data>> =
        Rx2Apollo.from(
            apolloClient.mutate(
                RemoveMovieFromFavoriteMutation
                    .builder()
                    .id(id)
                    .type(type)
                    .build()
            )
        )

    /**
     * A null data, favorites or items value gives an empty list, so the chain goes on instead of
     * failing.
     */
    private object FavoritesItemsExtractor :
        Function<Response<GetFavoritesListQuery.Data>, Observable<List<GetFavoritesListQuery.FavoriteItem>>> {
        override fun apply(response: Response<GetFavoritesListQuery.Data>): Observable<List<GetFavoritesListQuery.FavoriteItem>> {
            return Observable.just(response.data()?.favorites()?.items() ?: listOf())
        }
    }

    /**
     * Returns the list unchanged so that flatMapIterable can iterate over its items.
     */
    private object FavoritesListPassthrough :
        Function<List<GetFavoritesListQuery.FavoriteItem>, List<GetFavoritesListQuery.FavoriteItem>> {
        override fun apply(list: List<GetFavoritesListQuery.FavoriteItem>): List<GetFavoritesListQuery.FavoriteItem> {
            return list
        }
    }

    /**
     * Items that are neither assets nor series become an empty Observable and are dropped. For
     * example, three items with one of some other kind yield a list of two.
     */
    private object FavoriteItemMapper : Function<GetFavoritesListQuery.FavoriteItem, Observable<out FavoriteItem>> {
        override fun apply(item: GetFavoritesListQuery.FavoriteItem): Observable<out FavoriteItem> {
            return when (item) {
                is GetFavoritesListQuery.AsAsset -> {
                    Observable.just(AssetFavorite(item.fragments().smallAsset()))
                }
                is GetFavoritesListQuery.AsSeries -> {
                    Observable.just(SeriesFavorite(item.fragments().smallSeriesAsset()))
                }
                else -> {
                    Observable.empty()
                }
            }
        }
    }
}
