/*
 * Contract for anything that supplies the full TV channel list.
 */
package se.pelviren.bonnier.channels

import io.reactivex.Observable

import se.pelviren.bonnier.model.tvchannel.TvChannel

interface ChannelSource {
    fun fetchChannels(): Observable<List<TvChannel>>
}
