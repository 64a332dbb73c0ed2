/*
 * Lets a ViewModelProvider build TvChannelViewModel with a ChannelListPresenter passed in, because
 * the provider's default factory can only call a no-argument constructor.
 */
package se.pelviren.bonnier.viewmodel.channel

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import se.pelviren.bonnier.auth.ChannelListPresenter

class TvChannelViewModelFactory(private val channelRepository: ChannelListPresenter) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts only a modelClass that TvChannelViewModel can be assigned to, which is what
        // makes the unchecked cast below hold.
        if (!modelClass.isAssignableFrom(TvChannelViewModel::class.java)) {
            throw IllegalArgumentException("ViewModel not found!")
        }

        val viewModel = TvChannelViewModel(channelRepository)

        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
