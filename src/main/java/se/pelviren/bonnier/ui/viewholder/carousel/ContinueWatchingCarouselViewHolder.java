/*
 * Shows the continue-watching carousel row. The constructor builds a snapping horizontal list once
 * for each holder, and setup gives it a new adapter over the row's items. getCurrentState and
 * setViewState carry the list's scroll position across rebinds. The binding is a public field, so
 * code outside the class can reach the row's views.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.CarouselTargetAdapter;
import se.pelviren.bonnier.databinding.ItemCarouselContinueWatchingBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatching;

public final class ContinueWatchingCarouselViewHolder extends CarouselBaseViewHolder {

    public ItemCarouselContinueWatchingBinding mDataBinding;

    public ContinueWatchingCarouselViewHolder(View itemView) {
        super(itemView);
        // The binding is made on the child with id layout, not on the item root, so the inflated
        // view must contain that id.
        final View layout = itemView.findViewById(R.id.layout);
        mDataBinding = ItemCarouselContinueWatchingBinding.bind(layout);
        mDataBinding.carouselRecyclerView.setLayoutManager(new LinearLayoutManager(layout.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The snap helper is attached once here and not in setup, because setup runs again each
        // time the holder is reused.
        new LinearSnapHelper().attachToRecyclerView(mDataBinding.carouselRecyclerView);
    }

    public final void setup(CarouselContinueWatching item) {
        // A fresh adapter on every bind keeps a recycled row from showing the previous carousel's
        // items.
        CarouselTargetAdapter adapter = new CarouselTargetAdapter(item.getItems());
        mDataBinding.carouselRecyclerView.setAdapter(adapter);

        mDataBinding.setItem(item);
    }

    @Override
    public final Parcelable getCurrentState() {
        // Returns the layout manager's saved state, which holds the horizontal scroll position.
        return mDataBinding.carouselRecyclerView.getLayoutManager().onSaveInstanceState();
    }

    public final void setViewState(Parcelable state) {
        // Null means nothing was saved, so the current position is kept.
        if (state == null) return;
        mDataBinding.carouselRecyclerView.getLayoutManager().onRestoreInstanceState(state);
    }
}
