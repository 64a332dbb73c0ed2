/*
 * Supplies a ViewPager with one data-bound image page per ShowcaseItemViewModel. instantiateItem
 * inflates and binds a page and returns its root view as the page key, isViewFromObject matches
 * views to those keys by identity, and destroyItem removes the same view.
 */
package se.pelviren.bonnier.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.BR;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemCarouselPagerImageItemBinding;
import se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel;

public final class CarouselPagerAdapter extends PagerAdapter {

	private List<ShowcaseItemViewModel> mItems;
	private LayoutInflater mInflater;

	public CarouselPagerAdapter(Context context, List<ShowcaseItemViewModel> items) {
		mItems = items;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public final Object instantiateItem(ViewGroup collection, int position) {
		ItemCarouselPagerImageItemBinding itemView = android.databinding.DataBindingUtil.inflate(mInflater, R.layout.item_carousel_pager_image_item, collection, false);
		itemView.getRoot().setTag(position);
		// Binds the model to the layout variable named item; the list must hold an element at this
		// position or get throws.
		itemView.setVariable(BR.item, mItems.get(position));
		collection.addView(itemView.getRoot());
		// The root view itself is the key object that ViewPager later passes to isViewFromObject
		// and destroyItem.
		return itemView.getRoot();
	}

	@Override
	public final void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}

	@Override
	public final int getCount() {
		if (mItems != null) {
			return mItems.size();
		}
		return 0;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// PagerAdapter's default returns null, so pages have no titles.
		return super.getPageTitle(position);
	}
}
