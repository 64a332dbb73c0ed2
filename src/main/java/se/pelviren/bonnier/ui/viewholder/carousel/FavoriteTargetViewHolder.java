/*
 * Binds a favorite target view model to one tile inside a carousel, keeping the generated binding
 * so each rebind only swaps the item.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselFavoriteTargetBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget;

public final class FavoriteTargetViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselFavoriteTargetBinding mDataBinding;

    public FavoriteTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselFavoriteTargetBinding.bind(itemView);
    }

    /**
     * The item is marked NonNull and is handed straight to the binding.
     */
    public final void setup(@NonNull CarouselFavoriteTarget item) {
        mDataBinding.setItem(item);
    }
}
