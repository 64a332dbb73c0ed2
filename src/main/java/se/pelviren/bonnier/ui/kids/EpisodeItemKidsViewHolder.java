/*
 * Binds the kids layout for an episode row once in the constructor, and each setup call sets a new
 * episode view model on it.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpEpisodeItemKidsBinding;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;

/**
 * Simple view holder class for an episode item in the kids detail screen.
 */

public final class EpisodeItemKidsViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpEpisodeItemKidsBinding mItemCdpEpisodeItemKidsBinding;

    public EpisodeItemKidsViewHolder(View itemView) {
        super(itemView);
        mItemCdpEpisodeItemKidsBinding = ItemCdpEpisodeItemKidsBinding.bind(itemView);

    }

    /**
     * Takes the same view model type as the regular episode row, rendered through a different
     * layout.
     */
    public final void setup(EpisodeViewModel viewModel) {
        mItemCdpEpisodeItemKidsBinding.setItem(viewModel);
    }
}
