/*
 * Binds a centered carousel header view model to its row, keeping the generated binding so each
 * rebind only swaps the item.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselCenterHeaderBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselCenterHeader;

public final class CenterHeaderViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselCenterHeaderBinding mDataBinding;

    public CenterHeaderViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselCenterHeaderBinding.bind(itemView);
    }

    public final void setup(CarouselCenterHeader item) {
        // Binding only swaps the bound item; the layout itself is not touched here.
        mDataBinding.setItem(item);
    }
}
