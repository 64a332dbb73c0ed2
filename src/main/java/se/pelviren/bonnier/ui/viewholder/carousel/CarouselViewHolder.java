/*
 * Shows one horizontal carousel row. The constructor sets up a snapping horizontal list once for
 * each holder. setup gives the list a fresh adapter over the carousel's items and binds the
 * carousel model. getCurrentState and setViewState let the outer adapter save and restore the
 * list's scroll position when the row is rebound.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.CarouselTargetAdapter;
import se.pelviren.bonnier.databinding.ItemCarouselBinding;
import se.pelviren.bonnier.viewmodel.carousel.Carousel;

public final class CarouselViewHolder extends CarouselBaseViewHolder {
    private ItemCarouselBinding mDataBinding;

    public CarouselViewHolder(View view) {
        super(view);
        // The binding is made on the child with id layout, not on the item root, so the item view
        // must contain that id.
        final View layout = view.findViewById(R.id.layout);
        mDataBinding = ItemCarouselBinding.bind(layout);
        mDataBinding.carouselRecyclerView.setLayoutManager(new LinearLayoutManager(layout.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The snap helper settles each fling with an item lined up, and it is attached here
        // because the holder is reused across binds.
        new LinearSnapHelper().attachToRecyclerView(mDataBinding.carouselRecyclerView);
    }

    @Override
    public final Parcelable getCurrentState() {
        // Returns the layout manager's saved state, which holds the scroll position, for the
        // caller to keep until the row is bound again.
        return mDataBinding.carouselRecyclerView.getLayoutManager().onSaveInstanceState();
    }

    public final void setup(@NonNull Carousel item) {
        // A new adapter is built on every bind, so no item list from an earlier carousel survives
        // recycling.
        CarouselTargetAdapter adapter = new CarouselTargetAdapter(item.getItems());
        mDataBinding.carouselRecyclerView.setAdapter(adapter);
        mDataBinding.setItem(item);
    }

    public final void setViewState(Parcelable state) {
        // Null means no state was saved, so the layout manager is left as it is.
        if (state == null) return;
        mDataBinding.carouselRecyclerView.getLayoutManager().onRestoreInstanceState(state);
    }
}
