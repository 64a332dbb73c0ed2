/*
 * Shows the channel list as a grid fed by the TvChannelViewModel that belongs to the parent
 * fragment, and routes channel taps to the player, an upsell page or a more-info screen.
 * onViewCreated builds the recycler view and adapter first. It then subscribes to the view model's
 * channels, loading and error LiveData, with this fragment as the lifecycle owner. Each new
 * channel list goes to the adapter along with the current login state, and the grid is then shown.
 * Screens started from here use REQUEST_CODE_REFRESH, and their return makes the view model reload
 * the channels.
 */
package se.pelviren.bonnier.fragment.channel

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds.Id
import se.pelviren.bonnier.activity.ChannelMoreInfoActivity
import se.pelviren.bonnier.activity.PackageUpsellActivity
import se.pelviren.bonnier.adapter.ChannelListAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.model.tvchannel.TvChannel
import se.pelviren.bonnier.player.ChannelSwipeActivity
import se.pelviren.bonnier.ui.decoration.UniformSpacingDecoration
import se.pelviren.bonnier.ui.view.setVisible
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewModel

class ChannelsOverviewFragment : BaseFragment(), TvChannelViewData.TvChannelNavigator {

    companion object {
        /**
         * Request code shared by the player and more-info screens; onActivityResult reloads the
         * channels when it comes back.
         */
        const val REQUEST_CODE_REFRESH = 11

        fun newInstance(): ChannelsOverviewFragment {
            return ChannelsOverviewFragment()
        }
    }

    private lateinit var channelsAdapter: ChannelListAdapter
    private lateinit var viewModel: TvChannelViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_channels_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInitialStateOfViews(view)
        setupViewModel()
    }

    private fun setupInitialStateOfViews(view: View) {
        val context = view.context
        val color = ContextCompat.getColor(context, R.color.mora)
        view!!.findViewById<ProgressBar>(Id.progress_bar_dark).indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        // The adapter must exist before setupViewModel subscribes, because the channel observer
        // writes to the lateinit channelsAdapter.
        setupRecyclerView(context)
    }

    private fun setupViewModel() {
        // The model is looked up in the parent fragment's scope, so it is the instance created
        // there. With no parent fragment, this throws instead.
        parentFragment?.run {
            ViewModelProviders.of(this).get(TvChannelViewModel::class.java)?.also {
                viewModel = it
                // Null lists, and updates that arrive while no activity is attached, are skipped.
                // Otherwise the login state is read at that moment, so the adapter's view of
                // access matches the current session.
                it.channels.observe(this@ChannelsOverviewFragment, Observer<List<TvChannelViewData>> { list ->
                    this@ChannelsOverviewFragment.activity?.run {
                        list?.let {
                            val loggedIn = LoginTokenStore().isLoggedIn(this)
                            channelsAdapter.setData(it, loggedIn)
                            showContent(true)
                        }
                    }
                })
                // A null loading value is ignored; true shows the dark progress bar and false
                // hides it.
                it.getLoadingState().observe(this@ChannelsOverviewFragment, Observer<Boolean> {
                    it?.let {
                        this@ChannelsOverviewFragment.view!!.findViewById<ProgressBar>(Id.progress_bar_dark).setVisible(it)
                    }
                })
                // Errors are subscribed to but deliberately given no handling.
                it.errorState.observe(this@ChannelsOverviewFragment, EmptyBooleanObserver)
            }
        } ?: kotlin.run {
            throw Exception("Invalid Parent Fragment!")
        }
    }

    private fun setupRecyclerView(context: Context) {
        channelsAdapter = ChannelListAdapter(this)
        // The column count comes from an integer resource, and the grid scrolls vertically and is
        // not reversed.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, resources.getInteger(R.integer.grid_column_span_channels), GridLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(Id.recycler_view_dark)?.also {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.addItemDecoration(UniformSpacingDecoration())
            it.adapter = channelsAdapter
        }
    }

    private fun showContent(show: Boolean) {
        view!!.findViewById<ProgressBar>(Id.progress_bar_dark).setVisible(!show)
        view!!.findViewById<RecyclerView>(Id.recycler_view_dark).setVisible(show)
    }

    override fun onChannelClick(channel: TvChannelViewData) {
        activity?.run {
            val loggedIn = LoginTokenStore().isLoggedIn(this)
            // hasAccess is nullable, so only an explicit true counts as access. Logged-out users
            // always go to the player. For example, a logged-in user with hasAccess null or false
            // gets the upsell page, while the same channel opens the player after logging out.
            if (channel.hasAccess == true || loggedIn.not()) {
                openSwipePlayer(this, channel.assetId)
            } else {
                // A missing title is passed as an empty string.
                openUpsellPage(this, channel.title ?: "", channel.promotedSubscriptions)
            }
        }
    }

    private fun openSwipePlayer(context: Context, channelId: String?) {
        Intent(context, ChannelSwipeActivity::class.java).also {
            // The channel's asset id, which may be null, tells the swipe player which channel to
            // start on.
            it.putExtra("swipe_start_channel", channelId)
            startActivityForResult(it, REQUEST_CODE_REFRESH)
        }
    }

    private fun openUpsellPage(context: Context, title: String, subscriptions: TvChannel.PromotedSubscriptions?) {
        PackageUpsellActivity.start(context, title, subscriptions)
    }

    override fun openMoreInfoBottomSheet(context: Context, channel: TvChannelViewData, currentSchedule: TvChannelViewData.Schedule) {
        Intent(context, ChannelMoreInfoActivity::class.java).also {
            // Both the channel and its current schedule go in as extras for
            // ChannelMoreInfoActivity.
            it.putExtra("channel_info_data", channel)
            it.putExtra("channel_schedule_data", currentSchedule)
            startActivityForResult(it, REQUEST_CODE_REFRESH)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for REQUEST_CODE_REFRESH, including a cancelled one, triggers a reload;
        // other request codes are ignored.
        when (requestCode) {
            REQUEST_CODE_REFRESH -> {
                viewModel.loadChannels()
            }
        }
    }
}
