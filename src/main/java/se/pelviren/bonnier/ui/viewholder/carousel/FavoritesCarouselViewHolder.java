/*
 * Shows the favorites carousel row. The constructor sets up a snapping horizontal list once for
 * each holder, setup fills it through a new adapter on each bind, and getCurrentState and
 * setViewState save and restore its scroll position. The binding is a public field that code
 * outside the class can reach.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.CarouselTargetAdapter;
import se.pelviren.bonnier.databinding.ItemCarouselFavoritesBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites;

public final class FavoritesCarouselViewHolder extends CarouselBaseViewHolder {

    public ItemCarouselFavoritesBinding mDataBinding;

    public FavoritesCarouselViewHolder(View itemView) {
        super(itemView);
        // The binding is made on the child with id layout, so the item view must contain a view
        // with that id.
        final View layout = itemView.findViewById(R.id.layout);
        mDataBinding = ItemCarouselFavoritesBinding.bind(layout);
        mDataBinding.carouselRecyclerView.setLayoutManager(new LinearLayoutManager(layout.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The snap helper is attached once, since the holder and its list are reused across binds.
        new LinearSnapHelper().attachToRecyclerView(mDataBinding.carouselRecyclerView);
    }

    public final void setup(CarouselFavorites item) {
        // A new adapter is made on each bind, so no items from a previously bound favorites row
        // remain.
        CarouselTargetAdapter adapter = new CarouselTargetAdapter(item.getItems());
        mDataBinding.carouselRecyclerView.setAdapter(adapter);

        mDataBinding.setItem(item);
    }

    @Override
    public final Parcelable getCurrentState() {
        // Returns the layout manager's saved state, which holds the scroll offset, for the caller
        // to keep.
        return mDataBinding.carouselRecyclerView.getLayoutManager().onSaveInstanceState();
    }

    public final void setViewState(Parcelable state) {
        // Null means no state was saved, so the layout manager keeps its current position.
        if (state == null) return;
        mDataBinding.carouselRecyclerView.getLayoutManager().onRestoreInstanceState(state);
    }
}
