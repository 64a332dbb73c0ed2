package se.pelviren.bonnier.browse

import com.apollographql.apollo.ApolloClient
import se.pelviren.bonnier.viewmodel.LayoutViewModel

interface BrowseContract {

    interface BrowseFetcher {
        /**
         * Results arrive through browseCallback rather than a return value, and apolloClient must
         * not be null.
         */
        fun getBrowsePage(apolloClient: ApolloClient,path:String, namespace:String, itemLimit: Int, browseCallback: BrowseCallback)
        fun cancelGettingBrowsePage()
    }

    interface BrowseCallback {

        /**
         * Called when all is well and we have data.
         *
         * @param carousels
         */
        fun onDataSuccess(carousels: List<LayoutViewModel>)

        /**
         * Called in case of any failure
         */
        fun onDataFailure()
    }

}
