/*
 * Holds a row that embeds a tab strip and a view pager. Setup builds a fresh tab adapter with one
 * empty fragment page and links the tab layout to the pager.
 */
package se.pelviren.bonnier.ui.cdp;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.TabPagerAdapter;

public final class SeriesTabsViewHolder extends RecyclerView.ViewHolder {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    public SeriesTabsViewHolder(View itemView) {
        super(itemView);

        mViewPager = (ViewPager) itemView.findViewById(R.id.series_detail_viewpager);
        mTabLayout = (TabLayout) itemView.findViewById(R.id.series_detail_tablayout);
    }

    /**
     * Needs a fragment manager that can host the pager's fragments, and each call replaces the
     * pager's adapter.
     */
    public final void setup(FragmentManager manager) {
        TabPagerAdapter adapter = new TabPagerAdapter(manager);

        // Dummy fragment
        Fragment fragment = new Fragment();
        adapter.addTab(fragment, itemView.getContext().getString(R.string.cdp_title_episode));

        // Re-applies the pager's id, which fragment pager adapters and view state saving rely on.
        mViewPager.setId(R.id.series_detail_viewpager);
        mViewPager.setAdapter(adapter);
        mViewPager.setSaveEnabled(true);

        // Runs after setAdapter so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
