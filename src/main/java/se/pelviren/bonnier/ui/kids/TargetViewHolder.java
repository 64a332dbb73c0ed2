/*
 * Holds a kids target row. Its layout is bound once from the row view, and each setup call sets a
 * non-null target model on it.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemKidsCarouselTargetBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget;

public final class TargetViewHolder extends RecyclerView.ViewHolder {

    private ItemKidsCarouselTargetBinding mDataBinding;

    public TargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemKidsCarouselTargetBinding.bind(itemView);
    }

    public final void setup(@NonNull KidsCarouselTarget target) {
        mDataBinding.setItem(target);
    }
}
