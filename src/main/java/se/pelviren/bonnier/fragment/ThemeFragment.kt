/*
 * Shows a theme panel as a grid list, loading it through ThemePagePresenter with the panel id
 * passed to newInstance. Results come back through onDataSuccess or onDataFailure, which switch
 * between the progress bar, the list and the retry frame. The loaded list is kept in mAssetList so
 * a recreated view reuses it instead of fetching again. A connectivity receiver lives from
 * onCreate to onDestroy and shows or hides a sticky no-connection banner on the main thread.
 */
package se.pelviren.bonnier.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import se.pelviren.bonnier.R
import se.pelviren.bonnier.activity.ThemeActivity
import se.pelviren.bonnier.adapter.ThemeAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.browse.ThemeContract
import se.pelviren.bonnier.presenter.ThemePagePresenter
import se.pelviren.bonnier.ui.decoration.InsetDecoration
import se.pelviren.bonnier.viewmodel.f.ThemeListItem

class ThemeFragment : BaseFragment(), ThemeContract.ThemeCallback {
  private var mStickyView: View? = null
  private var mRecyclerView: RecyclerView? = null
  private var mProgressBar: ProgressBar? = null
  private var mRetryView: View? = null
  private var mRootView: View? = null
  private var mAssetList: List<ThemeListItem>? = null

  /**
   * Only the "action_network_available" value hides the banner; any other value, including a
   * missing extra, shows it.
   */
  private val connectivityChangedReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val networkStateValue = intent.getStringExtra("network_connectivity_status")
      if ("action_network_available" == networkStateValue) {
        hideStickyMessage()
      } else {
        postNoConnectivityMessage()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The receiver is registered for the fragment's whole lifetime, not just the view's, so
    // broadcasts can arrive while mRootView is null or stale; the posted view lookups tolerate a
    // null root.
    registerToConnectivityChanges(activity, connectivityChangedReceiver)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
  Bundle?): View? {
    mRootView = inflater.inflate(R.layout.fragment_theme, container, false)

    val toolbar = mRootView?.findViewById(R.id.toolbar_widget) as Toolbar?

    if (toolbar != null) {
      (activity as ThemeActivity).initToolbar(toolbar)
    }

    // hide logo icon in toolbar
    mRootView?.findViewById<View>(R.id.toolbar_logo)?.visibility = View.GONE
    activity?.title = ""

    mProgressBar = mRootView?.findViewById(R.id.progress_bar) as ProgressBar?

    activity?.let {
      mProgressBar?.indeterminateDrawable?.setColorFilter(ContextCompat.getColor(it,
          R.color.mora), PorterDuff.Mode.SRC_ATOP)
    }
    mRecyclerView = mRootView?.findViewById(R.id.recycler_view) as RecyclerView?
    mRetryView = mRootView?.findViewById(R.id.retry_frame)
    (mRootView?.findViewById(R.id.retry_button) as Button?)?.setOnClickListener {
      showUI(false)
      mRetryView?.visibility = View.GONE
      fetchPage()
    }

    // The broadcast reports only changes, so the state at view creation is checked once here to
    // show the banner straight away when offline.
    if (!PelvirenApplication.getInstance().connectivityHelper.isNetworkConnected) {
      postNoConnectivityMessage()
    }
    return mRootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // mAssetList outlives the view, for example when the fragment returns from the back stack, so
    // a rebuilt view shows the cached items without a new request.
    if (mAssetList == null) {
      showUI(false)
      fetchPage()
    } else {
      setupRecyclerView(mAssetList as List<ThemeListItem>)
    }
  }

  /**
   * With no arguments or no panel id, no request is made and the progress bar stays visible.
   */
  private fun fetchPage() {
    if (arguments != null) {
      val panelId = arguments?.getString(KEY_PANEL_ID)
      val presenter = ThemePagePresenter()
      if (panelId != null) {
        presenter.getThemePage(panelId, PelvirenApplication.getInstance().pelvirenGraphClient, this)
      }
    }
  }

  /**
   * true shows the list and hides the progress bar; false does the opposite. The retry frame is
   * managed separately by its callers.
   */
  private fun showUI(show: Boolean) {
    mProgressBar?.visibility = if (show) View.GONE else View.VISIBLE
    mRecyclerView?.visibility = if (show) View.VISIBLE else View.GONE
  }

  private fun setupRecyclerView(items: List<ThemeListItem>) {

    val gridLayoutManager = GridLayoutManager(activity, resources.getInteger(R.integer.grid_column_span), GridLayoutManager.VERTICAL, false)
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // Title rows take grid_column_span and all others take grid_column. For example, with a
        // span count of 2 and grid_column of 1, a title fills its row and other items sit two per
        // row. Positions past the list end get the ordinary size.
        if ( items.size > position && ThemeListItem.ThemeItemViewType.TITLE == items.get(position).themeItemViewType) {
          return resources.getInteger(R.integer.grid_column_span)
        }
        return resources.getInteger(R.integer.grid_column)

      }
    }

    mRecyclerView?.layoutManager = gridLayoutManager
    mRecyclerView?.itemAnimator = DefaultItemAnimator()
    mRecyclerView?.addItemDecoration(InsetDecoration())
    mRecyclerView?.adapter = ThemeAdapter(items)
  }

  //CALLBACKS
  override fun onDataSuccess(themeData: List<ThemeListItem>) {
    // The presenter can answer after the fragment has left its activity, so results are dropped
    // then, avoiding work on detached views and resources.
    if (activity != null) {
      showUI(true)
      mAssetList = themeData
      setupRecyclerView(themeData)
    }
  }

  override fun onDataFailure() {
    if (activity != null) {
      showUI(false)
      showRetryView()
    }
  }

  private fun showRetryView() {
    showUI(false)
    mRetryView?.visibility = View.VISIBLE
  }

  override fun onDestroy() {
    super.onDestroy()
    unRegisterToConnectivityChanges(activity, connectivityChangedReceiver)
  }

  private fun postNoConnectivityMessage() {
    // Posting to the main looper moves the view work onto the UI thread whatever thread calls
    // this. The banner view is looked up here and stored so hideStickyMessage can reach it.
    Handler(Looper.getMainLooper()).post {
      mStickyView = mRootView?.findViewById(R.id.top_message_container)
      mStickyView?.visibility = View.VISIBLE
      val tv = mStickyView?.findViewById(R.id.message_txt) as TextView?
      tv?.text = getString(R.string.sticky_no_connection)
    }
  }

  private fun hideStickyMessage() {
    Handler(Looper.getMainLooper()).post {
      // If the banner was never shown, mStickyView is still null and only the flag below changes.
      mStickyView?.visibility = View.GONE
      // Hiding the banner also turns off the application-wide hello bar flag, not just this
      // fragment's view.
      PelvirenApplication.setHelloBarEnabled(false)
    }
  }

  companion object {
    private val KEY_PANEL_ID = "key_panel_id"
    private val KEY_PANEL_TITLE = "key_panel_string"
    val TAG: String = ThemeFragment::class.java.name

    /**
     * Both values are stored in the arguments; fetchPage reads back only the id, and a null id
     * leaves the page unloaded.
     */
    fun newInstance(id: String?, name: String?): ThemeFragment {
      val fragment = ThemeFragment()
      val args = Bundle()
      args.putString(KEY_PANEL_ID, id)
      args.putString(KEY_PANEL_TITLE, name)
      fragment.arguments = args
      return fragment
    }
  }

}
