/*
 * Binds the header description layout once from the row view and sets a new description view model
 * on it each time setup runs.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpKidsHeaderDescriptionBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel;

/**
 * Simple view holder class for the header description in the kids detail screen.
 */

public final class HeaderDescriptionViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpKidsHeaderDescriptionBinding mItemCdpKidsHeaderDescriptionBinding;

    public HeaderDescriptionViewHolder(View itemView) {
        super(itemView);
        mItemCdpKidsHeaderDescriptionBinding = ItemCdpKidsHeaderDescriptionBinding.bind(itemView);

    }

    /**
     * Rebinding a recycled holder only swaps the item, and no other view state is reset.
     */
    public final void setup(KidsDetailHeaderDescriptionViewModel viewModel) {
        mItemCdpKidsHeaderDescriptionBinding.setItem(viewModel);
    }
}
