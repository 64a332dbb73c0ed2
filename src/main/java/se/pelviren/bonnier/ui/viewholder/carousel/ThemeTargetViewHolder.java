/*
 * Binds a theme target view model to one tile inside a carousel, keeping the generated binding so
 * each rebind only swaps the item.
 */
package se.pelviren.bonnier.ui.viewholder.carousel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCarouselThemeTargetBinding;
import se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget;

public final class ThemeTargetViewHolder extends RecyclerView.ViewHolder {
    private ItemCarouselThemeTargetBinding mDataBinding;

    public ThemeTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemCarouselThemeTargetBinding.bind(itemView);
    }

    /**
     * The item is marked NonNull and goes straight to the binding.
     */
    public final void setup(@NonNull CarouselThemeTarget item) {
        mDataBinding.setItem(item);
    }
}
