package se.pelviren.bonnier.browse

import se.pelviren.bonnier.viewmodel.LayoutViewModel

interface CarouselDataCallback {

    /**
     * Failure carries no cause or message, only the fact that loading failed.
     */
    interface CarouselLoadListener {
        /**
         * Called when all is well and we have data.
         *
         * @param carouselListItems
         */
        fun onDataSuccess(carouselListItems: List<LayoutViewModel>)

        /**
         * Called in case of any failure
         */
        fun onDataFailure()
    }

}
