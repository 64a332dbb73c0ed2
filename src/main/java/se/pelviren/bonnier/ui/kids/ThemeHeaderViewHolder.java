/*
 * Holds a kids theme header row. Its layout is bound once from the row view, and each setup call
 * sets a theme header model on it.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemKidsCarouselThemeHeaderBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader;

public final class ThemeHeaderViewHolder extends RecyclerView.ViewHolder {

    private ItemKidsCarouselThemeHeaderBinding mDataBinding;

    public ThemeHeaderViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemKidsCarouselThemeHeaderBinding.bind(itemView);
    }

    public final void setup(KidsCarouselThemeHeader header) {
        mDataBinding.setItem(header);
    }
}
