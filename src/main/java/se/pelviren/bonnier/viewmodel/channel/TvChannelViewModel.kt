/*
 * Keeps the channel screen's state in a ChannelResource that the presenter returns, and exposes
 * its three holders to observers. A fetch starts as soon as the view model is built. When the view
 * model is cleared, the presenter's subscription is cleared too.
 */
package se.pelviren.bonnier.viewmodel.channel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import se.pelviren.bonnier.auth.ChannelListPresenter

class TvChannelViewModel(val repository: ChannelListPresenter) : ViewModel() {

    var channelResource: ChannelResource = ChannelResource(MutableLiveData(), MutableLiveData(), MutableLiveData())

    // Runs after channelResource is set up, since loading replaces it.
    init {
        loadChannels()
    }

    /**
     * Reads through channelResource on every access. After loadChannels replaces the resource, a
     * holder fetched earlier still points at the old one.
     */
    val channels: MutableLiveData<List<TvChannelViewData>>
        get() {
            return channelResource.channels
        }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return channelResource.loadingState
    }

    val errorState: MutableLiveData<Boolean>
        get() {
            return channelResource.errorState
        }

    /**
     * Passes this view model to the presenter and swaps in the whole resource it returns, so all
     * three holders change at once.
     */
    fun loadChannels() {
        channelResource = repository.fetchChannels(this)
    }

    public override fun onCleared() {
        super.onCleared()
        repository.clearSubscription()
    }
}
