/*
 * Holds the hero image row of a series detail list and binds a series asset view model into the
 * layout each time setup is called.
 */
package se.pelviren.bonnier.ui.cdp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpHeroImageBinding;
import se.pelviren.bonnier.viewmodel.detail.SeriesAssetViewModel;

public final class HeroImageViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpHeroImageBinding mItemCdpHeroImageBinding;

    public HeroImageViewHolder(View itemView) {
        super(itemView);
        mItemCdpHeroImageBinding = ItemCdpHeroImageBinding.bind(itemView);
    }


    public final void setup(SeriesAssetViewModel viewModel) {
        // Forces the hero layout visible on every bind, whatever visibility it had before.
        mItemCdpHeroImageBinding.heroLayout.setVisibility(View.VISIBLE);
        mItemCdpHeroImageBinding.setItem(viewModel);
    }
}
