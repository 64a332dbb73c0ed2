/*
 * Binds a single target view model to its carousel row. The binding is a public field that outside
 * code can reach.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselSingleTargetBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget;

public final class SingleTargetViewHolder extends RecyclerView.ViewHolder {

    public ItemCarouselSingleTargetBinding mDataBinding;

    public SingleTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselSingleTargetBinding.bind(itemView);
    }

    /**
     * The item is marked NonNull and is passed directly to the binding.
     */
    public final void setup(@NonNull CarouselSingleTarget item) {
        mDataBinding.setItem(item);
    }
}
