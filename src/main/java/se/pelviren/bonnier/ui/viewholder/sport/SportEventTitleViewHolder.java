/*
 * Shows a sport event title row. The constructor binds the child view with id title_layout, and
 * setup wraps the given string in a new SportTitleItem before binding it.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemSportEventTitleBinding;
import se.pelviren.bonnier.viewmodel.sport.SportTitleItem;

public final class SportEventTitleViewHolder extends RecyclerView.ViewHolder {

    private final ItemSportEventTitleBinding mItemSportEventTitleBinding;

    public SportEventTitleViewHolder(View itemView) {
        super(itemView);
        View main = itemView.findViewById(R.id.title_layout);
        mItemSportEventTitleBinding = ItemSportEventTitleBinding.bind(main);
    }

    public final void setup(String title) {
        SportTitleItem titleItem = new SportTitleItem(title);
        mItemSportEventTitleBinding.setSportTitleItem(titleItem);
        // Applies the binding immediately rather than on the next frame, so the row is laid out
        // with the new title.
        mItemSportEventTitleBinding.executePendingBindings();
    }
}
