/*
 * Holds a sport channel card in a carousel. The card view is bound once when the holder is
 * created, and setup only replaces the SportChannelItem given to the layout.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselSportChannelBinding;
import se.pelviren.bonnier.viewmodel.sport.SportChannelItem;

public final class SportChannelViewHolder extends RecyclerView.ViewHolder {

    private ItemCarouselSportChannelBinding mDataBinding;

    public SportChannelViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselSportChannelBinding.bind(itemView);
    }

    public final void setup(SportChannelItem channel) {
        mDataBinding.setItem(channel);
    }
}
