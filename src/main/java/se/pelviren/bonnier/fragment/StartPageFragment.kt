/*
 * Shows the start page as a vertical list of carousels, fetched by a start-page presenter and
 * drawn by one CarouselAdapter that survives configuration changes because the instance is
 * retained. On each resume it either refetches the whole page or, once a fetch has succeeded and
 * both the continue-watching and favorites carousels are present, refreshes only those two; their
 * callbacks replace the carousel's items in place or drop the carousel when the list comes back
 * empty. Removals from continue watching arrive as local broadcasts. Each removal shows an undo
 * snackbar, and the delete reaches the backend only when that snackbar times out or a newer
 * removal replaces it. Result broadcasts for mark-as-seen and delete make logged-in users'
 * continue-watching carousel refresh, and a successful fetch may show a one-time dialog when the
 * installed version is older than the configured one.
 */
package se.pelviren.bonnier.fragment

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.Arrays

import se.pelviren.bonnier.R
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.adapter.CarouselAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.base.TitleStyleProvider
import se.pelviren.bonnier.browse.StartPageContract
import se.pelviren.bonnier.callbacks.ContinueWatchContract
import se.pelviren.bonnier.callbacks.FavoritesContract
import se.pelviren.bonnier.config.AppConfig
import se.pelviren.bonnier.databinding.FragmentRecyclerviewWhiteBinding
import se.pelviren.bonnier.model.Target
import se.pelviren.bonnier.presenter.ContinueWatchingPresenter
import se.pelviren.bonnier.presenter.FavoritesPresenter2
import se.pelviren.bonnier.presenter.StartPagePresenter
import se.pelviren.bonnier.util.AssetUtils
import se.pelviren.bonnier.util.GtmAnalytics
import se.pelviren.bonnier.util.ToolbarUtils
import se.pelviren.bonnier.ui.dialog.VersionHintDialog
import se.pelviren.bonnier.viewmodel.LayoutViewModel
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites

/**
 * The fragment is the callback for its own presenters, so start-page, continue-watching and
 * favorites results all arrive on the methods below.
 */
class StartPageFragment : BaseFragment(), TitleStyleProvider, ContinueWatchContract.ContinueWatchCallback, ContinueWatchContract.MarkAsSeenCallback, FavoritesContract.FavoritesListCallback, StartPageContract.StartPageCallback {
    override fun getStyleResId(): Int {
        return R.style.AppTheme
    }

    override fun getTitleResId(): Int {
        // Zero is passed as the title resource, and onCreateView also clears the activity title.
        return 0
    }

    /**
     * Registered in onResume and unregistered in onPause, so a result broadcast only refreshes the
     * carousel while the fragment is resumed; either result extra equal to 0 counts as an update.
     */
    private val refreshContinueWatchListMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null) {
                if (mUserInfo.isLoggedIn(activity!!) && (markAsSeenContinueWatchHasUpdated(intent) || deleteContinueWatchHasUpdated(intent))) {
                    refreshContinueWatchingCarousel()
                }
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so removal requests are handled even
     * while the fragment is paused or stopped.
     */
    private val deleteContinueWatchListMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null) {
                val entryIdToDelete = intent.extras?.get("delete_entry_id")

                // A new snackbar replaces mSnackbar and the pending id, so an earlier removal
                // still waiting on its snackbar is committed now or it would never be sent. For
                // example, removing A and then B before A's snackbar times out sends A at once,
                // and B waits for its own timeout.
                if (mSnackbar?.isShownOrQueued == true && mEntryIdToRemoveFromContinueWatchList.isNotEmpty()) {
                    sendDeleteRequestToBackEnd(mEntryIdToRemoveFromContinueWatchList)
                }

                // The extra may be of any type and is stored as its string form; a missing extra
                // leaves nothing pending, but a snackbar is still shown.
                if (entryIdToDelete != null) {
                    mEntryIdToRemoveFromContinueWatchList = entryIdToDelete.toString()
                } else {
                    mEntryIdToRemoveFromContinueWatchList = ""
                }
                showIndividualSnackBar()
            }
        }
    }
    /**
     * The current undo snackbar; it is replaced on every removal, and onPause detaches its
     * callback.
     */
    private var mSnackbar: Snackbar? = null

    /**
     * The version hint dialog; it is dismissed and cleared in onDestroyView.
     */
    private var mHintDialog: AlertDialog? = null
    private var mStartPresenter: StartPageContract.StartPageFetcher? = null
    // for list related
    private lateinit var mFavoritesListPresenter: FavoritesContract.FavoritesListPresenter
    private var mContinueWatchPresenter: ContinueWatchContract.ContinueWatchPresenter? = null

    // Render list related
    private var mDatabinding: FragmentRecyclerviewWhiteBinding? = null
    /**
     * Created once per fragment instance, so with retainInstance the loaded carousels survive view
     * recreation.
     */
    private var mDataAdapter = CarouselAdapter()

    private var mUserInfo = LoginTokenStore()

    /**
     * Undo clears the pending id. The snackbar then dismisses with an action event rather than a
     * timeout, so nothing is sent, and a later removal sees an empty id and skips the early
     * commit.
     */
    private var mSnackBarListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            mEntryIdToRemoveFromContinueWatchList = ""
        }
    }
    /**
     * Only a timeout commits the pending removal. Swipes, the undo action and replacement by a
     * newer snackbar send nothing here, which is why the delete receiver commits the previous id
     * itself.
     */
    private var mSnackBarCallback : Snackbar.Callback =  object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                sendDeleteRequestToBackEnd(mEntryIdToRemoveFromContinueWatchList)
            }
        }

        override fun onShown(snackbar: Snackbar?) {

        }
    }

    /**
     * Set in onCreate; every fetch, refresh and version check reads it afterwards.
     */
    private lateinit var appConfiguration:  AppConfig
    /**
     * The continue-watching entry awaiting its undo timeout; an empty string means nothing is
     * pending.
     */
    private var mEntryIdToRemoveFromContinueWatchList: String = ""
    /**
     * True after onDataSuccess and reset by onDataFailure; onResume uses it to choose between a
     * partial refresh and a full refetch.
     */
    private var mDataFetchedFromBefore = false

    /**
     * Presenters are rebuilt with every view, and the progress bar stays visible until data
     * arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        if (activity != null) {
            activity!!.title = ""
        }

        mStartPresenter = StartPagePresenter()
        mContinueWatchPresenter =
            ContinueWatchingPresenter(PelvirenApplication.getInstance().pelvirenGraphClient)

        mDatabinding = FragmentRecyclerviewWhiteBinding.inflate(inflater, container, false)
        if (mDatabinding != null) {
            mDatabinding?.progressBar?.visibility = View.VISIBLE
            if (activity != null) {
                mDatabinding?.progressBar?.indeterminateDrawable?.setColorFilter(
                    ContextCompat.getColor(activity!!, R.color.mora),
                    PorterDuff.Mode.SRC_ATOP)
            }

            // Retry hides the retry UI first, because showContent only toggles the progress bar
            // and list, and then refetches the page.
            mDatabinding?.retryButton?.setOnClickListener {
                mDatabinding?.retryButton?.visibility = View.GONE
                mDatabinding?.retryView?.visibility = View.GONE
                showContent(false)
                fetchStartPageData()
            }

            if (activity != null) {
                val recyclerView = mDatabinding?.recyclerView
                recyclerView?.layoutManager = LinearLayoutManager(activity)
                recyclerView?.adapter = mDataAdapter
                recyclerView?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.ystad))
            }
        }
        showContent(false)
        // After view recreation the retained adapter may already hold carousels, so the list is
        // shown at once instead of the spinner.
        if (mDataAdapter.getItems().size > 0) {
            showContent(true)
        }

        return if (mDatabinding != null) {
            mDatabinding?.root
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GtmAnalytics.sendStartViewEvent(PelvirenApplication.getDataLayer())
    }

    /**
     * Because retainInstance is set, onCreate and onDestroy run once across configuration changes,
     * keeping the delete receiver and presenters registered only once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appConfiguration = PelvirenApplication.getInstance().appConfiguration
        mFavoritesListPresenter = FavoritesPresenter2(PelvirenApplication.getInstance().createOrGetFavoritesRepo())

        retainInstance = true
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity!!).registerReceiver(
                deleteContinueWatchListMessageReceiver,
                IntentFilter(ContinueWatchDialogFragment.ACTION_DELETE_REQUEST))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null ) {
            LocalBroadcastManager.getInstance(activity!!)
                .unregisterReceiver(deleteContinueWatchListMessageReceiver)
        }
    }

    /**
     * Dismissing here keeps the dialog from outliving the view's window; checkIfUpToDate builds a
     * new one when it needs one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHintDialog?.dismiss()
        mHintDialog = null
    }

    /**
     * Toggles only the progress bar and the list, never the retry views, so callers hide those
     * themselves.
     */
    fun showContent(showList: Boolean) {
        if ((mDatabinding != null) && (mDatabinding?.root != null)) {
            mDatabinding?.progressBar?.visibility = if (showList) View.GONE else View.VISIBLE
            mDatabinding?.recyclerView?.visibility = if (showList) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // This filter is rebuilt and registered on every resume, pairing with the unregister in
        // onPause.
        val filter = IntentFilter()
        filter.addAction(ContinueWatchDialogFragment.ACTION_ON_MARK_AS_SEEN_API_RESPONSE)
        filter.addAction(ContinueWatchDialogFragment.ACTION_DELETE_API_RESPONSE)
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity!!).registerReceiver(refreshContinueWatchListMessageReceiver,
                    filter)
        }
        // A partial refresh needs both personalised carousels present. If either was removed for
        // being empty or never came back, the whole page is refetched; for example, favorites
        // emptied on another screen makes the next resume refetch everything, which can bring the
        // carousel back.
        if(mDataFetchedFromBefore && isContinueWatchCarouselShown() && isFavoritesCarouselShown()) {
            refreshFavoritesCarousel()
            refreshContinueWatchingCarousel()
        }
        else {
            mDatabinding?.retryView?.visibility = View.GONE
            showContent(false)
            fetchStartPageData()
        }
    }

    override fun onPause() {
        super.onPause()
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(
                    refreshContinueWatchListMessageReceiver)
        }
        // Cancels any start-page request still in flight so its result does not arrive while
        // paused.
        if (mStartPresenter != null) {
            mStartPresenter?.cancelGettingStartPage()
        }
        if (mSnackbar != null) {
            mSnackbar?.removeCallback(mSnackBarCallback)
        }
    }

    /**
     * Stores per-row view holder state in the adapter for the rows now on screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        mDatabinding?.let { databinding ->
            val recyclerView = databinding.recyclerView ?: return
            // The cast relies on the LinearLayoutManager set in onCreateView.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            // The end is exclusive. For example, a first visible position of 2 with 3 children
            // visits positions 2, 3 and 4.
            val lastVisibleItem = firstVisibleItem + recyclerView.childCount

            for (i in firstVisibleItem until lastVisibleItem) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                holder?.let { mDataAdapter.storeViewHolderState(it) }
            }
        }
    }

    // presenter method for continue watch callback
    override fun onContinueWatchListSuccess(data: List<Target>) {
        // Only updates an existing carousel; this callback never inserts one.
        if (!isContinueWatchCarouselShown()) {
            return
        }

        val index = getContinueWatchingCarouselPosition()
        if (index == -1) {
            return
        }

        val continueWatchingCarousel =
                mDataAdapter.getItems()[index] as CarouselContinueWatching
        if (data.isNotEmpty()) {
            continueWatchingCarousel.items =
                AssetUtils.toItems(data, CarouselContinueWatchTarget.Companion::from)
            // Eight or more items shows the more link, so 8 items gives true and 7 gives false.
            continueWatchingCarousel.showMoreText =
                    continueWatchingCarousel.items!!.size >= 8    //has more link
            mDataAdapter.notifyItemChanged(index)
        } else {
            // Removing an emptied carousel means the next onResume fails the both-shown check and
            // refetches the page.
            mDataAdapter.getItems().remove(continueWatchingCarousel)
            mDataAdapter.notifyItemRemoved(index)
        }
    }

    /**
     * Failures leave the carousel as it was.
     */
    override fun onContinueWatchListFailure() {
    }

    override fun onMarkAsSeenSuccess() {

    }

    override fun onMarkAsSeenFailure() {

    }

    fun onDeleteItemSuccess() {

    }

    fun onDeleteItemFailure() {

    }

    /**
     * Works the same way as onContinueWatchListSuccess, but for the favorites carousel.
     */
    override fun onFavoritesListSuccess(data: MutableList<Target>) {
        if (!isFavoritesCarouselShown()) {
            return
        }

        val index = getFavoritesCarouselPosition()
        if (index == -1) {
            return
        }

        val favoritesCarousel =
                mDataAdapter.getItems()[index] as CarouselFavorites
        if (data.isNotEmpty()) {
            favoritesCarousel.items =
                    AssetUtils.toItems(data, CarouselFavoriteTarget.Companion::from)
            // The same threshold as continue watching: eight or more items shows the more link.
            favoritesCarousel.showMoreText =
                    favoritesCarousel.items!!.size >= 8    //has more link
            mDataAdapter.notifyItemChanged(index)
        } else {
            mDataAdapter.getItems().remove(favoritesCarousel)
            mDataAdapter.notifyItemRemoved(index)
        }
    }

    override fun onFavoritesListFailure() {

    }

    private fun refreshFavoritesCarousel()
    {
        // Favorites are fetched with the continue-watch page size.
        mFavoritesListPresenter.fetchFavoritesList(appConfiguration.continueWatchPageSize, this)
    }

    private fun refreshContinueWatchingCarousel()
    {
        mContinueWatchPresenter?.fetchContinueWatchList(appConfiguration.continueWatchPageSize, this)
    }

    /**
     * Sends a one-element id list with the stored login token, and is skipped without notice if
     * the fragment is detached.
     */
    private fun sendDeleteRequestToBackEnd(entryId : String) {
        if (activity != null && mContinueWatchPresenter != null) {
            mContinueWatchPresenter?.deleteFromContinueWatchList(activity!!,
                    mUserInfo.retrieveLoginToken(activity),
                    Arrays.asList(entryId))
        }
    }

    /**
     * The snackbar is anchored to the recycler view, so no snackbar appears before the view
     * exists.
     */
    private fun showIndividualSnackBar() {
        if ((mDatabinding == null) || (mDatabinding?.recyclerView == null)) {
            return
        }
        mSnackbar = Snackbar.make(mDatabinding!!.recyclerView,
                R.string.continue_watch_asset_removed, Snackbar.LENGTH_LONG)
        if (mSnackbar != null) {
            mSnackbar?.setAction(getString(R.string.continue_watch_cancel), mSnackBarListener)
            if (activity != null) {
                mSnackbar?.setActionTextColor(ContextCompat.getColor(activity!!, R.color.mora))
            }
            // This callback is what commits the removal on timeout, and the undo action set above
            // cancels it.
            mSnackbar?.addCallback(mSnackBarCallback)
            mSnackbar?.show()
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so extras without the result key also count as an
     * update; a null intent or null extras does not.
     */
    private fun markAsSeenContinueWatchHasUpdated(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        val mMarkAsSeenResult = intent.extras
        return (mMarkAsSeenResult != null && mMarkAsSeenResult.getInt("mark_as_seen_result") == 0)
    }

    private fun deleteContinueWatchHasUpdated(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        val mDeleteResult = intent.extras
        return (mDeleteResult != null && mDeleteResult.getInt("delete_result") == 0)
    }

    /**
     * The login state is passed with the request, and the result comes back through onDataSuccess
     * or onDataFailure.
     */
    fun fetchStartPageData() {
        if (activity == null) {
            return
        }
        val sizeOfCarousel = appConfiguration.maxAssetContainerSize
        mStartPresenter?.getStartPage(PelvirenApplication.getInstance().pelvirenGraphClient,
                mUserInfo.isLoggedIn(activity!!),
                getString(R.string.start_show_all),
                sizeOfCarousel,
                this)
    }

    /**
     * Replaces both the spinner and the list with the retry button and message.
     */
    private fun showRetryView() {
        if (mDatabinding == null) {
            return
        }
        mDatabinding?.progressBar?.visibility = View.GONE
        mDatabinding?.recyclerView?.visibility = View.GONE
        mDatabinding?.retryButton?.visibility = View.VISIBLE
        mDatabinding?.retryView?.visibility = View.VISIBLE
    }

    /**
     * Runs only while attached, not being removed, and while the configuration flag is still set.
     */
    private fun checkIfUpToDate() {
        if ((activity != null) && (!isDetached) && (!isRemoving) && appConfiguration.showCurrentVersionDialog) {
            // the activity has not been destroyed

            var packageInfo: PackageInfo? = null
            try {
                val pm = activity!!.packageManager
                if (pm != null) {
                    packageInfo = pm.getPackageInfo(activity!!.packageName, 0)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // handled as a non-fatal error just below
            }

            if (packageInfo != null) {
                val versionInConfig = appConfiguration.currentAppVersion
                val versionInUse = packageInfo.versionName

                if (!TextUtils.isEmpty(versionInUse) && !TextUtils.isEmpty(versionInConfig)) {
                    // A negative result from comparing the installed version to the configured one
                    // triggers the dialog.
                    val result = ToolbarUtils.versionCompare(versionInUse, versionInConfig)

                    if (result < 0) {
                        // Any earlier dialog is dismissed before the reference is overwritten, so
                        // only one stays on screen.
                        if (mHintDialog != null) {
                            mHintDialog?.dismiss()
                        }
                        mHintDialog = VersionHintDialog.createVersionHintDialog(activity!!,
                                packageInfo.packageName,
                                R.string.new_version_update_title,
                                R.string.new_version_update_message,
                                R.string.force_update_positive_button,
                                R.string.force_update_negative_button)

                        if (mHintDialog != null) {
                            mHintDialog?.show()
                        }
                        // The flag is cleared only once the dialog has been shown, so later
                        // successful fetches skip the check.
                        appConfiguration.showCurrentVersionDialog = false
                    }
                }
            }
        }
    }

    // method returns true if Continue Watch Carousel is shown
    private fun isContinueWatchCarouselShown(): Boolean {
        // Matches on carousel type, so any CarouselContinueWatching item counts.
        for (carousel in mDataAdapter.getItems()) {
            if (carousel is CarouselContinueWatching) {
                return true
            }
        }
        return false
    }

    // method returns true if Favorites Carousel is shown
    private fun isFavoritesCarouselShown(): Boolean {
        for (carousel in mDataAdapter.getItems()) {
            if (carousel is CarouselFavorites) {
                return true
            }
        }
        return false
    }

    // method returns index of ContinueWatchingCarousel object in the carousel list
    //NO_PERSONALIZED_CAROUSEL_FOUND_INDEX is returned if there is no ContinueWatching carousel
    private fun getContinueWatchingCarouselPosition(): Int {
        // Returns the first matching index; the success callbacks use it both to cast the item and
        // to notify the adapter.
        for (index in 0 until mDataAdapter.getItems().size) {
            if (mDataAdapter.getItems()[index] is CarouselContinueWatching) {
                return index
            }
        }
        return NO_PERSONALIZED_CAROUSEL_FOUND_INDEX
    }

    // method returns index of FavoritesCarousel object in the carousel list
    // NO_PERSONALIZED_CAROUSEL_FOUND_INDEX is returned if there is no Favorites carousel
    private fun getFavoritesCarouselPosition(): Int {
        for (index in 0 until mDataAdapter.getItems().size) {
            if (mDataAdapter.getItems()[index] is CarouselFavorites) {
                return index
            }
        }
        return NO_PERSONALIZED_CAROUSEL_FOUND_INDEX
    }

    /**
     * An empty carousel list after a fetch shows the retry view rather than an empty list.
     */
    private fun adjustUIVisibility() {
        if (mDataAdapter.getItems().isNotEmpty()) {
            showContent(true)
        } else {
            showRetryView()
        }
    }

    override fun onDataFailure() {
        // Resetting the flag makes the next resume do a full refetch.
        mDataFetchedFromBefore = false
        // The fragment can be detached by the time a refresh returns, and then no UI is touched.
        if (activity == null) {
            // the fragment has been destroyed since a refresh has started
            return
        }
        showRetryView()
    }

    /**
     * Replaces every carousel and redraws the whole list, then picks the list or the retry view.
     */
    private fun showCarousels(carouselListItems: List<LayoutViewModel>) {
        mDataAdapter.setData(carouselListItems)
        mDataAdapter.notifyDataSetChanged()
        adjustUIVisibility()
    }

    /**
     * Data is shown before the version check, so the dialog appears over a populated page.
     */
    override fun onDataSuccess(categories: List<LayoutViewModel>) {
        if (activity == null) {
            // the fragment has been destroyed since a refresh has started
            return
        }
        mDataFetchedFromBefore = true
        // show the data
        showCarousels(categories)

        // check if we need to show new version dialog
        checkIfUpToDate()
    }

    companion object {
        fun newInstance(): StartPageFragment {
            return StartPageFragment()
        }

        val TAG: String = StartPageFragment::class.java.name
        /**
         * Callers compare against -1 directly, so this value must stay -1.
         */
        const val NO_PERSONALIZED_CAROUSEL_FOUND_INDEX = -1
    }
}
