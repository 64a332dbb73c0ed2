package se.pelviren.bonnier.browse

import se.pelviren.bonnier.model.page.MovieGenre

interface GenreDataCallback {
    /**
     * Success delivers the whole genre list at once, and failure carries no cause.
     */
    interface GenreLoadListener {
        /**
         * Called when all is well and we have data.
         *
         * @param movieGenreList
         */
        fun onDataSuccess(movieGenreList: List<MovieGenre>)

        /**
         * Called in case of any failure
         */
        fun onDataFailure()
    }
}
