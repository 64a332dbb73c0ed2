package se.pelviren.bonnier.browse

import com.apollographql.apollo.ApolloClient
import se.pelviren.bonnier.viewmodel.LayoutViewModel

interface StartPageContract {

    interface StartPageFetcher {
        /**
         * Login state is supplied on each call, and results arrive through startPageCallback
         * rather than a return value.
         */
        fun getStartPage(apolloClient: ApolloClient,isLoggedIn:Boolean, path:String, itemLimit: Int, startPageCallback: StartPageCallback)
        fun cancelGettingStartPage()
    }

    interface StartPageCallback {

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
