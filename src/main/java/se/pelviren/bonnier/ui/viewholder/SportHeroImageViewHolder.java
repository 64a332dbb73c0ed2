/*
 * Binds a sport asset view model to a hero image row through the same generated binding class that
 * HeroImageViewHolder uses.
 */
package se.pelviren.bonnier.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpHeroImageBinding;
import se.pelviren.bonnier.viewmodel.sport.SportAssetViewModel;

public final class SportHeroImageViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpHeroImageBinding mItemCdpHeroImageBinding;

    public SportHeroImageViewHolder(View itemView) {
        super(itemView);
        mItemCdpHeroImageBinding = ItemCdpHeroImageBinding.bind(itemView);
    }

    public final void setup(SportAssetViewModel item) {
        // The hero layout is set visible on every bind, so a recycled row never keeps a visibility
        // it had before.
        mItemCdpHeroImageBinding.heroLayout.setVisibility(View.VISIBLE);
        mItemCdpHeroImageBinding.setItem(item);
    }
}
