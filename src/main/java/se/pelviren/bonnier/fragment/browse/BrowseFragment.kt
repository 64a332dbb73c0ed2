/*
 * Shows a browse page as a vertical list of carousels, asking a presenter for the page by a
 * string-resource alias or a raw string id taken from the fragment arguments. Each resume hides
 * the retry view, shows the progress bar and starts a fetch; the presenter answers through
 * onDataSuccess or onDataFailure, which swap progress, list and retry views. On one page alias, a
 * logged-in user also triggers an orders refresh and may get an upsell dialog, which onPause
 * dismisses along with cancelling the pending fetch. Carousel view-holder state is handed to the
 * adapter when instance state is saved.
 */
package se.pelviren.bonnier.fragment.browse

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.base.TitleStyleProvider
import se.pelviren.bonnier.browse.BrowseContract.BrowseCallback
import se.pelviren.bonnier.browse.BrowseContract.BrowseFetcher
import se.pelviren.bonnier.presenter.BrowsePagePresenter
import se.pelviren.bonnier.adapter.CarouselAdapter
import se.pelviren.bonnier.fragment.upsell.Tv4UpsellDialogFragment
import se.pelviren.bonnier.service.UserOrdersUpdater
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.util.ProductGroupChecker
import se.pelviren.bonnier.util.SubscriptionPopUtils
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.account.LoginTokenStore

class BrowseFragment : BaseFragment(), TitleStyleProvider, BrowseCallback {

    private lateinit var mRootView: View
    /**
     * Holds the in-flight browse request; onPause cancels it so callbacks stop while paused.
     */
    private val mPresenter: BrowseFetcher = BrowsePagePresenter()
    private val mDataAdapter = CarouselAdapter()
    /**
     * Kept so a second resume can see whether the dialog is already showing, and so onPause can
     * dismiss it.
     */
    private var mTV4UpsellDialog: Tv4UpsellDialogFragment? = null
    private lateinit var mPelvirenApplication: PelvirenApplication
    private lateinit var appConfiguration: AppConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mPelvirenApplication = PelvirenApplication.getInstance()

        appConfiguration = mPelvirenApplication.appConfiguration

        mRootView = inflater.inflate(R.layout.fragment_recyclerview_white, container, false)

        activity?.let {
            // Tints only the spinner drawable; skipped when the fragment is not attached to an
            // activity.
            mRootView.findViewById<ProgressBar>(ViewIds.Id.progress_bar).indeterminateDrawable.setColorFilter(
                    ContextCompat.getColor(it, R.color.mora), PorterDuff.Mode.SRC_ATOP)
        }

        val recyclerView = mRootView.findViewById<RecyclerView>(ViewIds.Id.recycler_view)

        recyclerView.itemAnimator = DefaultItemAnimator()

        activity?.let {
            recyclerView.setBackgroundColor(ContextCompat.getColor(it, R.color.ystad))
            recyclerView.layoutManager = LinearLayoutManager(it)
        }

        recyclerView.adapter = mDataAdapter

        // Retry repeats the same steps onResume takes: hide the retry view, fetch again, show the
        // spinner.
        mRootView.findViewById<Button>(ViewIds.Id.retry_button).setOnClickListener {
            mRootView.findViewById<RelativeLayout>(ViewIds.Id.retry_view).visibility = View.GONE
            fetchData()
            showUI(false)
        }

        return mRootView
    }

    override fun onResume() {
        super.onResume()
        mRootView.findViewById<RelativeLayout>(ViewIds.Id.retry_view).visibility = View.GONE
        fetchData()
        showUI(false)
        // getInt yields 0 when the key is absent, so pages opened by string id never match this
        // alias.
        if (arguments?.getInt(BROWSE_PAGE_ID) == R.string.tv_program_alias) {
            val loginTokenStore = LoginTokenStore()
            activity?.let {
                if (loginTokenStore.isLoggedIn(it)) {
                    triggerFetchingUserOrders()

                    val userProductGroupIds = mPelvirenApplication.userSettings.listOfProductGroupIds

                    // The user's product group ids decide whether the popover applies; they are
                    // read right after starting the orders refresh, which runs separately.
                    if (SubscriptionPopUtils.shouldTV4PopOverBeShown(userProductGroupIds)) {
                        showTV4UpsellDialog(userProductGroupIds)
                    }
                }
            }
        }

    }

    /**
     * Builds the purchase link for the user's site, passes it and the current subscription name as
     * dialog arguments, and shows the dialog on this fragment's manager.
     */
    private fun showTV4UpsellDialog(userProductGroups: List<String>) {
        // Show dialog only if it's not already active.
        mTV4UpsellDialog?.let { tv4UpsellDialog ->
            tv4UpsellDialog.dialog?.let { dialog ->
                if (dialog.isShowing) {
                    return
                }
            }
        }

        // Nothing is shown when detached or when app configuration turns the popover off.
        activity?.let { safeActivity ->
            if(appConfiguration.showTV4PopOver()) {
                mTV4UpsellDialog = Tv4UpsellDialogFragment()
                try {
                    val deviceConfiguration = mPelvirenApplication.deviceInfo
                    val url = "https://www.tvportal-se.example/api/state/login_and_redirect?target=https://www.tvportal-se.example/settings"
                    // For the three known sites the fixed target URL is URL-encoded and placed as
                    // the redirect parameter of that site's login page; any other site gets the
                    // target URL unchanged.
                    val redirectUrl = when(deviceConfiguration.getSite()) {
                        "pelviren.dk" -> "https://www.tvportal-dk.example/login?redirect=${URLEncoder.encode(url, "UTF-8")}"
                        "pelviren.no" -> "https://www.tvportal-no.example/login?redirect=${URLEncoder.encode(url, "UTF-8")}"
                        "pelviren.se" -> "https://www.tvportal-se.example/login?redirect=${URLEncoder.encode(url, "UTF-8")}"
                        else -> url
                    }

                    val bundle = Bundle()
                    bundle.putString(
                            "tv4_upsell_purchase_url",
                            redirectUrl)
                    bundle.putString(
                            "tv4_upsell_current_subscription_name",
                            ProductGroupChecker.getCurrentSubscriptionName(userProductGroups))

                    val fragmentManager = fragmentManager
                    // With no fragment manager the dialog object is still created and stored but
                    // never shown.
                    fragmentManager?.let {
                        mTV4UpsellDialog?.let { tv4UpsellDialog ->
                            tv4UpsellDialog.setTargetFragment(this, 0)
                            tv4UpsellDialog.arguments = bundle
                            tv4UpsellDialog.show(it, "FRAGMENT_TV4_UPSELL_TAG")
                        }
                    }
                } catch (e: UnsupportedEncodingException) {
                    // Encoding failure shows a generic error toast and logs; no dialog is shown.
                    Toast.makeText(safeActivity,
                            activity!!.getString(R.string.general_error),
                            Toast.LENGTH_SHORT).show()
                    Log.e(TAG, "Can't encode the purchase url")
                }
            }
        }
    }

    private fun triggerFetchingUserOrders() {
        activity?.let { safeActivity ->
            val ordersUpdater = UserOrdersUpdater()
            ordersUpdater.update(safeActivity)
        }
    }

    /**
     * Both argument checks run in turn; a factory sets only one key, so one request is normally
     * sent. The int id is resolved to its string alias before the call.
     */
    private fun fetchData() {
        val imageSize = appConfiguration.maxAssetContainerSize
        val client = mPelvirenApplication.pelvirenGraphClient

        arguments?.let { args ->
            val resourceId = args.getInt(BROWSE_PAGE_ID)
            // Zero means no page id in the arguments, since getInt defaults to 0.
            if (resourceId != 0) {
                mPresenter.getBrowsePage(client, getString(resourceId),
                        getString(R.string.start_show_all), imageSize, this@BrowseFragment)
            }
        }
        arguments?.let { args ->
            val resourceStringId = args.getString(BROWSE_PAGE_STRING_ID)
            if (resourceStringId != null) {
                mPresenter.getBrowsePage(client, resourceStringId,
                        getString(R.string.start_show_all), imageSize, this@BrowseFragment)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelled before any dialog work, so a reply arriving after pause is not applied.
        mPresenter.cancelGettingBrowsePage()
        mTV4UpsellDialog?.let { tv4UpsellDialog ->
            tv4UpsellDialog.dialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this instance across configuration changes, so presenter, adapter and dialog
        // references survive.
        retainInstance = true

        arguments?.let { args ->
            val resourceId = args.getInt(BROWSE_PAGE_ID)
            if (resourceId != 0) {
                // Analytics only fire for pages opened by resource id, using the resolved alias
                // string.
                GtmAnalytics.sendBrowseCategoryPageViewEvent(PelvirenApplication.getDataLayer(), activity, getString(resourceId))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves state for every on-screen holder: e.g. first visible position 3 and 4 attached
        // children covers adapter positions 3 to 6.
        val recyclerView = mRootView.findViewById<RecyclerView>(ViewIds.Id.recycler_view)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        for (i in position until position + recyclerView.childCount) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            // Positions in the range without a bound holder return null and are skipped.
            if (viewHolder != null) {
                mDataAdapter.storeViewHolderState(viewHolder)
            }
        }
    }

    /**
     * true shows the list and hides the spinner; false does the reverse.
     */
    private fun showUI(state: Boolean) {
        mRootView.findViewById<ProgressBar>(ViewIds.Id.progress_bar).visibility = if (state) View.GONE else View.VISIBLE
        mRootView.findViewById<RecyclerView>(ViewIds.Id.recycler_view).visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * The activity check ignores replies that arrive after detaching.
     */
    override fun onDataFailure() {
        activity?.let {
            // Hides the spinner first, then showRetryView hides the list too, leaving only the
            // retry view.
            showUI(true)
            showRetryView()
        }
    }

    private fun showRetryView() {
        mRootView.findViewById<ProgressBar>(ViewIds.Id.progress_bar).visibility = View.GONE
        mRootView.findViewById<RecyclerView>(ViewIds.Id.recycler_view).visibility = View.GONE
        val retryView = mRootView.findViewById<RelativeLayout>(ViewIds.Id.retry_view)
        retryView.visibility = View.VISIBLE
    }

    override fun getTitleResId(): Int {
        // Without arguments the index is -1; with arguments but no int id it is 0.
        val index = (arguments?.getInt(BROWSE_PAGE_ID) ?: -1)
        // Three page aliases map to their menu titles; any other id is returned as the title
        // resource itself.
        return when(index) {
            R.string.kids_page_alias -> R.string.menu_title_family
            R.string.series_page_alias -> R.string.menu_title_series
            R.string.tv_program_alias -> R.string.menu_title_tv_program
            else -> index
        }
    }

    override fun onDataSuccess(carousels: List<LayoutViewModel>) {
        activity?.let {
            // A fresh ArrayList copy is handed over, so later changes to the caller's list do not
            // reach the adapter.
            mDataAdapter.setDataAndNotify(ArrayList(carousels))
            showUI(true)
        }
    }

    override fun getStyleResId(): Int {
        return R.style.AppTheme
    }

    companion object {
        const val BROWSE_PAGE_ID = "BROWSE_PAGE_ID"
        const val BROWSE_PAGE_STRING_ID = "BROWSE_PAGE_STRING_ID"
        const val SESSION_TOKEN_PARAMETER = "?sessionToken="
        val TAG: String = BrowseFragment::class.java.simpleName

        /**
         * Creates a page addressed by a string-resource alias, which fetchData resolves with
         * getString.
         */
        fun newInstance(resourceId: Int): BrowseFragment {
            val f = BrowseFragment()
            val args = Bundle(1)
            args.putInt(BROWSE_PAGE_ID, resourceId)
            f.arguments = args
            return f
        }

        /**
         * Creates a page addressed by a raw string id, sent to the presenter as is; no analytics
         * or title mapping apply.
         */
        fun newInstance(resourceStringId: String): BrowseFragment {
            val f = BrowseFragment()
            val args = Bundle(1)
            args.putString(BROWSE_PAGE_STRING_ID, resourceStringId)
            f.arguments = args
            return f
        }
    }
}
