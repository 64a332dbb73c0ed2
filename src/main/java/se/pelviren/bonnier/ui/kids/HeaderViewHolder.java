/*
 * Holds a kids carousel header row. Its layout is bound once, and each setup call sets a header
 * model on it.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemKidsCarouselHeaderBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselHeader;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    private ItemKidsCarouselHeaderBinding mDataBinding;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        // Binds the row view itself as the layout root.
        mDataBinding = ItemKidsCarouselHeaderBinding.bind(itemView);
    }

    public final void setup(KidsCarouselHeader header) {
        mDataBinding.setItem(header);
    }
}
