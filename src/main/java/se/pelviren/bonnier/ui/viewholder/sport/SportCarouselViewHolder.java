/*
 * Holds a sport carousel row whose body is a nested horizontal RecyclerView. The constructor binds
 * the inner layout and gives the nested list a horizontal LinearLayoutManager with snapping. Setup
 * builds a fresh TargetCarouselAdapter from the carousel's items and binds the carousel itself.
 * getState and restoreState expose the nested layout manager's scroll state, so a caller can save
 * it and reapply it later.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.TargetCarouselAdapter;
import se.pelviren.bonnier.databinding.ItemSportCarouselBinding;
import se.pelviren.bonnier.viewmodel.sport.SportCarousel;

public final class SportCarouselViewHolder extends RecyclerView.ViewHolder {

    private ItemSportCarouselBinding mDataBinding;

    public SportCarouselViewHolder(View itemView) {
        super(itemView);
        // The binding is made from the child with id layout, not from the item root, so that view
        // must exist in the inflated item.
        final View viewContainer = itemView.findViewById(R.id.layout);
        mDataBinding = ItemSportCarouselBinding.bind(viewContainer);

        mDataBinding.carouselRecyclerView.setLayoutManager(new LinearLayoutManager(viewContainer.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // snap helper from a third-party library, attached to the horizontal carousel
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mDataBinding.carouselRecyclerView);
    }

    public final void setup(@NonNull SportCarousel sportCarousel) {
        // A new adapter is created on every setup call, so a reused holder drops the previous
        // carousel's adapter and starts from the new item list.
        TargetCarouselAdapter adapter = new TargetCarouselAdapter(sportCarousel.getItems());
        mDataBinding.carouselRecyclerView.setAdapter(adapter);
        mDataBinding.setItem(sportCarousel);
    }

    public final Parcelable getState() {
        // Returns what the layout manager set in the constructor saves about its scroll position.
        return mDataBinding.carouselRecyclerView.getLayoutManager().onSaveInstanceState();
    }

    public final void restoreState(final Parcelable state) {
        // A null state, such as one never saved for this carousel, leaves the current scroll
        // position unchanged.
        if (state != null) {
            mDataBinding.carouselRecyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
    }
}
