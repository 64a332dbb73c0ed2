/*
 * Shows the kids start page as a list of carousels rendered by CarouselAdapter2, loaded through
 * KidsPresenter.getKidsStartPage. The lifecycle methods share one root view: onCreateView sets up
 * the list, spinner and retry button. onResume fetches and shows the spinner, and onPause cancels
 * the pending request. onDataSuccess fills the adapter and reveals the list, while onDataFailure
 * leaves only the retry panel visible. Unlike the browse page, the maximum container size is read
 * from the application on every fetch, and instance retention is switched on in onViewCreated.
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
import se.pelviren.bonnier.adapter.CarouselAdapter2
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.base.TitleStyleProvider
import se.pelviren.bonnier.browse.CarouselDataCallback
import se.pelviren.bonnier.presenter.KidsPresenter
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.ViewIds.Id

class KidsStartFragment : BaseFragment(), TitleStyleProvider, CarouselDataCallback.CarouselLoadListener {

    /**
     * Receives this fragment as its load listener in fetchData and is told to stop in onPause.
     */
    private var mPresenter = KidsPresenter()
    private val mDataAdapter = CarouselAdapter2()

    private lateinit var mRootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = inflater!!.inflate(R.layout.fragment_recyclerview_white, container, false)

        // The spinner tint needs a Context for the colour lookup, so it is applied only when an
        // activity is present.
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
        // Retry uses the same order as onResume: hide the retry panel, fetch, then show the
        // spinner while the list is hidden.
        retryButton.setOnClickListener {
            val retryView : RelativeLayout = mRootView.findViewById(Id.retry_view)
            retryView.visibility = View.GONE
            fetchData()
            showUI(false)
        }

        return mRootView
    }

    override fun onResume() {
        super.onResume()
        val retryView : RelativeLayout = mRootView.findViewById(Id.retry_view)
        retryView.visibility = View.GONE
        // A new request is made on every resume, so returning to this screen always reloads its
        // carousels.
        fetchData()
        showUI(false)
    }

    private fun fetchData() {
        // The configuration is looked up on each call, so a changed maximum container size is used
        // by the next fetch.
        val containerSize = PelvirenApplication.getInstance().appConfiguration.maxAssetContainerSize
        mPresenter.getKidsStartPage(
            PelvirenApplication.getInstance().pelvirenGraphClient,
            containerSize,
            this
        )
    }

    override fun onPause() {
        super.onPause()
        // Cancels the start-page request begun in fetchData; the next onResume issues a new one.
        mPresenter.cancelGettingKidsPage()
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreateView. It keeps the presenter and adapter alive across
        // activity recreation.
        retainInstance = true
        // Sends the start-screen view event, without a category label.
        GtmAnalytics.sendStartViewEvent(PelvirenApplication.getDataLayer())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Let the adapter store the state of the currently visible view holders
        val rvView: RecyclerView = mRootView.findViewById(Id.recycler_view)
        val layoutManager: LinearLayoutManager = rvView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Positions from the first visible one to that position plus the child count are checked,
        // both ends included. For example, first = 0 with 5 children gives 0 through 5.
        val lastVisiblePosition = firstVisiblePosition + mRootView.findViewById<RecyclerView>(Id.recycler_view).childCount
        val recyclerViewHolders = ArrayList<RecyclerView.ViewHolder?>()
        for (i in firstVisiblePosition..lastVisiblePosition) {
            // Every lookup result is kept and passed to storeViewHolderState, including null for
            // positions that have no bound holder.
            recyclerViewHolders.add(mRootView.findViewById<RecyclerView>(Id.recycler_view).findViewHolderForAdapterPosition(i))
        }
        recyclerViewHolders.forEach { mDataAdapter.storeViewHolderState(it) }
    }

    override fun getStyleResId(): Int {
        return R.style.AppTheme
    }

    override fun getTitleResId(): Int {
        return 0
    }

    /**
     * true means the content is ready: the spinner is hidden and the list is visible. false
     * reverses both.
     */
    private fun showUI(show: Boolean) {
        val progressBar : ProgressBar = mRootView.findViewById(Id.progress_bar)
        progressBar.visibility = if (show) View.GONE else View.VISIBLE
        val recycleView : RecyclerView = mRootView.findViewById(Id.recycler_view)
        recycleView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * showRetryView runs last and hides the list that showUI(true) had just revealed, leaving the
     * retry panel as the only visible view.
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
        // Results that arrive while the fragment has no activity are dropped without touching the
        // views.
        activity?.let {
            // The adapter receives a new ArrayList built from the callback's list, then refreshes
            // itself.
            mDataAdapter.setDataAndNotify(ArrayList(carouselListItems))
            showUI(true)
        }
    }

    companion object {
        /**
         * The class's simple name, available to callers as an identifying tag for this fragment.
         */
        val TAG : String = KidsStartFragment::class.java.simpleName

        fun newInstance() : KidsStartFragment {
            return KidsStartFragment()
        }
    }

}
