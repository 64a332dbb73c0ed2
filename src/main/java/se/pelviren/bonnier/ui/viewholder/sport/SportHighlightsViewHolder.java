/*
 * Holds a sport highlights card in a carousel. The card view is bound once when the holder is
 * created, and setup only replaces the SportHighlights object that the layout reads from.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselSportHighlightsBinding;
import se.pelviren.bonnier.viewmodel.sport.SportHighlights;

public final class SportHighlightsViewHolder extends RecyclerView.ViewHolder {

    private ItemCarouselSportHighlightsBinding mDataBinding;

    public SportHighlightsViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselSportHighlightsBinding.bind(itemView);
    }

    public final void setup(SportHighlights highlights) {
        mDataBinding.setItem(highlights);
    }
}
