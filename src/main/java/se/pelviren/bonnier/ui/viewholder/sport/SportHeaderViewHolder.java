/*
 * Shows a carousel section header. The view is bound once, and setup gives the header the caller's
 * see-all listener before making it the layout's item.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselSportHeaderBinding;
import se.pelviren.bonnier.viewmodel.sport.CarouselSportHeader;
import se.pelviren.bonnier.viewmodel.sport.SeeAllClickListener;

public final class SportHeaderViewHolder extends RecyclerView.ViewHolder {

    private ItemCarouselSportHeaderBinding mDataBinding;

    public SportHeaderViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselSportHeaderBinding.bind(itemView);
    }

    public final void setup(CarouselSportHeader header, SeeAllClickListener listener) {
        // Set before setItem so the bound header already holds the listener.
        header.setClickLister(listener);
        mDataBinding.setItem(header);
    }
}
