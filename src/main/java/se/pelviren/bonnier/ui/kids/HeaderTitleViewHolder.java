/*
 * Binds the header title layout once from the row view, and setup then sets a header view model on
 * it whenever the holder is bound.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpKidsHeaderTitleBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderViewModel;

/**
 * Simple view holder class for the header title in the kids detail screen.
 */

public final class HeaderTitleViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpKidsHeaderTitleBinding mItemCdpKidsHeaderTitleBinding;

    public HeaderTitleViewHolder(View itemView) {
        super(itemView);
        this.mItemCdpKidsHeaderTitleBinding = ItemCdpKidsHeaderTitleBinding.bind(itemView);
    }

    /**
     * Only the item is replaced, so a recycled holder keeps its binding and views.
     */
    public final void setup(KidsDetailHeaderViewModel viewModel) {
        mItemCdpKidsHeaderTitleBinding.setItem(viewModel);
    }
}
