/*
 * Holds a data-bound episode row. The constructor binds the row view once, and setup, called on
 * each bind, hands the layout a new episode view model.
 */
package se.pelviren.bonnier.ui.cdp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpEpisodeItemBinding;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpEpisodeItemBinding mItemCdpEpisodeItemBinding;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
        // The row view must be this layout's root for bind to succeed.
        mItemCdpEpisodeItemBinding = ItemCdpEpisodeItemBinding.bind(itemView);

    }

    public final void setup(EpisodeViewModel viewModel) {
        mItemCdpEpisodeItemBinding.setItem(viewModel);
    }
}
