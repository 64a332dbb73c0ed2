/*
 * The next-episode callback delivers the target together with its autoplay settings, or reports
 * failure.
 */
package se.pelviren.bonnier.callbacks

import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.model.pushnext.AutoPlay

interface NextEpisodeContract {

    interface NextEpisodeCallback {
        fun onNextEpisodeSuccess(target: Target, autoPlay: AutoPlay)
        fun onNextEpisodeFailure()
    }
}
