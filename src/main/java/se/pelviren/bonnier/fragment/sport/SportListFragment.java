/*
 * Shows a schedule of sport events as one scrolling list, with a genre filter bar whose choices
 * are kept in UserSettings. A SportListPresenter fetches the data and calls back into
 * onSportDataSuccess or onSportDataFailure. On success, sections, time dividers and events are
 * flattened into one mixed list of headers, time strings, SportAsset2 items and separator markers
 * for SportEventsAdapter, and the filter items handed to SportFilterDialog are rebuilt. A fetch
 * starts one second after the tab becomes visible, and also on pull-to-refresh, on retry and on an
 * "on_refresh_data" local broadcast. onStart must run before any fetch, since it creates the
 * UserOrdersPresenter that each new SportListPresenter reuses.
 */
package se.pelviren.bonnier.fragment.sport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.bonnier.broadcasting.text.StringUtils;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.adapter.SportEventsAdapter;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.SportCallbacks;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.favorites.SportQuery;
import se.pelviren.bonnier.model.sport.Sport;
import se.pelviren.bonnier.model.sport.SportAsset2;
import se.pelviren.bonnier.model.sport.SportData;
import se.pelviren.bonnier.model.sport.SportGenre;
import se.pelviren.bonnier.model.sport.SportSection;
import se.pelviren.bonnier.model.sport.SportTime;
import se.pelviren.bonnier.presenter.SportListPresenter;
import se.pelviren.bonnier.presenter.UserOrdersPresenter;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.ProductGroupChecker;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterItem;

public class SportListFragment extends BaseFragment implements SportCallbacks.SportListener {
    public static final String TAG = "c";
    /**
     * Delay in milliseconds between the tab becoming visible and the fetch that this triggers.
     */
    public static final int FETCH_DATA_DELAY = 1000;
    private static final int MILLIS_IN_SEC = 1000;
    private SportListPresenter mSportPresenter;
    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    /**
     * Flat rows for SportEventsAdapter in display order: SportSection headers, time strings,
     * SportAsset2 events and SportEventCellType separator markers. It is rebuilt on each
     * successful fetch.
     */
    private List<Object> mListItems;
    /**
     * Filter rows passed to SportFilterDialog: an all-sports item first, then one item per genre.
     */
    private List<SportFilterItem> mSportFilters;
    private List<SportGenre> mSportGenreFilters = new ArrayList<>();
    private View mRetryView;
    private TextView mFilterTextTitle;
    private View mLineDivider;
    private UserOrdersPresenter mUserOrdersPresenter;
    /**
     * Maps a genre value to its display title, filled from the last successful response and read
     * by getSelectedFilterTitle; it is empty until the first response arrives.
     */
    private Map<String, String> mValueToTitleMapForFilters = new HashMap<>();
    private PelvirenApplication mPelvirenApplication;
    private View mFilterView;
    private UserSettings mUserSettings;
    private View mEmptySportCategory;
    /**
     * True when the user region is "da_DK"; it hides the filter bar and the discovery link and
     * swaps the empty-state text.
     */
    private boolean mIsDanishApp = false;

    public static SportListFragment newInstance() {
        return new SportListFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The Handler posts to the looper of the calling thread, and the null-activity check
            // skips the fetch if the fragment was detached during the one-second wait.
            new Handler().postDelayed(() -> {
                if (getActivity() != null) {
                    fetchData();
                    mFilterTextTitle.setText(getSelectedFilterTitle());
                }
            }, FETCH_DATA_DELAY);
        } else {
            // Leaving the tab cancels the pending request; the presenter is still null if onStart
            // has not run yet.
            if (mSportPresenter != null) {
                mSportPresenter.cancelSportCall();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached application singleton; onStart and onCreateView read configuration, repositories
        // and settings through it.
        mPelvirenApplication = PelvirenApplication.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppConfig appConfig = mPelvirenApplication.getAppConfiguration();
        UserSettings userSettings = mPelvirenApplication.getUserSettings();
        UserAccountRepository accountRepository = mPelvirenApplication.getAccountRepository();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        ReminderRepository reminderRepository = mPelvirenApplication.getReminderRepository();
        // The orders presenter built here is kept and reused by every SportListPresenter that
        // fetchData creates later.
        mUserOrdersPresenter = new UserOrdersPresenter(accountRepository, appConfig, userSettings, localBroadcastManager, reminderRepository);
        mSportPresenter = new SportListPresenter(mUserOrdersPresenter, this);
        // onStop undoes this registration, so refresh broadcasts are handled only between onStart
        // and onStop.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshDataMessageReceiver, new IntentFilter("on_refresh_data"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sport_page, container, false);
        mUserSettings = mPelvirenApplication.getUserSettings();
        mIsDanishApp = "da_DK".equals(mUserSettings.getUserRegion());

        mFilterTextTitle = (TextView) rootView.findViewById(R.id.filter_text);
        // This runs before any data has arrived, so the value-to-title map is still empty: a
        // single selected genre shows an empty title until onSportDataSuccess refills the map and
        // sets the text again.
        mFilterTextTitle.setText(getSelectedFilterTitle());
        mLineDivider = rootView.findViewById(R.id.line_divider);
        mEmptySportCategory = rootView.findViewById(R.id.empty_sport_category);
        TextView chooseAnotherFilterText = (TextView) rootView.findViewById(R.id.choose_another_filter_text);
        chooseAnotherFilterText.setOnClickListener(view ->   {
            if (getActivity() != null) {
                showFiltersDialog();
            }
        });
        TextView navigateDiscoveryPageText = (TextView) rootView.findViewById(R.id.navigate_to_discovery_page_text);
        if(mIsDanishApp) {
            navigateDiscoveryPageText.setVisibility(View.GONE);
        }
        navigateDiscoveryPageText.setOnClickListener(view -> {
            if (getActivity() != null) {
                ((SportTabsFragment) getParentFragment()).navigateToDiscoveryPage();
            }
        });
        TextView emptyStateText = rootView.findViewById(R.id.empty_state_text);
        if(mIsDanishApp) {
            // Only the Danish mode replaces the layout's default empty-state text.
            emptyStateText.setText(getString(R.string.sports_filter_empty_state_dk));
        }

        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        // Tints the indeterminate spinner with the app accent colour used by the refresh indicator
        // too.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.mora), PorterDuff.Mode.SRC_ATOP);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mSwipeRefreshContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mFilterView = rootView.findViewById(R.id.filter_layout);
        mFilterView.setOnClickListener(view -> {
            if (getActivity() != null) {
                showFiltersDialog();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRetryView = rootView.findViewById(R.id.retry_frame);
        Button retryButton = (Button) rootView.findViewById(R.id.retry_button);

        retryButton.setOnClickListener(view -> {
            if (getActivity() != null) {
                // Retry hides the retry frame and uses showUI(false) to show the progress bar
                // before fetching again.
                mRetryView.setVisibility(View.GONE);
                showUI(false);
                fetchData();
            }
        });

        // Pull-to-refresh follows the same steps as the retry button.
        mSwipeRefreshContainer.setOnRefreshListener(() -> {
            if (getActivity() != null) {
                mRetryView.setVisibility(View.GONE);
                showUI(false);
                fetchData();
            }
        });

        mSwipeRefreshContainer.setColorSchemeResources(R.color.mora);
        return rootView;
    }

    private void showFiltersDialog() {
        // Reuses a dialog already attached under the same tag, so repeated taps do not stack
        // dialogs. A reused dialog keeps the filter list it was created with; only a new one gets
        // the current mSportFilters.
        SportFilterDialog existingDialog = (SportFilterDialog) getActivity().getSupportFragmentManager().findFragmentByTag(SportFilterDialog.TAG);
        final SportFilterDialog dialog = existingDialog != null ? existingDialog : SportFilterDialog.newInstance((ArrayList) mSportFilters);
        if (!dialog.isAdded()) {
            dialog.show(getActivity().getSupportFragmentManager(), SportFilterDialog.TAG);
        }
    }

    /**
     * get the title of selected sport filter.
     * @return the title of the selected filter
     */
    private String getSelectedFilterTitle() {
        List<String> selectedSportGenreFilters = mUserSettings.getAllSelectedSportGenreFilters();
        String resultTitle = "";
        // A null selection or the all-genres flag gives the show-all text. Exactly one genre gives
        // its title from the map, or "" if the map lacks it. Two or more genres give the generic
        // selected-sports text, and an empty list without the all flag leaves "".
        if (selectedSportGenreFilters == null || mUserSettings.isAllSportGenresSelected()) {
            resultTitle = getString(R.string.sports_list_filter_title_show_all_sports);
        } else if (selectedSportGenreFilters.size() == 1) {
            String genreTitle = mValueToTitleMapForFilters.get(selectedSportGenreFilters.get(0));
            resultTitle = genreTitle != null ? genreTitle : "";
        } else if (selectedSportGenreFilters.size() > 1) {
            resultTitle = getString(R.string.sports_list_filter_title_show_selected_sports);
        }
        // The package suffix is added after a space in every case. With two genres and the package
        // filter set, the result is the selected-sports text, a space, then the
        // included-in-package text; with an empty base the title starts with a space.
        if (mUserSettings.isSportPackageFilterSet()) {
            resultTitle = resultTitle + " " + getString(R.string.sports_filter_included_in_package_text);
        }
        return resultTitle;
    }


    private void fetchData() {
        mSportGenreFilters = new ArrayList<>();
        // Cancels the previous presenter's call before replacing it with a new presenter bound to
        // this fragment.
        if (mSportPresenter != null) {
            mSportPresenter.cancelSportCall();
        }
        mSportPresenter = new SportListPresenter(mUserOrdersPresenter, SportListFragment.this);
        // The request carries the current genre selection and package flag from UserSettings, so
        // filter changes take effect on the next fetch.
        final List<String> selectedSportGenreFilters = mUserSettings.getAllSelectedSportGenreFilters();
        final boolean shouldKeepPackageFilter = mUserSettings.isSportPackageFilterSet();
        mSportPresenter.fetchSportList(getActivity(), selectedSportGenreFilters, shouldKeepPackageFilter);
    }

    @Override
    public void onSportDataFailure() {
        // Failures are ignored while the fragment is detached or off screen; otherwise the retry
        // frame replaces the list and any refresh spinner stops.
        if (getActivity() == null || !isVisible()) {
            return;
        }
        showRetryView();
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }
    }

    @Override
    public void onSportDataSuccess(SportData data) {
        if (getActivity() == null) {
            return;
        }
        // All four collections are replaced rather than cleared, so this code does not change a
        // list already handed to an earlier adapter or dialog.
        mSportGenreFilters = new ArrayList<>();
        mListItems = new ArrayList<>();
        mSportFilters = new ArrayList<>();
        mValueToTitleMapForFilters = new HashMap<>();

        Sport sport = data.getSport();
        mSportGenreFilters = sport.getAllGenres();
        final boolean isAllSportGenresSelected = mUserSettings.isAllSportGenresSelected();
        // The all-sports item goes first, ahead of one IndividualSportFilter per genre in response
        // order.
        SportFilterItem allSportsFilter = new AllSportsFilter(isAllSportGenresSelected);
        mSportFilters.add(allSportsFilter);

        for (SportGenre sportGenre : mSportGenreFilters) {
            final boolean isSelected;
            // With the all flag set, each genre is also stored in UserSettings as selected, so the
            // individual selections match the all flag.
            if(isAllSportGenresSelected) {
                mUserSettings.updateIndividualSportGenreFilter(sportGenre.getValue(), true);
                isSelected = true;
            } else {
                isSelected = mUserSettings.isIndividualSportGenreFilterSelected(sportGenre.getValue());
            }

            IndividualSportFilter sportGenreFilterItem = new IndividualSportFilter(sportGenre.getTypename(), sportGenre.getValue(), sportGenre.getTitle(), isSelected);
            mSportFilters.add(sportGenreFilterItem);
            mValueToTitleMapForFilters.put(sportGenreFilterItem.getValue(), sportGenreFilterItem.getTitle());
        }
        // Set again now that the map holds titles from this response.
        mFilterTextTitle.setText(getSelectedFilterTitle());
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }
        boolean isLoggedIn = new LoginTokenStore().isLoggedIn(getActivity());
        boolean hasPremiumPackage = ProductGroupChecker.isPremiumProductGroup(mUserSettings.getListOfProductGroupIds());
        boolean hasSportPackage = ProductGroupChecker.isSportProductGroup(mUserSettings.getListOfProductGroupIds());
        int totalSectionsCount = sport.getSportSections().size();
        // Gives each event its 1-based position within its section; it restarts at 1 for each
        // section that has items.
        int eventsInSectionCount = 1;
        for (int sectionPosition = 0; sectionPosition < totalSectionsCount; sectionPosition++) {
            SportSection sportSection = sport.getSportSections().get(sectionPosition);
            List<SportQuery.SectionItem> sectionItems = sportSection.getSectionItems();
            mListItems.add(sportSection);
            if (sectionItems != null) {
                eventsInSectionCount = 1;
                for (int itemPosition = 0; itemPosition < sectionItems.size(); itemPosition++) {
                    SportQuery.SectionItem sectionItem = sectionItems.get(itemPosition);
                    if (sectionItem instanceof SportQuery.AsTimeDivider) {
                        // A time divider first drops separator markers left after the previous
                        // event. The two calls remove up to two trailing markers, and nothing is
                        // removed while the list holds a single element. Example: [header, event,
                        // FULL_WIDTH_LINE] becomes [header, event] before the time string is
                        // added.
                        removeExtraDividerIfNeeded();
                        SportQuery.AsTimeDivider timeSegment = (SportQuery.AsTimeDivider) sectionItem;
                        SportTime sportTime = new SportTime(timeSegment);
                        removeExtraDividerIfNeeded();
                        // The time row is a plain String produced by DateTimeUtils from the
                        // divider's date.
                        mListItems.add(DateTimeUtils.formatToHoursMinutes(sportTime.getDate()));
                    } else if (sectionItem instanceof SportQuery.AsAsset) {
                        SportQuery.AsAsset sportAsset = (SportQuery.AsAsset) sectionItem;
                        // The section position is passed 1-based, alongside the section name and
                        // the event's running index.
                        SportAsset2 s = new SportAsset2(sportAsset, sportSection.getSectionName(), sectionPosition + 1, eventsInSectionCount++);
                        boolean listItemHasPremiumPackage = ProductGroupChecker.isPremiumProductGroup(s.getProductGroups());
                        boolean listItemHasSportPackage = ProductGroupChecker.isSportProductGroupEnough(s.getProductGroups());
                        // A logged-in user sees a sport flag only when the event needs a sport
                        // package they lack. The premium flag needs premium they lack and sport
                        // groups that do not already cover the event. A logged-out user gets both
                        // flags from the event's groups alone. Example: a logged-in user with the
                        // sport package, and an event whose groups pass both checks, gets neither
                        // flag.
                        if(isLoggedIn) {
                            s.setSport(listItemHasSportPackage && !hasSportPackage);
                            s.setPremium(listItemHasPremiumPackage && !hasPremiumPackage && !listItemHasSportPackage);
                        } else {
                            s.setSport(listItemHasSportPackage);
                            s.setPremium(listItemHasPremiumPackage && !listItemHasSportPackage);
                        }
                        mListItems.add(s);
                        // Separator after an event: LINE when the next item is another event,
                        // FULL_WIDTH_LINE otherwise. The section's last item gets none here.
                        if (sectionItems.size() > itemPosition + 1) {
                            SportQuery.SectionItem nextItem = sectionItems.get(itemPosition + 1);
                            if (nextItem instanceof SportQuery.AsAsset) {
                                mListItems.add(SportEventsAdapter.SportEventCellType.LINE);
                            } else {
                                mListItems.add(SportEventsAdapter.SportEventCellType.FULL_WIDTH_LINE);
                            }
                        }
                    }

                    if (itemPosition == mListItems.size() - 1) {
                        mListItems.add(SportEventsAdapter.SportEventCellType.FULL_WIDTH_LINE);
                    }
                }
            }
            // Each section ends with a full-width line, so a section adds at least two rows even
            // with no items.
            mListItems.add(SportEventsAdapter.SportEventCellType.FULL_WIDTH_LINE);
        }
        SportEventsAdapter sportEventsAdapter = new SportEventsAdapter(mListItems);
        mRecyclerView.setAdapter(sportEventsAdapter);

        // Scrolls to the first section flagged as the start index; if none is flagged, no scroll
        // is requested.
        for (int i = 0; i < sportEventsAdapter.getSportItems().size(); i++) {
            if (mListItems.get(i) instanceof SportSection && ((SportSection) mListItems.get(i)).isStartIndex()) {
                mRecyclerView.scrollToPosition(i);
                break;
            }
        }
        // The list can be empty only when the response has no sections, since each section adds
        // its header and closing line.
        if(mListItems.size() == 0) {
            showEmptyView();
        } else {
            showUI(true);
        }
    }

    /**
     * Removes at most one trailing LINE or FULL_WIDTH_LINE per call, and nothing when the list has
     * fewer than two elements.
     */
    private void removeExtraDividerIfNeeded() {
        if (mListItems.size() > 1) {
            Object lastItem = mListItems.get(mListItems.size() - 1);
            if (lastItem == SportEventsAdapter.SportEventCellType.LINE || lastItem == SportEventsAdapter.SportEventCellType.FULL_WIDTH_LINE) {
                mListItems.remove(mListItems.size() - 1);
            }
        }
    }

    private void showUI(boolean shouldShowUI) {
        // false shows the progress bar in place of the list; true shows the list.
        mProgressBar.setVisibility(shouldShowUI ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(shouldShowUI ? View.VISIBLE : View.GONE);
        mRetryView.setVisibility(View.GONE);
        // The filter bar and divider stay hidden in Danish mode; the divider uses INVISIBLE there,
        // so it keeps its layout space.
        mFilterView.setVisibility(shouldShowUI && !mIsDanishApp ? View.VISIBLE : View.GONE);
        mLineDivider.setVisibility(shouldShowUI && !mIsDanishApp ? View.VISIBLE : View.INVISIBLE);
        // The swipe container is shown either way, while the retry and empty panels are hidden.
        mSwipeRefreshContainer.setVisibility(View.VISIBLE);
        mEmptySportCategory.setVisibility(View.GONE);
        // Every call, including showUI(false) at the start of a retry or refresh, sends a
        // screen-view event. It carries the selected genre values joined by commas and their
        // count, or "" and 0 when none are selected.
        List<String> selectedFiltersForSport = mUserSettings.getAllSelectedSportGenreFilters();
        if (selectedFiltersForSport != null && !selectedFiltersForSport.isEmpty()) {
            GtmAnalytics.sendTableauScreenView(PelvirenApplication.getDataLayer(), StringUtils.join(",", selectedFiltersForSport), selectedFiltersForSport.size());
        } else {
            GtmAnalytics.sendTableauScreenView(PelvirenApplication.getDataLayer(), "", 0);
        }
    }

    private void showRetryView() {
        // Hides everything but the retry frame, including the swipe container, so only the retry
        // button can start a new fetch from this state.
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mRetryView.setVisibility(View.VISIBLE);
        mSwipeRefreshContainer.setVisibility(View.GONE);
        mFilterView.setVisibility(View.GONE);
        mLineDivider.setVisibility(View.GONE);
        mEmptySportCategory.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        // Outside Danish mode the filter bar stays visible, so another filter can be chosen from
        // the empty state.
        mFilterView.setVisibility(mIsDanishApp ? View.GONE : View.VISIBLE);
        mLineDivider.setVisibility(mIsDanishApp ? View.INVISIBLE : View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mRetryView.setVisibility(View .GONE);
        mSwipeRefreshContainer.setVisibility(View.GONE);
        mEmptySportCategory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending call and unregisters the receiver added in onStart.
        mSportPresenter.cancelSportCall();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshDataMessageReceiver);
    }

    private BroadcastReceiver refreshDataMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only while the activity is attached and not finishing, then updates the
            // filter title.
            if (getActivity() != null && !getActivity().isFinishing()) {
                fetchData();
                mFilterTextTitle.setText(getSelectedFilterTitle());
            }
        }
    };
}
