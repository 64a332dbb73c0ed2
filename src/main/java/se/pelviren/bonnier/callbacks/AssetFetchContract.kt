/*
 * Declares a fetcher that loads movie, series and sport assets through an ApolloClient supplied by
 * the caller, with a cancel method for each kind, plus one callback interface per asset kind. Each
 * fetch passes its asset to its own callback's success method or calls the paired failure method,
 * which carries no error detail.
 */
package se.pelviren.bonnier.callbacks

import com.apollographql.apollo.ApolloClient
import se.pelviren.bonnier.model.content.MovieAsset
import se.pelviren.bonnier.model.content.SeriesAsset
import se.pelviren.bonnier.model.content.SportAsset

interface AssetFetchContract {

    interface AssetFetcher {
        fun fetchMovie(apolloClient: ApolloClient, id: String, tokens: List<String>, callback: MovieDetailCallback)
        fun cancelFetchingMovie()

        fun fetchSeries(apolloClient: ApolloClient, id: String, tokens: List<String>, callback: SeriesDetailCallback)
        fun cancelFetchingSeries()

        /**
         * Only the sport fetch takes a list of detail fields besides the id and tokens.
         */
        fun getSportAsset(apolloClient: ApolloClient, id: String, tokens: List<String>, detailFields: List<String>, callback: SportDetailCallback)
        fun cancelFetchingSportAsset()
    }

    interface MovieDetailCallback {
        fun onMovieDetailDataSuccess(movieAsset: MovieAsset)
        fun onMovieDetailDataFailure()
    }

    interface SeriesDetailCallback {
        fun onSeriesDetailDataSuccess(seriesAsset: SeriesAsset)
        fun onSeriesDetailDataFailure()
    }

    interface SportDetailCallback {
        fun onSportDataSuccess(sportAsset: SportAsset)
        fun onSportDataFailure()
    }
}
