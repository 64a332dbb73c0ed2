package se.pelviren.bonnier.browse

import se.pelviren.bonnier.viewmodel.LayoutViewModel

interface DiscoveryContract {

    interface DiscoveryFetcher {
        fun getDiscoveryPage(discoveryCallback: DiscoveryCallback,page:Int)
        fun cancelFetchingDiscoveryPage()
    }

    interface DiscoveryCallback {

        /**
         * Called when all is well and we have data.
         *
         * @param carouselListItems
         */
        fun onDataSuccess(carouselListItems: List<LayoutViewModel>)


        /**
         * Lack of connectivity has its own callback, separate from onDataFailure, so the two can
         * be handled differently.
         */
        fun onNoConnection()

        /**
         * Called in case of any failure
         */
        fun onDataFailure()
    }

}
