/*
 * Hosts a two-page ViewPager holding the channel EPG and channel overview fragments, and styles
 * and drives a TabLayout that it borrows from the host activity through TabLayoutHost. onAttach
 * captures the host. onViewCreated builds the pager, binds the shared tab strip to it, and creates
 * the channel view model that the child pages look up through their parent fragment. onStart and
 * onStop switch the tab strip between a fixed, visible state while this screen is started and a
 * scrollable, hidden state otherwise. While the fragment is started, a local "hide_tabs" broadcast
 * can show or hide the tabs.
 */
package se.pelviren.bonnier.fragment.channel

import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds.Id
import se.pelviren.bonnier.adapter.TabPagerAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.base.ThemedTitleStyleProvider
import se.pelviren.bonnier.base.TabLayoutHost
import se.pelviren.bonnier.ui.view.setVisible
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewModel
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewModelFactory

class ChannelsFragment : BaseFragment(), ThemedTitleStyleProvider {

    companion object {
        val TAG = ChannelsFragment::class.java.name

        fun newInstance(): ChannelsFragment {
            return ChannelsFragment()
        }
    }

    private var uiNavigationListener: TabLayoutHost? = null
    private var tabLayout: TabLayout? = null

    /**
     * Reads the "tab_visibility" extra, which defaults to false, so a "hide_tabs" broadcast that
     * lacks the extra hides the tabs.
     */
    private val tabVisibilityMessage = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            intent.run {
                getBooleanExtra("tab_visibility", false).also {
                    setTabVisibility(it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_viewpager, container, false)
    }

    /**
     * The steps run here because onCreateView has returned, so view is non-null for the view!!
     * lookups in the helpers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInitialStateOfViews(view)
        setupViewModel()
    }

    /**
     * If the host does not implement TabLayoutHost, the error is only logged. The listener
     * stays null, so tabLayout is never set and all tab calls do nothing.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            uiNavigationListener = context as TabLayoutHost
        } catch (e: ClassCastException) {
            Log.e(TAG, "Parent activity must be an instance of TabLayoutHost!")
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered here and removed in onStop, so broadcasts only reach the tabs
        // while the fragment is started; the activity's title is cleared for the same period.
        activity?.run {
            val intentFilter = IntentFilter("hide_tabs")
            LocalBroadcastManager.getInstance(this).registerReceiver(tabVisibilityMessage, intentFilter)
            setupTabs()
            title = ""
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.run {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tabVisibilityMessage)
            resetTabs()
        }
    }

    private fun setupInitialStateOfViews(view: View) {
        val color = ContextCompat.getColor(view.context, R.color.mora)
        // Tints the progress spinner's indeterminate drawable with the mora colour, drawn over the
        // existing pixels.
        view!!.findViewById<ProgressBar>(Id.progress_bar).indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        // The pager must get its adapter before setUpTabLayout, because setupWithViewPager builds
        // the tabs from that adapter's pages and titles.
        setupViewPager()
        setUpTabLayout()
        // No loading phase is shown here: the spinner is hidden and the pager shown at once.
        showContent(true)
    }

    private fun setupViewModel() {
        // The result is not kept. Creating the model with the repository-backed factory, scoped to
        // this fragment, lets ChannelsOverviewFragment get this same instance from
        // ViewModelProviders.of(parentFragment) without a factory.
        PelvirenApplication.getInstance().channelRepository.also {
            ViewModelProviders.of(this, TvChannelViewModelFactory(it)).get(TvChannelViewModel::class.java)
        }
    }

    private fun setupViewPager() {
        // Page order sets tab order: the EPG page is tab 0 and the overview is tab 1. The child
        // fragment manager owns both pages.
        TabPagerAdapter(childFragmentManager).apply {
            addTab(ChannelEpgFragment.newInstance(), resources.getString(R.string.channels_epg_tab))
            addTab(ChannelsOverviewFragment.newInstance(), resources.getString(R.string.channels_overview_tab))
        }.also {
            view!!.findViewById<ViewPager>(Id.viewpager).apply {
                adapter = it
            }
        }
    }

    private fun setUpTabLayout() {
        activity?.let {
            tabLayout = uiNavigationListener?.getTabLayout()
            // The first tab text colour is for unselected tabs and the second is for the selected
            // tab, so the selected tab and the indicator share the mora colour.
            tabLayout?.apply {
                setTabTextColors(ContextCompat.getColor(it, R.color.white), ContextCompat.getColor(it, R.color.mora))
                setBackgroundColor(ContextCompat.getColor(it, R.color.black))
                setSelectedTabIndicatorColor(ContextCompat.getColor(it, R.color.mora))
                setupWithViewPager(view!!.findViewById(Id.viewpager))
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        uiNavigationListener = null
    }

    private fun showContent(show: Boolean) {
        view!!.findViewById<ProgressBar>(Id.progress_bar).setVisible(!show)
        view!!.findViewById<ViewPager>(Id.viewpager).setVisible(show)
    }

    private fun setupTabs() {
        // Fixed mode spreads this screen's two tabs across the strip; resetTabs restores
        // scrollable mode when the fragment stops.
        tabLayout?.tabMode = TabLayout.MODE_FIXED
        setTabVisibility(true)
    }

    private fun resetTabs() {
        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
        setTabVisibility(false)
    }

    fun setTabVisibility(visible: Boolean) {
        tabLayout?.setVisible(visible)
    }

    override fun getStyleResId(): Int {
        return R.style.DarkActivityTheme
    }

    override fun getTitleResId() = 0
}
