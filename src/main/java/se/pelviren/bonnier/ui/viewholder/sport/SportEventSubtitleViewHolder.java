/*
 * Shows a sport event subtitle row. The constructor binds the child view with id subtitle_layout,
 * and setup wraps the given string in a new SportSubtitleItem before binding it.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemSportEventSubtitleBinding;
import se.pelviren.bonnier.viewmodel.sport.SportSubtitleItem;

public final class SportEventSubtitleViewHolder extends RecyclerView.ViewHolder {

    private final ItemSportEventSubtitleBinding mItemSportEventSubtitleBinding;

    public SportEventSubtitleViewHolder(View itemView) {
        super(itemView);
        View main = itemView.findViewById(R.id.subtitle_layout);
        mItemSportEventSubtitleBinding = ItemSportEventSubtitleBinding.bind(main);
    }

    public final void setup(String subtitle) {
        SportSubtitleItem subtitleItem = new SportSubtitleItem(subtitle);
        mItemSportEventSubtitleBinding.setSportSubtitleItem(subtitleItem);
        // Applies the binding immediately rather than on the next frame, so the row is measured
        // with the new text.
        mItemSportEventSubtitleBinding.executePendingBindings();
    }
}
