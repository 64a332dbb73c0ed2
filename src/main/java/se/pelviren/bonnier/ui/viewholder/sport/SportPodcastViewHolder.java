/*
 * Holds a sport podcast card in a carousel. The card view is bound once when the holder is
 * created, and setup only replaces the SportPodcastItem given to the layout.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselSportPodcastBinding;
import se.pelviren.bonnier.viewmodel.sport.SportPodcastItem;

public final class SportPodcastViewHolder extends RecyclerView.ViewHolder {

    private ItemCarouselSportPodcastBinding mDataBinding;

    public SportPodcastViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselSportPodcastBinding.bind(itemView);
    }

    public final void setup(SportPodcastItem podcast) {
        mDataBinding.setItem(podcast);
    }
}
