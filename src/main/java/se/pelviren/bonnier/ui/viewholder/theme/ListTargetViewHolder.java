/*
 * Holds one list target row in a theme list. The item view is bound once when the holder is
 * created, and setup only swaps in the non-null ListTarget that the layout displays.
 */
package se.pelviren.bonnier.ui.viewholder.theme;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemListTargetBinding;
import se.pelviren.bonnier.viewmodel.ListTarget;

public final class ListTargetViewHolder extends RecyclerView.ViewHolder {

    private ItemListTargetBinding mItemBinding;

    public ListTargetViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemListTargetBinding.bind(itemView);
    }

    public final void setup(@NonNull ListTarget listTarget) {
        mItemBinding.setItem(listTarget);
    }
}
