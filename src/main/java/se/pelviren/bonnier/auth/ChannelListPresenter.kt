/*
 * Converts the channel lists emitted by a ChannelSource into TvChannelViewData objects and
 * publishes them, with loading and error flags, through the ChannelResource held by a
 * TvChannelViewModel. fetchChannels raises the loading flag and subscribes on the io scheduler. It
 * then splits each emitted list into single channels, maps each channel and its schedules into
 * view data, and gathers everything into one list. A success or error consumer receives that list
 * or the failure, and both lower the loading flag. Every fetch's subscription stays in one shared
 * container until clearSubscription is called.
 */
package se.pelviren.bonnier.auth

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import se.pelviren.bonnier.channels.ChannelSource
import se.pelviren.bonnier.model.tvchannel.TvChannel
import se.pelviren.bonnier.viewmodel.channel.ChannelResource
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewModel

/**
 * Class that's responsible for querying the [ChannelSource]
 * and assembling [TvChannelViewData]s to be exposed via the [TvChannelViewModel].
 */
class ChannelListPresenter(private var channelService: ChannelSource) {

    /**
     * Shared by all fetchChannels calls, so several fetches can be in flight at once and are
     * released together.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Fetches channels from the [ChannelSource].
     *
     * Channels that are retrieved will be pushed via the channel resource of the [TvChannelViewModel]
     */
    fun fetchChannels(model: TvChannelViewModel): ChannelResource {
        val channelResource = model.channelResource
        // Set before subscribing, so the flag is already true even if the source fails at once.
        channelResource.loadingState.postValue(true)
        // observeOn sits ahead of the flattening, so mapping, list assembly and both consumers run
        // on the main thread, while subscribeOn keeps the source's work on io. toList emits only
        // after the source completes, so several emitted lists arrive as one combined list.
        subscriptions.add(channelService.fetchChannels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMapIterable(ChannelListPassthrough)
                // Map each TvChannel to a TvChannelViewData
                .map(this@ChannelListPresenter::toChannelViewData)
                .toList()
                .subscribe(ChannelsSuccessConsumer(channelResource), ChannelsErrorConsumer(channelResource)))

        // This is the model's own resource; results reach it later through its posted values, not
        // through this return.
        return channelResource
    }

    /**
     * clear() disposes pending fetches so their consumers no longer post, but the container stays
     * usable for later fetches.
     */
    fun clearSubscription() = subscriptions.clear()


    private fun toChannelViewData(channel: TvChannel): TvChannelViewData {
        val schedulesViewData = arrayListOf<TvChannelViewData.Schedule>()
        // -1 means no live program; it stays -1 when schedules is null or empty. If several
        // schedules are live, the last one wins, e.g. live entries at 1 and 3 give 3.
        var startPosition = -1
        channel.schedules?.forEachIndexed { index, schedule ->
            val viewSchedule = toScheduleViewData(schedule, channel.title)
            schedulesViewData.add(viewSchedule)
            if (viewSchedule.isLiveProgram()) {
                //update this index with position of the live program
                startPosition = index
            }
        }

        return TvChannelViewData(
                id = channel.id,
                assetId = channel.assetId,
                name = channel.name,
                title = channel.title,
                logoUrl = channel.logoUrl,
                hasAccess = channel.hasAccess,
                promotedSubscriptions = channel.promotedSubscriptions,
                schedules = schedulesViewData,
                currentLiveProgramIndex = startPosition)

    }

    /**
     * Every schedule gets the parent channel's title, so a schedule can be shown without its
     * channel.
     */
    private fun toScheduleViewData(schedule: TvChannel.Schedule, channelTitle: String?): TvChannelViewData.Schedule {
        return TvChannelViewData.Schedule(
                type = schedule.type,
                image = schedule.image,
                endTime = schedule.endTime,
                startTime = schedule.startTime,
                title = schedule.title,
                channelTitle = channelTitle,
                programSchedule = toScheduleViewData(schedule.programSchedule)
        )
    }

    /**
     * A null programSchedule still yields an object, with every field null, so view data never
     * holds a null program schedule.
     */
    private fun toScheduleViewData(programSchedule: TvChannel.Schedule.ProgramSchedule?): TvChannelViewData.Schedule.ProgramSchedule {
        return TvChannelViewData.Schedule.ProgramSchedule(
                id = programSchedule?.id,
                descriptionExtended = programSchedule?.descriptionExtended,
                episodeShortText = programSchedule?.episodeShortText,
                image = programSchedule?.image,
                isMovie = programSchedule?.isMovie,
                title = programSchedule?.title,
                isSeries = programSchedule?.isSeries,
                assetId = programSchedule?.assetId,
                seriesId = programSchedule?.seriesId,
                genre = programSchedule?.genre,
                countries = programSchedule?.countries,
                year = programSchedule?.year
        )
    }

    // Pass through Function that emits the supplied [TvChannel] List
    private object ChannelListPassthrough : Function<List<TvChannel>, List<TvChannel>> {
        /**
         * Returning the list unchanged lets flatMapIterable emit each channel separately.
         */
        override fun apply(channelList: List<TvChannel>): List<TvChannel> {
            return channelList
        }
    }

    // Consumer for publishing the channels to the [TvChannelViewModel]
    private class ChannelsSuccessConsumer(private val channelResource: ChannelResource) : Consumer<List<TvChannelViewData>> {
        override fun accept(channels: List<TvChannelViewData>?) {
            // Channels are posted before the loading flag is cleared.
            channelResource.channels.postValue(channels)
            channelResource.loadingState.postValue(false)
        }
    }

    // Consumer for publishing an error state from where the function subscribed
    private class ChannelsErrorConsumer(private val channelResource: ChannelResource) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // The throwable is dropped; observers only see the error flag.
            channelResource.errorState.postValue(true)
            channelResource.loadingState.postValue(false)
        }
    }
}
