/*
 * Binds a promoted target view model to one tile inside a carousel, keeping the generated binding
 * so each rebind only swaps the item.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselPromotedTargetBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselPromotedTarget;

public final class PromotedTargetViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselPromotedTargetBinding mDataBinding;

    public PromotedTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselPromotedTargetBinding.bind(itemView);
    }

    /**
     * The item is marked NonNull and goes straight to the binding.
     */
    public final void setup(@NonNull CarouselPromotedTarget item) {
        mDataBinding.setItem(item);
    }
}
