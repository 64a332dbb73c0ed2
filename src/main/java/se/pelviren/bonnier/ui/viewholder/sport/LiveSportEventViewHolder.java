/*
 * Holds one live sport event card in a carousel. The card view is bound once in the constructor,
 * and each setup call during RecyclerView binding swaps in a new LiveSportEventItem as the
 * layout's item.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselLiveSportEventBinding;
import se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem;

public final class LiveSportEventViewHolder extends RecyclerView.ViewHolder {

    private ItemCarouselLiveSportEventBinding mDataBinding;

    public LiveSportEventViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselLiveSportEventBinding.bind(itemView);
    }

    public final void setup(LiveSportEventItem liveSportEvent) {
        mDataBinding.setItem(liveSportEvent);
    }
}
