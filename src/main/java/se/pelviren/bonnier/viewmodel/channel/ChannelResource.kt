/*
 * Bundles the three live-data holders a channel screen watches together: the channel list, a
 * loading flag and an error flag.
 */
package se.pelviren.bonnier.viewmodel.channel

import android.arch.lifecycle.MutableLiveData

class ChannelResource(
    val channels: MutableLiveData<List<TvChannelViewData>> = MutableLiveData(),
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(),
    val errorState: MutableLiveData<Boolean> = MutableLiveData()
)
