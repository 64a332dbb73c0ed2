/*
 * Holds a kids row for a single target. The constructor binds the row view, and setup sets the
 * given non-null target model on that binding.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemKidsCarouselSingleTargetBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget;

public final class SingleTargetViewHolder extends RecyclerView.ViewHolder {

    private ItemKidsCarouselSingleTargetBinding mDataBinding;

    public SingleTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemKidsCarouselSingleTargetBinding.bind(itemView);
    }

    public final void setup(@NonNull KidsCarouselSingleTarget target) {
        mDataBinding.setItem(target);
    }
}
