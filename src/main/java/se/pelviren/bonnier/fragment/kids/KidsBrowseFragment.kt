/*
 * Shows the kids browse page as a vertical list of carousels, fetched through KidsPresenter and
 * rendered by CarouselAdapter. onCreateView builds the list, spinner and retry panel, and reads
 * the app configuration that fetchData needs. Every onResume starts a fresh request and shows the
 * spinner, and onPause cancels it. The presenter reports back through onDataSuccess or
 * onDataFailure, which swap the spinner for the list or for the retry panel. The retry button
 * repeats the same fetch-and-spinner sequence as onResume.
 */
package se.pelviren.bonnier.fragment.kids

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout

import se.pelviren.bonnier.R
import se.pelviren.bonnier.adapter.CarouselAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.base.TitleStyleProvider
import se.pelviren.bonnier.browse.CarouselDataCallback
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.presenter.KidsPresenter
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.ViewIds.Id

class KidsBrowseFragment : BaseFragment(), TitleStyleProvider, CarouselDataCallback.CarouselLoadListener {

    /**
     * Runs the page request and answers through this fragment's CarouselLoadListener callbacks,
     * since fetchData passes `this` as the listener.
     */
    private var mPresenter = KidsPresenter()
    private var mDataAdapter = CarouselAdapter()
    /**
     * Assigned in onCreateView and read by fetchData, so fetchData must not run before the view is
     * created.
     */
    private lateinit var appConfiguration: AppConfig

    private lateinit var mRootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        appConfiguration = PelvirenApplication.getInstance().appConfiguration

        // Keeps this fragment instance, with its presenter and adapter, when the activity is
        // recreated on a configuration change.
        retainInstance = true
        mRootView = inflater!!.inflate(R.layout.fragment_recyclerview_white, container, false)

        // The colour lookup needs a Context, so the spinner is tinted only while the fragment is
        // attached to an activity.
        activity?.let {
            val progressBar : ProgressBar = mRootView.findViewById(Id.progress_bar)
            progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(it, R.color.mora),
                    PorterDuff.Mode.SRC_ATOP)
        }

        val rvView: RecyclerView = mRootView.findViewById(Id.recycler_view)
        rvView.itemAnimator = DefaultItemAnimator()
        rvView.layoutManager = LinearLayoutManager(activity)
        rvView.adapter = mDataAdapter
        activity?.let {
            rvView.setBackgroundColor(ContextCompat.getColor(it, R.color.ystad))
        }

        val retryButton : Button = mRootView.findViewById(Id.retry_button)
        // Hides the retry panel, restarts the request, then shows the spinner in place of the list
        // until a callback arrives.
        retryButton.setOnClickListener {
            val retryView : RelativeLayout = mRootView.findViewById(Id.retry_view)
            retryView.visibility = View.GONE
            fetchData()
            showUI(false)
        }

        return mRootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Let the adapter store the state of the currently visible view holders
        val rvView: RecyclerView = mRootView.findViewById(Id.recycler_view)
        val layoutManager: LinearLayoutManager = rvView.layoutManager as LinearLayoutManager
        // The scan runs from the first visible position to that position plus the child count,
        // inclusive. For example, first = 3 with 4 children checks positions 3 through 7.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = firstVisiblePosition + mRootView.findViewById<RecyclerView>(Id.recycler_view).childCount
        val recyclerViewHolders = ArrayList<RecyclerView.ViewHolder>()
        for (i in firstVisiblePosition..lastVisiblePosition) {
            val holder = mRootView.findViewById<RecyclerView>(Id.recycler_view).findViewHolderForAdapterPosition(i)
            // A position without a bound holder, such as one that is off screen, returns null and
            // is skipped.
            if (holder != null) {
                recyclerViewHolders.add(holder)
            }
        }
        recyclerViewHolders.forEach { mDataAdapter.storeViewHolderState(it) }
    }

    override fun onResume() {
        super.onResume()
        val retryView : RelativeLayout = mRootView.findViewById(Id.retry_view)
        retryView.visibility = View.GONE
        // The page is fetched again each time the fragment returns to the foreground, not only on
        // first display.
        fetchData()
        showUI(false)
    }

    private fun fetchData() {
        val containerSize = appConfiguration.maxAssetContainerSize
        mPresenter.getKidsBrowsePage(
            PelvirenApplication.getInstance().pelvirenGraphClient,
            getString(R.string.start_show_all),
            containerSize,
            this
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops the request started by fetchData, so a new one begins on the next onResume.
        mPresenter.cancelGettingKidsPage()
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports a browse-category page view, labelled with the same family menu title that
        // getTitleResId returns.
        GtmAnalytics.sendBrowseCategoryPageViewEvent(
                PelvirenApplication.getDataLayer(),
                activity,
                getString(R.string.menu_title_family)
        )
    }

    override fun getStyleResId(): Int {
        return R.style.AppTheme
    }

    override fun getTitleResId(): Int {
        return R.string.menu_title_family
    }

    /**
     * With true, the spinner is hidden and the list is shown. With false, the spinner is shown and
     * the list is hidden.
     */
    private fun showUI(show: Boolean) {
        val progressBar : ProgressBar = mRootView.findViewById(Id.progress_bar)
        progressBar.visibility = if (show) View.GONE else View.VISIBLE
        val recycleView : RecyclerView = mRootView.findViewById(Id.recycler_view)
        recycleView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * After showUI(true), showRetryView hides the list again, so the net result is that only the
     * retry panel is visible.
     */
    override fun onDataFailure() {
        activity?.let {
            showUI(true)
            showRetryView()
        }
    }

    private fun showRetryView() {
        val progressBar : ProgressBar = mRootView.findViewById(Id.progress_bar)
        progressBar.visibility = View.GONE

        val recycleView : RecyclerView = mRootView.findViewById(Id.recycler_view)
        recycleView.visibility = View.GONE

        val retryView : RelativeLayout = mRootView.findViewById(Id.retry_view)
        retryView.visibility = View.VISIBLE
    }

    override fun onDataSuccess(carouselListItems: List<LayoutViewModel>) {
        // If the callback arrives after the fragment has detached from its activity, nothing
        // happens.
        activity?.let {
            // Gives the adapter its own ArrayList copy, so later changes to the presenter's list
            // do not reach it.
            mDataAdapter.setDataAndNotify(ArrayList(carouselListItems))
            showUI(true)
        }
    }

    companion object {
        val TAG : String = KidsBrowseFragment::class.java.simpleName

        fun newInstance() : KidsBrowseFragment {
            return KidsBrowseFragment()
        }
    }

}
