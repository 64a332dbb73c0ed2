package se.pelviren.bonnier.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments and titles are parallel lists. addTab is the only place that adds to them, so index N
 * of each always belongs to the same tab, in the order the tabs were added.
 */
public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments.get(position) : null;
    }

    /**
     * Returns 0 if mFragments is null or returns the size of the fragment list.
     *
     * @return int
     */
    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    public void addTab(Fragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles != null ? mFragmentTitles.get(position) : "";
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    /**
     * Because every page reports POSITION_NONE, any notifyDataSetChanged rebuilds all pages, not
     * only the ones that changed.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE, makes PagerAdapter to remove object, call destroyItem(View, int, Object)
        // then re-create it through a call to instantiateItem(View, int).
        return POSITION_NONE;
    }
}
