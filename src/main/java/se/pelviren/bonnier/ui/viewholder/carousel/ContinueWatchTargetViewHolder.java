/*
 * Binds a continue-watching target view model to one tile inside a carousel, keeping the generated
 * binding so each rebind only swaps the item.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselContinueWatchTargetBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget;

public final class ContinueWatchTargetViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselContinueWatchTargetBinding mDataBinding;

    public ContinueWatchTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselContinueWatchTargetBinding.bind(itemView);
    }

    /**
     * The item is marked NonNull; it is passed straight to the binding.
     */
    public final void setup(@NonNull CarouselContinueWatchTarget item) {
        mDataBinding.setItem(item);
    }
}
