/*
 * Binds a movie detail view model to a hero image row in a RecyclerView through the row's
 * generated data binding.
 */
package se.pelviren.bonnier.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpHeroImageBinding;
import se.pelviren.bonnier.viewmodel.detail.MovieDetailViewModel;

public final class HeroImageViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpHeroImageBinding mItemCdpHeroImageBinding;

    public HeroImageViewHolder(View itemView) {
        super(itemView);
        mItemCdpHeroImageBinding = ItemCdpHeroImageBinding.bind(itemView);
    }

    public final void setup(MovieDetailViewModel item) {
        // The hero layout is set visible on every bind, so a recycled row never keeps a visibility
        // it had before.
        mItemCdpHeroImageBinding.heroLayout.setVisibility(View.VISIBLE);
        mItemCdpHeroImageBinding.setItem(item);
    }
}
