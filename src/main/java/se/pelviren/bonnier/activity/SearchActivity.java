/*
 * Runs a live content search from a SearchView and lists the hits in a grid. Each text change goes
 * to SearchPresenter, built with a delay, a minimum length and a page size from the app
 * configuration. The presenter answers through showLoader, onSearchResult, onEmptySearchResult or
 * onSearchFailure, and results for a kid profile are filtered before display. The last query and
 * result list are kept in fields so onResume and onSaveInstanceState can restore them. On Lollipop
 * and later the panel enters and leaves with circular-reveal animations, and back and close route
 * through the exit animation.
 */
package se.pelviren.bonnier.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.SearchResultAdapter;
import se.pelviren.bonnier.base.BaseActivity;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.SearchContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.model.ContentRating;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.presenter.SearchPresenter;
import se.pelviren.bonnier.ui.decoration.DividerDecoration;
import se.pelviren.bonnier.util.GtmAnalytics;

public class SearchActivity extends BaseActivity implements SearchContract.SearchCallback {

    private static final String TAG = "SearchActivity";
    private static final Long ANIMATION_DURATION_200_MS = 200L;
    private static final Long ANIMATION_DURATION_250_MS = 250L;
    private static final Long ANIMATION_DURATION_500_MS = 500L;

    private View mEmptyView;
    private MenuItem mSearchMenuItem;
    private MenuItem mCastMenuItem;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;
    private SearchView mSearchView;
    private String mSearchQuery;
    private SearchResultAdapter mSearchResultAdapter;
    private SearchContract.SearchPresenter mSearchPresenter;
    /**
     * Holds the latest results after any kid filtering; onResume redisplays them on the rebuilt
     * adapter.
     */
    private List<Target> mSearchResults;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);
        AppConfig appConfig = PelvirenApplication.getInstance().getAppConfiguration();
        mSearchPresenter = new SearchPresenter(PelvirenApplication.getInstance().getPelvirenGraphClient(), appConfig.getSearchDelayMilliSec(), appConfig.getSearchMinimumChar(), appConfig.getSearchPageSize());
        mRecyclerView = (RecyclerView) this.findViewById(R.id.search_recycle_view);
        mEmptyView = this.findViewById(R.id.search_empty_layout);
        mProgressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.mora), android.graphics.PorterDuff.Mode.SRC_ATOP);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_actionbar);
        this.initToolbar(toolbar);
        mSearchView = (SearchView) findViewById(R.id.search_view);
        setupSearchView();
        mSearchView.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        // Handles a query delivered with the launch intent in the same way as later search
        // intents.
        onNewIntent(getIntent());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            doEnterAnim();
        }

        // Disables the default window transition so that only the scrim fade and the reveal are
        // seen.
        overridePendingTransition(0, 0);

        if (savedInstanceState != null) {
            // Setting the text fires onQueryTextChange, so restoring the saved query also runs the
            // search again.
            mSearchView.setQuery(savedInstanceState.getString("query"), true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("query", mSearchQuery);
    }

    private void setupRecyclerView() {
        // The first call is detected by the adapter still being null. A fresh adapter is created
        // on every call, and onResume calls this each time.
        boolean firstSetup = mSearchResultAdapter == null;
        mSearchResultAdapter = new SearchResultAdapter();
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.personalization_grid_columns), LinearLayoutManager.VERTICAL, false);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Item decorations accumulate on a RecyclerView, so the divider is added only once
            // even though the layout manager and adapter are replaced.
            if (firstSetup) {
                mRecyclerView.addItemDecoration(new DividerDecoration());
            }
            mRecyclerView.setAdapter(mSearchResultAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        mSearchMenuItem = menu.findItem(R.id.menu_search);
        mCastMenuItem = menu.findItem(R.id.media_route_menu_item);
        // The search and cast items are hidden while this screen is shown and made visible again
        // in onPause.
        setToolbarButtonsVisibility(false);
        // Returning false keeps the options menu from being displayed.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarButtonsVisibility(false);
        setupRecyclerView();
        // Cached results are shown again after returning to the screen, without running a new
        // search.
        if (mSearchResults != null && mSearchResults.size() > 0) {
            showResults(mSearchResults);
        }
    }

    @Override
    public void onPause() {
        setToolbarButtonsVisibility(true);
        // Cancels the presenter's search call while the screen is paused, after restoring the
        // toolbar items.
        mSearchPresenter.cancelSearchCall();
        super.onPause();
    }

    /**
     * Initializes toolbar.
     *
     * @param toolbar Toolbar to setup.
     */
    private void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            invalidateOptionsMenu();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow));
            // The up arrow finishes directly, without the exit animation that back and close use.
            toolbar.setNavigationOnClickListener(v -> this.finish());
        }
    }

    /**
     * Initializes search functionality.
     */
    private void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        mSearchView.setQueryHint(getString(R.string.search_hint));
        // Not iconified means the field is shown expanded and ready for typing.
        mSearchView.setIconified(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only clears focus, because the search already runs from
                // onQueryTextChange on every change.
                mSearchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                searchFor(query);
                return true;
            }
        });
        mSearchView.setOnCloseListener(() -> {
            dismiss(null);
            // Returning false leaves the SearchView's default close handling in place after
            // dismiss starts the exit.
            return false;
        });
        if (!TextUtils.isEmpty(mSearchQuery)) {
            mSearchView.setQuery(mSearchQuery, false);
        }
    }

    private void setToolbarButtonsVisibility(boolean visible) {
        if (mSearchMenuItem != null) {
            mSearchMenuItem.setVisible(visible);
        }
        if (mCastMenuItem != null) {
            mCastMenuItem.setVisible(visible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is consumed here without further action; other items go to the base
        // class.
        return item.getItemId() == R.id.menu_search || super.onOptionsItemSelected(item);
    }

    /**
     * Searches for the given query and remembers it as the current query.
     *
     * @param query The query which the user wants to use
     */
    private void searchFor(String query) {
        mSearchPresenter.search(query, this);
        // The query is stored after being handed to the presenter, for analytics in onSearchResult
        // and for onSaveInstanceState.
        mSearchQuery = query;
    }

    @Override
    public void onEmptySearchResult() {
        if (!this.isFinishing()) {
            mProgressBar.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchFailure() {
        if (!this.isFinishing()) {
            showUI(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoader() {
        if (!this.isFinishing()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchResult(List<Target> targets) {
        if (!this.isFinishing()) {
            if (targets != null && targets.size() > 0) {
                // Analytics reports the unfiltered hit count, taken before kid filtering.
                GtmAnalytics.sendSearchResultFound(PelvirenApplication.getDataLayer(), mSearchQuery, targets.size());
            }
            boolean isKidProfile = PelvirenApplication.getInstance().getUserSettings().isKidProfile();
            // For kid profiles a hit is kept only if it has an id, a green or turquoise parental
            // guidance value and a kids or family main genre, all compared case-insensitively;
            // distinct then removes equal duplicates. Example: 10 hits of which 4 pass give a
            // 4-item grid, and if none pass the empty view is shown.
            if (isKidProfile && targets != null && targets.size() > 0) {
                mSearchResults = Stream.of(targets)
                        .filter((Predicate<Target>) x -> x.getId() != null)
                        .filter((Predicate<Target>) x -> x.getParentalGuidance().equalsIgnoreCase(ContentRating.GREEN.getValue()) || x.getParentalGuidance().equalsIgnoreCase(ContentRating.TURQUOISE.getValue()))
                        .filter((Predicate<Target>) x -> x.getMainGenre().equalsIgnoreCase(SearchActivity.this.getString(R.string.kids_main_genre)) || x.getMainGenre().equalsIgnoreCase(SearchActivity.this.getString(R.string.family_main_genre)))
                        .distinct()
                        .collect(Collectors.toList());
            } else {
                mSearchResults = targets;
            }
            // A list that is empty after filtering is shown as the empty view, the same way as
            // onEmptySearchResult.
            if (mSearchResults != null && mSearchResults.size() == 0) {
                mProgressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            showUI(true);
            showResults(mSearchResults);
        }
    }

    private void showResults(List<Target> targets) {
        // The adapter is reattached, its data replaced and the whole list refreshed.
        mRecyclerView.setAdapter(mSearchResultAdapter);
        mSearchResultAdapter.setSearchResult(targets);
        mSearchResultAdapter.notifyDataSetChanged();
    }

    /**
     * true shows only the list. false hides the list and shows both the progress bar and the empty
     * view, which onSearchFailure then narrows to the empty view alone.
     */
    private void showUI(boolean showContent) {
        mProgressBar.setVisibility(showContent ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(showContent ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(showContent ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying a non-empty SearchManager.QUERY start a search. The text is then
        // put into the field without submitting.
        if (intent.hasExtra(SearchManager.QUERY)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (!TextUtils.isEmpty(query)) {
                searchFor(query);
                mSearchView.setQuery(query, false);
            }
        }
    }

    public void dismiss(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            doExitAnim();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through dismiss so that the exit animation plays before finishing.
        dismiss(null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doEnterAnim() {
        // Fade in the background scrim
        View scrim = findViewById(R.id.scrim);
        scrim.animate()
                .alpha(1f)
                .setDuration(ANIMATION_DURATION_500_MS)
                .setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in))
                .start();
        final View searchPanel = findViewById(R.id.search_panel);
        if (searchPanel != null) {
            // Waits for the first pre-draw, when the panel has been laid out and has real sizes.
            // The listener removes itself so the reveal runs only once.
            searchPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    searchPanel.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Now use circular reveal to animate the panel appearing from the right
                    int endRadius = ((ViewGroup) searchPanel.getParent()).getHeight();
                    Animator reveal = ViewAnimationUtils.createCircularReveal(
                            searchPanel, searchPanel.getRight(), searchPanel.getTop(), 0f, endRadius);
                    reveal.setDuration(ANIMATION_DURATION_250_MS);
                    reveal.setInterpolator(AnimationUtils.loadInterpolator(SearchActivity.this,
                            android.R.interpolator.fast_out_slow_in));
                    reveal.start();
                    // Return false to cancel current draw call, because we are scheduling another one
                    return false;
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void doExitAnim() {
        View searchPanel = findViewById(R.id.search_panel);
        // Use a circular reveal to animate the panel disappearing to the right
        int finalRadius = (int) Math.sqrt(Math.pow(searchPanel.getWidth(), 2) + Math.pow(searchPanel.getHeight(), 2));
        Animator reveal = ViewAnimationUtils.createCircularReveal(
                searchPanel, searchPanel.getRight(), searchPanel.getTop(), finalRadius, 0f);
        reveal.setDuration(ANIMATION_DURATION_200_MS);
        reveal.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in));
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel stays hidden once the circle reaches zero, and the activity finishes
                // only after the animation ends.
                searchPanel.setVisibility(View.INVISIBLE);
                ActivityCompat.finishAfterTransition(SearchActivity.this);
            }
        });
        reveal.start();
        // Also animate out the scrim
        View scrim = findViewById(R.id.scrim);
        // The scrim fades out in parallel over the same 200 ms.
        scrim.animate()
                .alpha(0f)
                .setDuration(ANIMATION_DURATION_200_MS)
                .setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in))
                .start();
    }
}
