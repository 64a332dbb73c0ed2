/*
 * Binds a Tv4 promoted target view model to one carousel tile. The binding is kept in a public
 * field that other code can reach.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselTv4PromotedTargetBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget;

public final class Tv4PromotedTargetViewHolder extends RecyclerView.ViewHolder {
    public ItemCarouselTv4PromotedTargetBinding mDataBinding;

    public Tv4PromotedTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselTv4PromotedTargetBinding.bind(itemView);
    }

    /**
     * The item is marked NonNull and is handed directly to the binding.
     */
    public final void setup(@NonNull CarouselTV4PromotedTarget item) {
        mDataBinding.setItem(item);
    }
}
