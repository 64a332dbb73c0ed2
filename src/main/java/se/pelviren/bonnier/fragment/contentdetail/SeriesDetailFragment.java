/*
 * Shows a series detail page: a hero image above a grid list holding the series summary, an
 * EmptySeriesHolder row, a season picker and one season's episodes. Each resume asks the inherited
 * presenter to fetch the series through the GraphQL client, and pausing cancels that fetch. The
 * success callback picks the season to show, builds episode view models and hands the finished row
 * list to the adapter. A season chosen in the picker dialog, which targets this fragment, rebuilds
 * the episode rows from episodes already loaded, and the shown season is saved across recreation
 * as the user's pick.
 */
package se.pelviren.bonnier.fragment.contentdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apollographql.apollo.ApolloClient;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.adapter.CdpAdapter;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetFetchContract;
import se.pelviren.bonnier.listener.SeasonSelectListener;
import se.pelviren.bonnier.model.ContentItem;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.content.EpisodeAsset;
import se.pelviren.bonnier.model.content.SeriesAsset;
import se.pelviren.bonnier.ui.cdp.HeroImageViewHolder;
import se.pelviren.bonnier.ui.decoration.HorizontalMarginDecoration;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;
import se.pelviren.bonnier.viewmodel.detail.EmptyEpisodeHolder;
import se.pelviren.bonnier.viewmodel.detail.EmptySeriesHolder;
import se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;
import se.pelviren.bonnier.viewmodel.detail.SeasonViewModel;
import se.pelviren.bonnier.viewmodel.detail.SeriesAssetViewModel;
import se.pelviren.bonnier.viewmodel.detail.SeriesViewModel;

public class SeriesDetailFragment extends ContentDetailFragment implements SeasonSelectListener, AssetFetchContract.SeriesDetailCallback {
    public static final String TAG = SeriesDetailFragment.class.getSimpleName();
    /**
     * Bundle key for the shown season; on recreation it is read back into mUserSelectedSeason.
     */
    public static final String USER_PICKED_SEASON = "user_picked_season";
    private SeriesAsset mSeriesAsset;
    private CdpAdapter mSeriesDetailAdapter;
    private HeroImageViewHolder mSeriesLandscapeImageViewHolder;
    private List<BaseDetailViewModel> mEpisodeViewModels;
    private LoginTokenStore mUserInfo;
    /**
     * -1 until a successful fetch decides which season is shown.
     */
    private int mCurrentSeason = -1;
    private List<Object> mListItems = new ArrayList<>();
    private PelvirenApplication mPelvirenApplication;
    /**
     * -1 means the user has made no pick, so the series' own season, or else its first available
     * one, is shown.
     */
    private int mUserSelectedSeason = -1;

    /**
     * The target travels in the arguments under "args_target", so it is still there when the
     * system recreates the fragment.
     */
    public static SeriesDetailFragment newInstance(String target) {
        SeriesDetailFragment fragment = new SeriesDetailFragment();

        Bundle args = new Bundle();
        args.putString("args_target", target);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as mSeriesAsset and mCurrentSeason across
        // configuration changes, but onCreateView still runs again, so the adapter and hero holder
        // are rebuilt each time.
        setRetainInstance(true);
        mPelvirenApplication = PelvirenApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mUserInfo = new LoginTokenStore();
        // The adapter starts empty; its rows are set in populateSeriesPageWithData.
        mSeriesDetailAdapter = new CdpAdapter(getChildFragmentManager(), new ArrayList<Object>());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(createLayoutManager(getResources().getInteger(R.integer.cdp_span_count)));
        mRecyclerView.setAdapter(mSeriesDetailAdapter);
        mRecyclerView.addItemDecoration(new HorizontalMarginDecoration(getActivity()));
        if (TextUtils.isEmpty(mVideoId) && getActivity() != null) { // without a video id there is nothing to load, so show the empty layout
            showEmptyLayout();
        }
        // The saved value is whatever mCurrentSeason held, so it stays -1 (no pick) if nothing had
        // loaded before the state was saved.
        if (savedInstanceState != null) {
            mUserSelectedSeason = savedInstanceState.getInt(USER_PICKED_SEASON);
        }
        View view = mRootView.findViewById(R.id.hero_layout);
        mSeriesLandscapeImageViewHolder = new HeroImageViewHolder(view);
        return mRootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shown season, not just an explicit pick, so after recreation a season that
        // came from the server is treated as the user's choice.
        outState.putInt(USER_PICKED_SEASON, mCurrentSeason);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the page on return; the matching cancel in onPause
        // stops a pending request.
        fetchData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mContentPresenter.cancelFetchingSeries();
    }

    private void fetchSeries() {
        // The user's product group ids go with mVideoId, and this fragment receives the success or
        // failure callback.
        List<String> productGroupIds = mPelvirenApplication.getUserSettings().getListOfProductGroupIds();
        ApolloClient apolloClient = mPelvirenApplication.getPelvirenGraphClient();
        mContentPresenter.fetchSeries(apolloClient, mVideoId, productGroupIds, this);
    }


    @Override
    public void onSeriesDetailDataSuccess(SeriesAsset seriesAsset) {
        // The response can arrive after the fragment is detached; building rows needs the
        // activity, so the result is dropped then.
        if (getActivity() == null) {
            return;
        }
        mSeriesAsset = seriesAsset;
        mCurrentSeason = mSeriesAsset.getSeason();
        mSeriesAsset.setUserSelectedSeason(mUserSelectedSeason);
        // Example: no user pick and server season -1 with available seasons [3, 4] gives season 3;
        // a user pick of 2 gives 2 whatever the server says. The fallback needs at least one
        // available season.
        if (mUserSelectedSeason == -1) {
            mCurrentSeason = mSeriesAsset.getSeason() == -1 ? mSeriesAsset.getAvailableSeasons().get(0) : mSeriesAsset.getSeason();
        } else mCurrentSeason = mUserSelectedSeason;
        // Writing the chosen season back lets setEpisodes mark the current episode against it.
        mSeriesAsset.setSeason(mCurrentSeason);
        // The map lookup must yield a non-null list, since setEpisodes calls isEmpty on it.
        setEpisodes(mSeriesAsset.getSeasonNumberToEpisodes().get(mCurrentSeason));
        // Real target season and episode are reported only for a logged-in user with a target;
        // otherwise 0 and 0 are sent.
        if (mSeriesAsset.getTarget() != null && mUserInfo.isLoggedIn(mActivity)) {
            GtmAnalytics.sendContentDetailPageViewEvent(PelvirenApplication.getDataLayer(), TargetType.SERIES.getValue(),
                    mSeriesAsset.getVideoId(), mSeriesAsset.getTitle(), mSeriesAsset.getTarget().getSeason(), mSeriesAsset.getTarget().getEpisode());
        } else
            GtmAnalytics.sendContentDetailPageViewEvent(PelvirenApplication.getDataLayer(), TargetType.SERIES.getValue(),
                    mSeriesAsset.getVideoId(), mSeriesAsset.getTitle(), 0, 0);
    }

    @Override
    public void onSeriesDetailDataFailure() {
        if (getActivity() == null) {
            return;
        }
        showEmptyLayout();
    }

    @Override
    protected ContentItem getContentDetail() {
        // Returns null; the series reaches the base class through onContentDetail in
        // populateSeriesPageWithData.
        return null;
    }

    @Override
    protected void refreshSubscriptionInfo() {
        if (getActivity() == null) {
            return;
        }
        // The content is hidden while refetching; setEpisodes shows it again once the new data
        // arrives.
        showContentUI(false);
        fetchData();
    }

    /**
     * Builds the summary model and one view model per episode, then fills the list. Episodes
     * starting in the future, measured with the configured time difference, become
     * EpisodeOfSeasonViewModel rows; the rest become EpisodeViewModel rows with a click listener.
     */
    public void setEpisodes(List<EpisodeAsset> episodeAssets) {

        SeriesViewModel seriesViewModel = createContentViewModel(mSeriesAsset);

        EpisodeAsset firstEpisodeInList = episodeAssets.isEmpty() ? null : episodeAssets.get(0);

        // A series without a target takes the first episode's target; setTarget's return value
        // replaces mSeriesAsset.
        if (mSeriesAsset.getTarget() == null && firstEpisodeInList != null)
            mSeriesAsset = mSeriesAsset.setTarget(firstEpisodeInList.getTarget());

        mEpisodeViewModels = new ArrayList<>();
        for (EpisodeAsset episode : episodeAssets) {
            // Throws IllegalArgumentException when an episode's series id differs from the series
            // id, which aborts the whole page build.
            org.apache.commons.lang3.Validate.isTrue(org.apache.commons.lang3.StringUtils.equals(episode.getSeriesId(), mSeriesAsset.getId()));
            if (DateTimeUtils.isFuture(mPelvirenApplication.getAppConfiguration().getRealityTimeDiff(), episode.getStartTime())) {
                EpisodeOfSeasonViewModel schedulingEpisodeViewModel = new EpisodeOfSeasonViewModel(getActivity());
                // Boolean.TRUE.equals turns a null flag into false here, whereas the past-episode
                // branch passes the value through unchanged.
                schedulingEpisodeViewModel.setIncludedInUserSubscription(Boolean.TRUE.equals(mSeriesAsset.isIncludedInUserSubscription()));
                schedulingEpisodeViewModel.update(episode);
                mEpisodeViewModels.add(schedulingEpisodeViewModel);
            } else {
                EpisodeViewModel episodeViewModel = new EpisodeViewModel(getActivity());
                // Example: series season 2 and episode 5 mark only episode 5 of season 2 as
                // current; a null season or episode number never matches.
                episodeViewModel.setCurrentEpisode(isEpisodeFromSeason(episode.getSeasonNumber(), mSeriesAsset.getSeason())
                        && isUsersPersonalizedEpisode(mSeriesAsset.getEpisode(), episode.getEpisodeNumber()));
                episodeViewModel.setOnDetailClickListener(this);
                episodeViewModel.setIncludedInUserSubscription(mSeriesAsset.isIncludedInUserSubscription());
                episodeViewModel.update(episode);
                mEpisodeViewModels.add(episodeViewModel);
            }
        }
        showContentUI(true);
        populateSeriesPageWithData(seriesViewModel);
    }

    /**
     * Null-safe: a missing episode season number never counts as a match.
     */
    private boolean isEpisodeFromSeason(Integer seasonNumber1, Integer seasonNumber2) {
        return seasonNumber1 != null && seasonNumber1.equals(seasonNumber2);
    }

    /**
     * Returns false when the episode number is null instead of unboxing it.
     */
    private boolean isUsersPersonalizedEpisode(int userScheduledEpisodeNumber, Integer episodeNumber) {
        return episodeNumber != null && episodeNumber.equals(userScheduledEpisodeNumber);
    }

    /**
     * Row order is fixed: summary at 0, EmptySeriesHolder at 1, season picker at 2, then episodes
     * or a single EmptyEpisodeHolder; onSeasonSelected relies on the picker being past index 1.
     */
    private void populateSeriesPageWithData(SeriesViewModel seriesViewModel) {
        onContentDetail(mSeriesAsset);
        setupLandscapeImageModel();
        mListItems.clear();
        mListItems = new ArrayList<>();
        mListItems.add(seriesViewModel);
        mListItems.add(new EmptySeriesHolder());
        mListItems.add(createSeasonPickerModel());
        if (mEpisodeViewModels != null && !mEpisodeViewModels.isEmpty()) {
            mListItems.addAll(mEpisodeViewModels);
        } else {
            mListItems.add(new EmptyEpisodeHolder());
        }
        mSeriesDetailAdapter.setData(mListItems);
    }

    private void setupLandscapeImageModel() {
        SeriesAssetViewModel seriesAssetViewModel = createLandscapeImageModel();
        mSeriesLandscapeImageViewHolder.setup(seriesAssetViewModel);
    }

    private SeriesAssetViewModel createLandscapeImageModel() {
        SeriesAssetViewModel seriesAssetViewModel = new SeriesAssetViewModel(getActivity(), mUserInfo, mSeriesAsset);
        seriesAssetViewModel.setOnDetailClickListener(this);
        return seriesAssetViewModel;
    }

    private SeriesViewModel createContentViewModel(@NonNull SeriesAsset seriesAsset) {
        SeriesViewModel seriesViewModel = new SeriesViewModel(getActivity(), mUserInfo);
        seriesViewModel.setOnDetailClickListener(this);
        seriesViewModel.update(seriesAsset);
        return seriesViewModel;
    }

    /**
     * Opens the season picker dialog with all seasons and the shown one preselected, setting this
     * fragment as its target.
     */
    private final SeasonViewModel.SeasonClickListener mOnSeasonClickListener = new SeasonViewModel.SeasonClickListener() {
        @Override
        public void onSeasonClick() {

            SeasonPickerFragment seasonPickerFragment = new SeasonPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("LIST_NAMES", (ArrayList) mSeriesAsset.getSeasons());
            bundle.putInt("INITIAL_SELECTED_SEASON_NUMBER", mCurrentSeason);
            seasonPickerFragment.setTargetFragment(SeriesDetailFragment.this, 0);
            seasonPickerFragment.setArguments(bundle);
            seasonPickerFragment.show(getFragmentManager(), "FRAGMENT_SEASON_PICKER_TAG");
        }
    };

    private SeasonViewModel createSeasonPickerModel() {
        SeasonViewModel seasonViewModel = new SeasonViewModel(getActivity(), mSeriesAsset.getSeasons());
        seasonViewModel.update(mCurrentSeason);
        // With zero or one season no click listener is attached, so the picker cannot open the
        // dialog.
        if (mSeriesAsset.getSeasons() != null && mSeriesAsset.getSeasons().size() > 1)
            seasonViewModel.setOnSeasonClickListener(mOnSeasonClickListener);
        return seasonViewModel;
    }

    @Override
    protected void fetchData() {
        fetchSeries();
    }

    @Override
    protected GridLayoutManager createLayoutManager(final int spanCount) {
        // Episode rows on a tablet take cdp_episode_item_span columns so several can share a row;
        // every other row, and every row on other devices, spans the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                DeviceInfo deviceInfo = mPelvirenApplication.getDeviceInfo();
                if (mSeriesDetailAdapter.getItem(position) instanceof EpisodeViewModel || mSeriesDetailAdapter.getItem(position) instanceof EpisodeOfSeasonViewModel) {
                    if (deviceInfo.getDeviceType().equals(DeviceInfo.DeviceType.tab)) {
                        return getResources().getInteger(R.integer.cdp_episode_item_span);
                    }
                }
                return spanCount;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public void onSeasonSelected(int seasonNumber) {
        // Picking the season already shown does nothing, so the rows are not rebuilt needlessly.
        if (getActivity() == null || mCurrentSeason == seasonNumber) {
            return;
        }
        int seasonListIndex = -1;
        mCurrentSeason = seasonNumber;
        // Takes the index of the last SeasonViewModel in the rows, normally 2.
        for (int i = 0; i < mListItems.size(); i++) {
            Object obj = mListItems.get(i);
            if (obj instanceof SeasonViewModel)
                seasonListIndex = i;
        }
        // Before any data has loaded the rows are empty and the index stays -1, so only
        // mCurrentSeason changes.
        if (seasonListIndex > 1) {
            Object obj = mListItems.get(seasonListIndex);
            SeasonViewModel seasonViewModel = (SeasonViewModel) obj;
            seasonViewModel.update(mCurrentSeason);
            mUserSelectedSeason = mCurrentSeason;
            mSeriesAsset.setUserSelectedSeason(mCurrentSeason);
            // Episodes come from the already loaded season map, so switching seasons needs no new
            // fetch.
            setEpisodes(mSeriesAsset.getSeasonNumberToEpisodes().get(mCurrentSeason));
        }
    }

    /**
     * Reminders are ignored on this page.
     */
    @Override
    public void onRemind(View view, Target target, boolean isSet) {

    }

}
