/*
 * Holds a data-bound row for an upcoming episode. The binding is made once from the row view, and
 * each setup call swaps in a new view model.
 */
package se.pelviren.bonnier.ui.cdp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpEpisodeComingItemBinding;
import se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel;

public final class ComingEpisodeViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpEpisodeComingItemBinding mItemCdpEpisodeComingItemBinding;

    public ComingEpisodeViewHolder(View itemView) {
        super(itemView);
        mItemCdpEpisodeComingItemBinding = ItemCdpEpisodeComingItemBinding.bind(itemView);

    }

    public final void setup(EpisodeOfSeasonViewModel viewModel) {
        // Replacing the item lets a recycled holder show a different episode.
        mItemCdpEpisodeComingItemBinding.setItem(viewModel);
    }
}
