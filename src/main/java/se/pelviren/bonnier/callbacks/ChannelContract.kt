/*
 * Declares a presenter that loads channel lists, swipe channel lists, a channel's EPG and its
 * current EPG through an ApolloClient supplied by the caller, with a cancel method for each
 * request. Each request has its own callback type with a success and a failure method. The
 * callback types differ only in what their success method carries.
 */
package se.pelviren.bonnier.callbacks

import android.support.annotation.NonNull
import com.apollographql.apollo.ApolloClient
import se.pelviren.bonnier.model.channel.Channel
import se.pelviren.bonnier.model.channel.ChannelEPG
import se.pelviren.bonnier.model.channel.CurrentChannelEPG

interface ChannelContract {

    interface ChannelPresenter {
        fun getChannelList(@NonNull apolloClient: ApolloClient, id: String, callback: ChannelListCallback)
        fun getSwipeChannelList(@NonNull apolloClient: ApolloClient, id: String, callback: SwipeChannelListCallback)
        fun cancelGettingChannelList()
        fun cancelGettingSwipeChannelList()

        fun getChannelEPG(@NonNull apolloClient: ApolloClient, id: String, callback: ChannelEpgCallback)
        fun cancelGettingChannelEPG()

        fun getCurrentEPG(@NonNull apolloClient: ApolloClient, id: String, callback: CurrentEpgCallback)
        fun cancelGettingCurrentEPG()
    }
    interface ChannelListCallback {
        fun onDataSuccess(channelLinks: List<Channel>)
        fun onDataFailure()
    }

    /**
     * Success here carries no data, so results must reach the caller by some other path than this
     * callback.
     */
    interface SwipeChannelListCallback {
        fun onDataSuccess()
        fun onDataFailure()
    }

    interface ChannelEpgCallback {
        /**
         * Besides the EPG entries, success carries call-to-action text, its subtext and an update
         * URL as separate strings.
         */
        fun onDataSuccess(
            channelLiveEPG: List<ChannelEPG>,
            ctaText: String,
            ctaSubText: String,
            updateUrl: String
        )

        fun onDataFailure()
    }

    interface CurrentEpgCallback {
        fun onDataSuccess(channelLiveEPG: List<CurrentChannelEPG>)
        fun onDataFailure()
    }

}
