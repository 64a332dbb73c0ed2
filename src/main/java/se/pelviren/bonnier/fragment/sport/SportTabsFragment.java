/*
 * Hosts the sports section as a ViewPager with a discovery tab, left out for the "da_DK" region,
 * followed by the schedule tab built from SportListFragment. The TabLayout belongs to the activity
 * rather than to this fragment's layout. So the fragment shows it and switches it to fixed mode in
 * onStart, then hides it and restores scrollable mode in onStop. While the fragment is started,
 * "hide_tabs" local broadcasts toggle the tabs. Child fragments call navigateToDiscoveryPage or
 * navigateToSportListPage to switch pages.
 */
package se.pelviren.bonnier.fragment.sport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.TabPagerAdapter;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.ThemedTitleStyleProvider;
import se.pelviren.bonnier.util.GtmAnalytics;

public class SportTabsFragment extends BaseFragment implements ThemedTitleStyleProvider {
    public static final String TAG = "d";

    private ProgressBar mProgressBar;
    private View mRootView;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabPagerAdapter mAdapter;
    private boolean mIsDanishApp = false;

    private BroadcastReceiver tabVisibilityMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "tab_visibility" extra defaults to false, so a broadcast without it hides the
            // tabs.
            boolean showTabs = intent.getBooleanExtra("tab_visibility", false);
            setTabVisibility(showTabs);
        }
    };

    private static final String SPORT_TABLEAU = "sport_tableau";


    public static SportTabsFragment newInstance() {
        return new SportTabsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_viewpager, container, false);
        mProgressBar = mRootView.findViewById(R.id.progress_bar);
        FragmentActivity activity = getActivity();
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.mora), PorterDuff.Mode.SRC_ATOP);
        // Looked up in the activity's view hierarchy, so the activity layout must contain this id.
        mTabLayout = activity.findViewById(R.id.tab_layout);
        mViewPager = mRootView.findViewById(R.id.viewpager);
        mIsDanishApp = "da_DK".equals(PelvirenApplication.getInstance().getUserSettings().getUserRegion());
        // The adapter must be set before setupWithViewPager, which builds the tabs from it.
        setupViewPager();
        setUpTabLayout(mViewPager);
        GtmAnalytics.sendLiveSportViewEvent(PelvirenApplication.getDataLayer(), null);
        Intent intent = activity.getIntent();
        // The "sport_tableau" launch extra selects the second tab, which is the schedule outside
        // Danish mode. With only one tab in Danish mode, getTabAt(1) returns null and nothing
        // changes.
        if (intent != null && intent.getExtras() != null && intent.getExtras().getBoolean(SPORT_TABLEAU)) {
            final TabLayout.Tab tabAt = mTabLayout.getTabAt(1);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showUI(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        IntentFilter intentFilter = new IntentFilter("hide_tabs");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabVisibilityMessageReceiver, intentFilter);
        // Tabs are shown on start, subject to the Danish check in setTabVisibility.
        setTabVisibility(true);

    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tabVisibilityMessageReceiver);
        // Hiding the shared tab bar on stop keeps it from showing over other screens of the
        // activity.
        setTabVisibility(false);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void setUpTabLayout(ViewPager viewPager) {
        mTabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.karlstad), ContextCompat.getColor(getActivity(), R.color.mora));
        mTabLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.mora));
        // Replaces the tabs with ones titled from the pager adapter and keeps tab selection and
        // pager page in step.
        mTabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager() {
        mAdapter = new TabPagerAdapter(getChildFragmentManager());
        if(mIsDanishApp == false) {
            mAdapter.addTab(SportDiscoveryFragment.newInstance(), getResources().getString(R.string.sports_discover_tab));
        }
        mAdapter.addTab(SportListFragment.newInstance(), getResources().getString(R.string.sports_schedule_tab));
        mViewPager.setAdapter(mAdapter);
    }

    public void navigateToDiscoveryPage() {
        // Selects the tab whose page is a SportDiscoveryFragment; in Danish mode no such page
        // exists and nothing happens.
        for (int position = 0; position < mAdapter.getCount(); position++) {
            if (mAdapter.getItem(position) instanceof SportDiscoveryFragment) {
                mTabLayout.getTabAt(position).select();
            }
        }
    }

    public void navigateToSportListPage() {
        for (int position = 0; position < mAdapter.getCount(); position++) {
            if (mAdapter.getItem(position) instanceof SportListFragment) {
                mTabLayout.getTabAt(position).select();
            }
        }
    }

    private void showUI(boolean show) {
        // Does nothing when called before the view is inflated.
        if (mRootView != null) {
            mProgressBar.setVisibility(show ? View.GONE : View.VISIBLE);
            mViewPager.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTabVisibility(boolean show) {
        // Danish mode never shows the tabs, whatever value show has.
        mTabLayout.setVisibility(mIsDanishApp == false && show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getStyleResId() {
        return R.style.AppTheme;
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_title_sports;
    }
}
