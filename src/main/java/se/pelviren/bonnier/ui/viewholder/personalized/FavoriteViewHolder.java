/*
 * Binds a favorite entry in the personalized list, attaching the remove listener to the view model
 * before binding so the layout's click handling can reach it.
 */
package se.pelviren.bonnier.ui.viewholder.personalized;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemListFavoriteAssetBinding;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    private ItemListFavoriteAssetBinding mItemBinding;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemListFavoriteAssetBinding.bind(itemView.findViewById(R.id.item_list_favorite));
    }

    public final void setup(PersonalizedFavoriteTargetItem item, PersonalizedFavoriteTargetItem.OnRemoveListener onFavoriteDetailRemove) {
        // The listener is set on each bind because the view model, not the holder, carries it, and
        // a recycled row may get a different item.
        item.setOnDetailClickListener(onFavoriteDetailRemove);
        mItemBinding.setItem(item);
    }
}
