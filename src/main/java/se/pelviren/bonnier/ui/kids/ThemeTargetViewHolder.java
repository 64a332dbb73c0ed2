/*
 * Holds a kids theme target row. The binding is created once in the constructor, and setup gives
 * it a non-null theme target model on every bind.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemKidsCarouselThemeTargetBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget;

public final class ThemeTargetViewHolder extends RecyclerView.ViewHolder {

    private ItemKidsCarouselThemeTargetBinding mDataBinding;

    public ThemeTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemKidsCarouselThemeTargetBinding.bind(itemView);
    }

    public final void setup(@NonNull KidsCarouselThemeTarget target) {
        mDataBinding.setItem(target);
    }
}
