/*
 * Holds a promoted-sport card for a carousel. The card view is bound once when the holder is
 * created, and setup only replaces the SportPromoItem that the layout reads from.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselPromotedSportBinding;
import se.pelviren.bonnier.viewmodel.sport.SportPromoItem;

public final class PromotedSportViewHolder extends RecyclerView.ViewHolder {

    private ItemCarouselPromotedSportBinding mBinding;

    public PromotedSportViewHolder(View itemView) {
        super(itemView);
        mBinding = ItemCarouselPromotedSportBinding.bind(itemView);
    }

    public final void setup(SportPromoItem promo) {
        mBinding.setItem(promo);
    }
}
