/*
 * Holds a kids theme description row. The constructor binds the row view to its generated binding,
 * and setup sets the description model each time the holder is bound.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemKidsCarouselThemeDescriptionBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeDescription;

public final class ThemeDescriptionViewHolder extends RecyclerView.ViewHolder {

    private ItemKidsCarouselThemeDescriptionBinding mDataBinding;

    public ThemeDescriptionViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemKidsCarouselThemeDescriptionBinding.bind(itemView);
    }

    public final void setup(KidsCarouselThemeDescription description) {
        mDataBinding.setItem(description);
    }
}
