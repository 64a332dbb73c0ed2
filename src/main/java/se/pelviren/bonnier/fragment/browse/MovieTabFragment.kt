/*
 * Shows movie genres as pager tabs: an "all" tab first, then one tab per genre loaded by
 * MovieGenresPresenter, which reports back through onDataSuccess or onDataFailure. A fresh
 * onCreateView fetches the genres. A recreated one rebuilds the pager from the genres and tab
 * index saved in onSaveInstanceState. The TabLayout belongs to the host activity, so this fragment
 * shows or hides it itself, including on local broadcasts received between onResume and onStop.
 * Selecting a page sends a genre analytics event.
 */
package se.pelviren.bonnier.fragment.browse

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import se.pelviren.bonnier.R
import se.pelviren.bonnier.adapter.TabPagerAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.base.ThemedTitleStyleProvider
import se.pelviren.bonnier.browse.GenreDataCallback
import se.pelviren.bonnier.model.page.MovieGenre
import se.pelviren.bonnier.presenter.MovieGenresPresenter
import se.pelviren.bonnier.util.GtmAnalytics

class MovieTabFragment : BaseFragment(), ThemedTitleStyleProvider, GenreDataCallback.GenreLoadListener {

    private var mActivity: Activity? = null
    private var mRootView: View? = null
    private var mViewPager: ViewPager? = null
    private var mAdapter: TabPagerAdapter? = null
    private var mProgressBar: ProgressBar? = null
    private var mCurrentTab: Int = 0
    private var mTabLayout: TabLayout? = null
    private var mEmptyView: View? = null
    private var mHasOnlyOneTab: Boolean = false
    private var mPageAlias: Int = 0
    /**
     * Stays -1 until getTitleResId runs; while it is -1 the page-view events send an empty screen
     * name or are skipped.
     */
    private var mTitleResId = -1

    private var mPresenter = MovieGenresPresenter()
    private var mMovieGenres: List<MovieGenre> = ArrayList()

    /**
     * Clicking retry shows the progress bar, hides the pager and the retry frame, then requests
     * the genres again.
     */
    private class RetryClickListener(private val fragmentActivity: FragmentActivity, private val fragment: MovieTabFragment, private val inflater: LayoutInflater, private val container: ViewGroup?) : View.OnClickListener {

        override fun onClick(view: View?) {
            fragment.showUI(false)
            fragment.fetchData()
        }
    }

    /**
     * An intent without the "tab_visibility" extra reads as false and hides the tabs.
     */
    private val tabVisibilityMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val tabVisibility = intent.getBooleanExtra("tab_visibility", false)
            setTabVisibility(tabVisibility)
        }
    }

    /**
     * Checks the fragment registered under the movies menu title tag, which need not be this
     * instance.
     */
    private val isBrowseFragmentShown: Boolean
        get() {
            val fragment = fragmentManager?.findFragmentByTag(getString(R.string.menu_title_movies)) as MovieTabFragment
            return fragment.isVisible
        }

    /**
     * A null adapter counts as not empty, so tab navigation can be shown before any pager is
     * built.
     */
    private val isPagerAdapterEmpty: Boolean
        get() = mAdapter != null && mAdapter!!.count == 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.let { activity ->
            arguments?.also { it.getInt(KEY_PAGE_ALIAS_NAME)?.also { mPageAlias = it } }
            activity.setTitle(titleResId)
            mRootView = inflater.inflate(R.layout.fragment_viewpager, container, false)
            mRootView?.let {
                mViewPager = it.findViewById(R.id.viewpager) as ViewPager
                // Progress Bar
                mProgressBar = it.findViewById(R.id.progress_bar) as ProgressBar
                // Set the progress bar color
                mProgressBar?.also { it.indeterminateDrawable?.setColorFilter(ContextCompat.getColor(activity, R.color.mora), PorterDuff.Mode.SRC_ATOP) }
                // The tab strip is looked up in the activity, not in this fragment's root view.
                mTabLayout = activity.findViewById(R.id.tab_layout) as TabLayout
                mEmptyView = it.findViewById(R.id.retry_frame)
                it.findViewById<Button>(R.id.retry_button).setOnClickListener(RetryClickListener(activity, this, inflater, container))
            }
        }
        // On recreation the pager is rebuilt from saved genres without a new network request.
        if (savedInstanceState == null) {
            fetchData()
        } else {
            mCurrentTab = savedInstanceState.getInt(BUNDLE_DATA_CURRENT_SELECTED_TAB)
            mMovieGenres = savedInstanceState.getParcelableArrayList<MovieGenre>(BUNDLE_DATA_PAGE_LINKS) ?: emptyList()
            populateViewsWithData()
            setTabVisibility(true)
        }
        return mRootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BUNDLE_DATA_CURRENT_SELECTED_TAB, mViewPager?.currentItem ?: 0)
        // putParcelableArrayList needs an ArrayList, so the genre list is copied into one.
        outState.putParcelableArrayList(BUNDLE_DATA_PAGE_LINKS, ArrayList(mMovieGenres))
    }

    internal fun fetchData() {
        // The result arrives later through onDataSuccess or onDataFailure on this fragment.
        mPresenter.getMovieGenres(PelvirenApplication.getInstance().pelvirenGraphClient, this)
    }

    private fun setUpTabLayout(viewPager: ViewPager?) {
        showTabNavigation()
        mTabLayout?.also {
            activity?.also { activity ->
                it.setTabTextColors(ContextCompat.getColor(activity, R.color.alpha_50_white), ContextCompat.getColor(activity, R.color.white))
                it.setBackgroundColor(ContextCompat.getColor(activity, R.color.mora))
            }
            // The tabs are created from the adapter's page titles.
            it.setupWithViewPager(viewPager)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            mActivity = it
            // Registered here and unregistered in onStop. mActivity keeps the context, so the same
            // manager instance is used for unregistering.
            LocalBroadcastManager.getInstance(it).registerReceiver(tabVisibilityMessageReceiver, IntentFilter("hide_tabs"))
        }
        setUpTabLayout(mViewPager)
        showTabNavigation()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the request keeps genre callbacks from arriving after the fragment has
        // stopped.
        mPresenter.cancelGettingMovieGenres()
        mActivity?.also { LocalBroadcastManager.getInstance(it).unregisterReceiver(tabVisibilityMessageReceiver) }
        setTabVisibility(false)
    }

    fun setTabVisibility(visible: Boolean) {
        // The single-tab flag wins: once it is set, a request to show the tabs still hides them.
        mTabLayout?.apply { visibility = if (visible && !mHasOnlyOneTab) View.VISIBLE else View.GONE }
    }

    private fun showTabNavigation() {
        // Tabs are shown only with a non-empty or not-yet-built adapter, the movies alias, and the
        // movies browse fragment visible.
        if (!isPagerAdapterEmpty && mPageAlias == R.string.movies_page_alias && isBrowseFragmentShown) {
            setTabVisibility(true)
        }
    }

    /**
     * true shows the pager and hides the progress bar; false does the reverse. The retry frame is
     * hidden in both cases.
     */
    internal fun showUI(showList: Boolean) {
        mRootView?.also {
            mProgressBar?.apply { visibility = if (showList) View.GONE else View.VISIBLE }
            mViewPager?.apply { visibility = if (showList) View.VISIBLE else View.GONE }
            mEmptyView?.apply { visibility = View.GONE }
        }
    }

    private fun setupViewPager(movieGenres: List<MovieGenre>) {
        mAdapter = TabPagerAdapter(childFragmentManager)
        // The "all" tab takes position 0, so the genre at list index i sits at pager position i +
        // 1.
        mAdapter?.addTab(BrowseFragment.newInstance(R.string.movies_page_alias), getString(R.string.browse_tab_text_all))
        if (movieGenres.isNotEmpty()) {
            for ((genreAlias, genreTitle) in movieGenres) {
                // A genre with no alias is given an empty string alias.
                mAdapter?.addTab(BrowseFragment.newInstance(genreAlias ?: ""), genreTitle)
            }
        }
        mViewPager?.apply {
            adapter = mAdapter
        }
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (activity != null) {
                    val screen = if (mTitleResId == -1) "" else getString(mTitleResId)
                    // Position 0 reports "Allt". Position 3, for example, reports the name of
                    // movieGenres[2].
                    val subScreen = if (position == 0) "Allt" else movieGenres[position - 1].name
                    GtmAnalytics.sendBrowseGenrePageViewEvent(PelvirenApplication.getDataLayer(), activity, screen, subScreen)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // A requested genre takes precedence over the restored tab index.
        val genreTarget = arguments?.getString(KEY_GENRE_TARGET_NAME)
        if (genreTarget != null) {
            selectGenre(genreTarget, movieGenres)
        } else {
            mViewPager?.setCurrentItem(mCurrentTab, true)
        }
    }

    /**
     * Matches names ignoring case and keeps looping, so when several genres match, the last one is
     * selected. If nothing matches, the pager stays on its current item.
     */
    private fun selectGenre(genreTarget: String, pageLinks: List<MovieGenre>) {
        for (i in pageLinks.indices) {
            val genre = pageLinks[i].name
            if (genre.equals(genreTarget, ignoreCase = true)) {
                mViewPager?.also {
                    it.setCurrentItem(i + 1, true)
                }
            }
        }
    }

    private fun populateViewsWithData() {
        setupViewPager(mMovieGenres)
        setUpTabLayout(mViewPager)
        // With zero or one genre the flag is set. One genre still gives two pager pages, but the
        // tab strip stays hidden.
        if (mMovieGenres.size <= 1) {
            mHasOnlyOneTab = true
            setTabVisibility(false)
        }
        showUI(true)
    }

    /**
     * showUI(true) first, then showEmptyView hides the pager again and leaves only the retry frame
     * visible.
     */
    override fun onDataFailure() {
        if (activity != null) {
            showUI(true)
            showEmptyView()
        }

    }

    override fun getStyleResId() = R.style.AppTheme

    override fun getTitleResId(): Int {
        // Calling this has a side effect: onCreateView reads titleResId, which sets mTitleResId
        // for the analytics calls.
        mTitleResId = R.string.menu_title_movies
        return mTitleResId
    }

    private fun showEmptyView() {
        mRootView?.also {
            mViewPager?.apply { visibility = View.GONE }
            mProgressBar?.apply { visibility = View.GONE }
            mEmptyView?.apply { visibility = View.VISIBLE }
        }
    }

    override fun onDataSuccess(movieGenreList: List<MovieGenre>) {
        activity?.also {
            showUI(true)
            // Copied into an ArrayList so onSaveInstanceState can store it.
            mMovieGenres = ArrayList(movieGenreList)
            populateViewsWithData()
            if (mTitleResId != -1) {
                GtmAnalytics.sendBrowseCategoryPageViewEvent(PelvirenApplication.getDataLayer(), it, getString(mTitleResId))
            }
        }
    }

    companion object {
        val TAG: String = MovieTabFragment::class.java.name
        val KEY_GENRE_TARGET_NAME = "key_genre_target_name"
        val KEY_PAGE_ALIAS_NAME = "key_page_alias_name"
        val BUNDLE_DATA_PAGE_LINKS = "bundle_data_page_links"
        val BUNDLE_DATA_CURRENT_SELECTED_TAB = "bundle_data_current_selected_tab"

        fun newInstance(pageAlias: Int): MovieTabFragment {
            val browseTabFragment = MovieTabFragment()
            val args = Bundle()
            args.putInt(KEY_PAGE_ALIAS_NAME, pageAlias)
            browseTabFragment.arguments = args
            return browseTabFragment
        }

        fun newInstance(pageAlias: Int, genreTarget: String): MovieTabFragment {
            // The 2 is only an initial capacity for the two arguments stored below.
            val args = Bundle(2)
            args.putInt(KEY_PAGE_ALIAS_NAME, pageAlias)
            args.putString(KEY_GENRE_TARGET_NAME, genreTarget)
            val browseTabFragment = MovieTabFragment()
            browseTabFragment.arguments = args
            return browseTabFragment
        }
    }
}
