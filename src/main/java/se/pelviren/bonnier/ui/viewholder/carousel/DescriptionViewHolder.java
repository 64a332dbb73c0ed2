/*
 * Binds a carousel description view model to its row, keeping the generated binding so each rebind
 * only swaps the item.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselDescriptionBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselDescription;

public final class DescriptionViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselDescriptionBinding mDataBinding;

    public DescriptionViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselDescriptionBinding.bind(itemView);
    }

    public final void setup(CarouselDescription item) {
        // Only the bound item changes here; no view properties are set in code.
        mDataBinding.setItem(item);
    }
}
