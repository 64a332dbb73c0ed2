/*
 * Fetches the TV channel list with an Apollo GraphQL query and converts each returned channel
 * fragment into the app's TvChannel model. fetchChannels builds the Rx stream, and the private
 * converters run nested: channel, then its schedule entries and promoted subscriptions.
 */
package se.pelviren.bonnier.channels

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Observable

import se.pelviren.bonnier.favorites.ChannelsQuery
import se.pelviren.bonnier.sportasset.TvChannel2
import se.pelviren.bonnier.model.tvchannel.TvChannel

class ApolloChannelSource(val apolloClient: ApolloClient) : ChannelSource {

    override fun fetchChannels(): Observable<List<TvChannel>> {
        val request = ChannelsQuery.builder().build()
        // NETWORK_FIRST asks the server first and falls back to Apollo's cache only when the
        // network request fails.
        val queryCall = apolloClient.query(request).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // Channels are flattened, converted one by one, then gathered by toList, so subscribers
        // receive one complete list per response.
        return Rx2Apollo.from(queryCall)
            .map { it.data()?.channels() }
            .flatMap { Observable.just(it) }
            .flatMapIterable { it }
            .map { it.fragments().tvChannel() }
            .flatMap { Observable.just(toTvChannel(it)) }
            .toList()
            .toObservable()

    }

    /**
     * Null schedule or promoted-subscription lists become empty lists, so the returned TvChannel
     * carries non-null collections.
     */
    private fun toTvChannel(it: TvChannel2): TvChannel {
        val scheduleTvList = ArrayList<TvChannel.Schedule>()
        it.schedule()?.forEach { scheduleV ->
            scheduleTvList.add(toSchedule(scheduleV))
        }

        val promotedSubscriptionTvList = ArrayList<TvChannel.PromotedSubscription>()

        it.promotedSubscriptions()?.forEach {
            promotedSubscriptionTvList.add(toPromotedSubscriptions(it))
        }

        val promotedSubscriptionsTv = TvChannel.PromotedSubscriptions(promotedSubscriptionTvList)

        return TvChannel(
            it.id(), it.assetId(), it.name(), it.title(), it.logo(), it.darkLogo(), it.hasAccess(), it.logo(),
            scheduleTvList, promotedSubscriptionsTv
        )
    }

    /**
     * When whereToPurchase is absent, the purchase link passed on is null.
     */
    private fun toPromotedSubscriptions(it: TvChannel2.PromotedSubscription): TvChannel.PromotedSubscription {
        return TvChannel.PromotedSubscription(
            it.name(), it.features(), it.price(), it.bindingTimeText(),
            it.whereToPurchase()?.href()
        )
    }

    private fun toSchedule(it: TvChannel2.Schedule): TvChannel.Schedule {
        val programSchedule = it.fragments().programSchedule()
        // If the program fragment or asset is missing, each field becomes null, except the series
        // flag (false) and genre and year (empty strings); a year of 2019 becomes "2019".
        val asset = programSchedule?.asset()

        val programScheduleTvChannel = TvChannel.Schedule.ProgramSchedule(
            programSchedule?.id(),
            programSchedule?.descriptionExtended(),
            programSchedule?.episodeShortText(),
            programSchedule?.image(),
            programSchedule?.isMovie(),
            programSchedule?.title(),
            asset?.series() != null,
            asset?.id(),
            asset?.series()?.id(),
            asset?.genre() ?: "",
            asset?.country(),
            asset?.year()?.toString() ?: ""
        )

        return TvChannel.Schedule(
            it.__typename(), it.image(), it.endTime(),
            it.startTime(),
            it.title(), programScheduleTvChannel
        )
    }
}
