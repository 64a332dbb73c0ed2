/*
 * Shows a paged showcase carousel. setup binds the item, then builds a pager adapter over the
 * headers, links the tab indicator to the pager, and sets the bottom padding by login state.
 * getCurrentState and setViewState save and restore the pager's state across rebinds.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.CarouselPagerAdapter;
import se.pelviren.bonnier.databinding.ItemCarouselShowcasePagerBinding;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.viewmodel.ShowcaseItemViewModel;
import se.pelviren.bonnier.viewmodel.carousel.CarouselShowcaseViewPager;

public final class ShowcasePagerViewHolder extends CarouselBaseViewHolder {

    private ItemCarouselShowcasePagerBinding mDataBinding;
    private Context mContext;
    private LoginTokenStore mUserInfo;

    public ShowcasePagerViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselShowcasePagerBinding.bind(itemView);
        mContext = itemView.getContext();
        // Each holder creates its own LoginTokenStore, which is asked for the login state on every
        // setup.
        mUserInfo = new LoginTokenStore();
    }

    public final void setup(@NonNull CarouselShowcaseViewPager item) {
        // The item is bound before the null check, so the binding gets whatever was passed in.
        mDataBinding.setItem(item);

        // With no item or no headers, the adapter is cleared and the method returns before the
        // tabs and padding are touched.
        if (item == null || item.getHeaders() == null) {
            mDataBinding.carouselPager.setAdapter(null);
            return;
        }
        List<ShowcaseItemViewModel> showcaseItems = item.getHeaders();

        CarouselPagerAdapter carouselPagerAdapter = new CarouselPagerAdapter(mDataBinding.carouselPager.getContext(), showcaseItems);
        mDataBinding.carouselPager.setAdapter(carouselPagerAdapter);
        // With autoRefresh true, the tabs rebuild themselves when the pager's adapter or its data
        // changes.
        mDataBinding.carouselTabLayout.setupWithViewPager(mDataBinding.carouselPager, true);
        // The page dots only show when there is more than one page. For example, 1 header gives
        // GONE, 3 headers give VISIBLE, and an empty list gives GONE.
        mDataBinding.carouselTabLayout.setVisibility(showcaseItems.size() <= 1 ? View.GONE : View.VISIBLE);

        // Logged-in users get a bottom padding of carousel_margin under the pager.
        if (mUserInfo.isLoggedIn(mContext)) {
            int bottomMargin = (int) mDataBinding.carouselPager.getContext().getResources().getDimension(R.dimen.carousel_margin);
            mDataBinding.pagerLayout.setPadding(0, 0, 0, bottomMargin);
        } else {
            // The padding is reset to zero explicitly, so a recycled row does not keep the padding
            // from an earlier bind.
            mDataBinding.pagerLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public final Parcelable getCurrentState() {
        // Saves the ViewPager's own state, which includes the current page.
        return mDataBinding.carouselPager.onSaveInstanceState();
    }

    public final void setViewState(Parcelable state) {
        // Null means no state was saved, so the pager keeps its current page.
        if (state == null) return;
        mDataBinding.carouselPager.onRestoreInstanceState(state);
    }
}
