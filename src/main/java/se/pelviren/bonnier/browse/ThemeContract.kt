package se.pelviren.bonnier.browse

import se.pelviren.bonnier.viewmodel.f.ThemeListItem

interface ThemeContract {

    /**
     * This contract defines only a callback and no fetcher.
     */
    interface ThemeCallback {

        /**
         * Called when all is well and we have data.
         *
         * @param themeData
         */
        fun onDataSuccess(themeData: List<ThemeListItem>)

        /**
         * Called in case of any failure
         */
        fun onDataFailure()
    }

}
