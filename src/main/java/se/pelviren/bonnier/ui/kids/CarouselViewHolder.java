/*
 * Holds a horizontal carousel row. The constructor binds the row's layout child and gives its
 * inner list a horizontal layout manager and a snap helper. Setup then fills that list with a new
 * adapter for the carousel's items. getState and restoreState pass the layout manager's scroll
 * state out and back in, so a caller can keep the position across recycling.
 */
package se.pelviren.bonnier.ui.kids;

import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.adapter.TargetAdapter;
import se.pelviren.bonnier.databinding.ItemKidsCarouselBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarousel;

public final class CarouselViewHolder extends RecyclerView.ViewHolder {

    public ItemKidsCarouselBinding mDataBinding;

    public CarouselViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.layout);
        mDataBinding = ItemKidsCarouselBinding.bind(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mDataBinding.carouselRecyclerView.setLayoutManager(linearLayoutManager);
        // Snapping settles a fling with one item centred.
        LinearSnapHelper carouselHelper = new LinearSnapHelper();
        carouselHelper.attachToRecyclerView(mDataBinding.carouselRecyclerView);
    }

    public final void setup(KidsCarousel carousel) {
        TargetAdapter targetAdapter = new TargetAdapter(carousel.getItems());
        mDataBinding.carouselRecyclerView.setAdapter(targetAdapter);
        mDataBinding.setItem(carousel);
        // Runs after setAdapter so the position refers to the new items.
        mDataBinding.carouselRecyclerView.scrollToPosition(carousel.getStartPosition());
    }

    public final Parcelable getState(){
        return mDataBinding.carouselRecyclerView.getLayoutManager().onSaveInstanceState();
    }

    public final void restoreState(Parcelable state){
        // A null state leaves the position set by setup in place.
        if(state != null) {
            mDataBinding.carouselRecyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
    }
}
