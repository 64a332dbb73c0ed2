/*
 * Shows the channel list with its program guide in a RecyclerView, fed by a TvChannelViewModel
 * shared through the parent fragment. onViewCreated first builds the list and adapter, then
 * subscribes to the view model's channel, loading and error streams. Each channel update hands the
 * adapter the list plus the current login state and swaps the progress bar for the list. The
 * adapter reports clicks back to this fragment, which opens a swipe player, a local player, an
 * upsell page or a more-info screen depending on access, login and program timing. Returning from
 * any activity started with REQUEST_CODE_REFRESH reloads the channels.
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
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds
import se.pelviren.bonnier.activity.ChannelMoreInfoActivity
import se.pelviren.bonnier.activity.PackageUpsellActivity
import se.pelviren.bonnier.adapter.ChannelCarouselAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.model.TargetType
import se.pelviren.bonnier.model.tvchannel.TvChannel
import se.pelviren.bonnier.player.ChannelSwipeActivity
import se.pelviren.bonnier.player.LocalPlayerActivity
import se.pelviren.bonnier.ui.decoration.ItemOffsetDecoration
import se.pelviren.bonnier.ui.view.setVisible
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData.Schedule.ProgramClickListener
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData.TvChannelNavigator
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewModel

class ChannelEpgFragment : BaseFragment(), ProgramClickListener, TvChannelNavigator {

    /**
     * Obtained from the parent fragment's store in setupViewModel, so the parent and any other
     * fragment using that scope get the same instance.
     */
    private lateinit var viewModel: TvChannelViewModel
    /**
     * Created in setupRecyclerView; the channel observer writes to it, so it must exist before
     * setupViewModel subscribes.
     */
    private lateinit var epgListAdapter: ChannelCarouselAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_channels_epg_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter is created here, and the channel observer registered next
        // depends on it.
        setupInitialStateOfViews(view)
        setupViewModel()
    }

    private fun setupInitialStateOfViews(view: View) {
        val context: Context = view.context
        val color: Int = ContextCompat.getColor(context, R.color.mora)
        // getView() is non-null here because onViewCreated runs after onCreateView returned the
        // layout; the filter tints only the spinner's indeterminate drawable.
        getView()!!.findViewById<ProgressBar>(ViewIds.Id.progress_bar_dark).indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        setupRecyclerView(context)
    }

    private fun setupViewModel() {
        // A parent is required, since the view model is looked up in the parent's store; without
        // one this throws.
        val parentFragment = parentFragment ?: throw Exception("Invalid Parent Fragment!")
        viewModel = ViewModelProviders.of(parentFragment).get(TvChannelViewModel::class.java)
                ?: throw Exception("Invalid Parent Fragment!")

        val channelObserver = Observer<List<TvChannelViewData>> { channels ->
            activity?.let { context ->
                channels?.let { channelList ->
                    epgListAdapter.setData(channelList, LoginTokenStore().isLoggedIn(context))
                    // Hides the progress bar and shows the list; the loading observer can show the
                    // bar again afterwards.
                    showContent(true)
                }
            }
        }

        val loadingStateObserver = Observer<Boolean> { visible ->
            visible?.let { show -> getView()!!.findViewById<ProgressBar>(ViewIds.Id.progress_bar_dark).setVisible(show) }
        }

        // errors are not shown here
        val errorStateObserver = Observer<Boolean> {
        }

        viewModel.channels.observe(this, channelObserver)
        viewModel.getLoadingState().observe(this, loadingStateObserver)
        viewModel.errorState.observe(this, errorStateObserver)
    }

    private fun setupRecyclerView(context: Context) {
        // The fragment serves as both the program click listener and the navigator for the
        // adapter.
        epgListAdapter = ChannelCarouselAdapter(this,
                this)

        getView()!!.findViewById<RecyclerView>(ViewIds.Id.recycler_view_dark)?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(ItemOffsetDecoration())
            adapter = epgListAdapter
        }
    }

    private fun showContent(visible: Boolean) {
        getView()!!.findViewById<ProgressBar>(ViewIds.Id.progress_bar_dark).setVisible(!visible)
        getView()!!.findViewById<RecyclerView>(ViewIds.Id.recycler_view_dark).setVisible(visible)
    }

    override fun onChannelClick(channel: TvChannelViewData) {
        activity?.let { context ->
            val isLoggedIn: Boolean = LoginTokenStore().isLoggedIn(context)
            val hasCorrectPackage: Boolean? = channel.hasAccess

            // Logged-out users always go to the player; logged-in users need hasAccess to be
            // exactly true, so a null hasAccess leads to the upsell page.
            if (hasCorrectPackage == true || !isLoggedIn) {
                openSwipePlayer(context, channel.assetId)
            } else {
                openUpsellPage(context, channel.title ?: "", channel.promotedSubscriptions)
            }
        }
    }

    override fun onProgramClick(schedule: TvChannelViewData.Schedule, hasAccess: Boolean, assetId: String?, subscriptions: TvChannel.PromotedSubscriptions?) {
        activity?.let { context ->
            val programId = schedule.programSchedule?.id?.toInt() ?: -1

            val isLoggedIn: Boolean = LoginTokenStore().isLoggedIn(context)
            // Logged-out users count as having access, so they never reach the upsell branch.
            val hasCorrectPackage = hasAccess || !isLoggedIn

            // With access, a past program opens the local player and a live one the swipe player;
            // without access, a live or past program opens the upsell page; a future program opens
            // nothing. Example: logged in, hasAccess false, live program gives hasCorrectPackage
            // false, so only the third branch matches.
            if (hasCorrectPackage && schedule.isLiveProgram().not() && schedule.isFutureProgram().not()) { // past program: local player
                openLocalPlayer(context, assetId, programId)
            } else if (hasCorrectPackage && schedule.isLiveProgram()) { // live program: swipe player
                openSwipePlayer(context, assetId)
            } else if (hasCorrectPackage.not() && schedule.isFutureProgram().not()) { // upsell
                openUpsellPage(context, channelTitle = schedule.channelTitle
                        ?: "", promotedSubscriptions = subscriptions)
            }
        }
    }

    private fun openLocalPlayer(context: Context, assetId: String?, programId: Int) {
        val intentLocalPlayer = Intent(context, LocalPlayerActivity::class.java)
        intentLocalPlayer.putExtra("intent_asset_type", TargetType.LINEAR_CHANNEL.value)
        intentLocalPlayer.putExtra("intent_asset_video_id", assetId)
        intentLocalPlayer.putExtra("intent_is_channel", true)
        // programId may be -1 when onProgramClick found no id.
        intentLocalPlayer.putExtra("intent_channel_program_id", programId)
        startActivityForResult(intentLocalPlayer, REQUEST_CODE_REFRESH)
    }

    private fun openSwipePlayer(context: Context, assetId: String?) {
        val intentSwipe = Intent(context, ChannelSwipeActivity::class.java)
        // A null asset id is passed on unchanged as the start channel.
        intentSwipe.putExtra("swipe_start_channel", assetId)
        startActivityForResult(intentSwipe, REQUEST_CODE_REFRESH)
    }

    private fun openUpsellPage(context: Context, channelTitle: String, promotedSubscriptions: TvChannel.PromotedSubscriptions?) {
        PackageUpsellActivity.start(context,
                channelTitle,
                promotedSubscriptions)
    }

    override fun openMoreInfoBottomSheet(context: Context,
                                         channel: TvChannelViewData,
                                         currentSchedule: TvChannelViewData.Schedule) {
        val intent = Intent(context, ChannelMoreInfoActivity::class.java)
        // Both objects go in as extras under these keys, which the receiving activity has to read
        // back.
        intent.putExtra("channel_info_data", channel)
        intent.putExtra("channel_schedule_data", currentSchedule)
        startActivityForResult(intent, REQUEST_CODE_REFRESH)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // should refresh channels, coming back from another activity
        if (requestCode == REQUEST_CODE_REFRESH) {
            // Runs whatever the resultCode, so leaving with back also refreshes; new data reaches
            // the list through the channel observer.
            viewModel.loadChannels()
        }
    }

    companion object {
        /**
         * Shared by every activity this fragment starts for a result, which is the only code
         * onActivityResult checks.
         */
        const val REQUEST_CODE_REFRESH: Int = 0xB

        fun newInstance(): ChannelEpgFragment {
            return ChannelEpgFragment()
        }
    }

}
