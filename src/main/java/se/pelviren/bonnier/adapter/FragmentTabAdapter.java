/*
 * Backs a tabbed pager with fragments held in parallel lists of fragments, titles and item ids,
 * which addTab keeps at equal length. Each add or replacement draws a new id from a counter.
 * FragmentPagerAdapter finds existing fragments by getItemId, so a replaced position gets a
 * freshly attached fragment instead of the cached one.
 */
package se.pelviren.bonnier.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTabAdapter extends FragmentPagerAdapter {

	private final List<Fragment> mFragments = new ArrayList<>();
	private final List<String> mFragmentIds = new ArrayList<>();
	private final List<Long> mItemIds = new ArrayList<>();
	private long mNextItemId;

	public FragmentTabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return (!mFragments.isEmpty()) ? mFragments.get(position) : null;
	}

	@Override
	public int getCount() {
		return (!mFragments.isEmpty()) ? mFragments.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		return mItemIds.get(position);
	}

	public void updateFragmentAtPosition(int position, Fragment fragment) {
		mFragments.remove(position);
		mFragments.add(position, fragment);
		// The title at this position is kept, and the caller still has to notify the adapter for
		// the pager to pick up the change.
		mItemIds.set(position, mNextItemId++);
	}

	public void addTab(Fragment fragment, String id) {
		mFragments.add(fragment);
		mFragmentIds.add(id);
		mItemIds.add(mNextItemId++);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (!mFragmentIds.isEmpty()) ? mFragmentIds.get(position) : "";
	}

	// Forces all pages to be recreated when the data set changes
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
