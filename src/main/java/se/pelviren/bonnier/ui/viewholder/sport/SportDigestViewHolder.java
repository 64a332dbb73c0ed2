/*
 * Holds a sport digest card in a carousel. The card view is bound once when the holder is created,
 * and setup only replaces the SportDigestItem given to the layout.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselSportDigestBinding;
import se.pelviren.bonnier.viewmodel.sport.SportDigestItem;

public final class SportDigestViewHolder extends RecyclerView.ViewHolder {

    private ItemCarouselSportDigestBinding mDataBinding;

    public SportDigestViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselSportDigestBinding.bind(itemView);
    }

    public final void setup(SportDigestItem digest) {
        mDataBinding.setItem(digest);
    }
}
