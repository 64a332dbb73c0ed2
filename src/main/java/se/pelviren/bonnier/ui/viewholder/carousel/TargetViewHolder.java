/*
 * Binds a carousel target view model to one tile, keeping the generated binding so each rebind
 * only swaps the item.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselTargetBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselTarget;

public final class TargetViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselTargetBinding mDataBinding;

    public TargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselTargetBinding.bind(itemView);
    }

    public final void setup(@NonNull CarouselTarget item) {
        // The layout's variable for this row is named targetItem, so the setter differs from the
        // other holders' setItem.
        mDataBinding.setTargetItem(item);
    }
}
