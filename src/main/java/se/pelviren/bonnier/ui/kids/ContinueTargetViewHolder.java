/*
 * Holds a kids carousel row for a continue target. The row view is bound once, and each setup call
 * hands the layout a non-null view model.
 */
package se.pelviren.bonnier.ui.kids;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemKidsCarouselContinueTargetBinding;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget;

public final class ContinueTargetViewHolder extends RecyclerView.ViewHolder {

    private ItemKidsCarouselContinueTargetBinding mDataBinding;

    public ContinueTargetViewHolder(View itemView) {
        super(itemView);
        mDataBinding = ItemKidsCarouselContinueTargetBinding.bind(itemView);
    }

    public final void setup(@NonNull KidsCarouselContinueTarget viewModel) {
        mDataBinding.setItem(viewModel);
    }
}
