/*
 * Binds a title row in the personalized list and applies the binding at once, not at the next
 * frame.
 */
package se.pelviren.bonnier.ui.viewholder.personalized;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemListPersonalizedTitleBinding;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedTitleItem;

public final class PersonalizedTitleViewHolder extends RecyclerView.ViewHolder {
    private final ItemListPersonalizedTitleBinding mItemBinding;

    public PersonalizedTitleViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemListPersonalizedTitleBinding.bind(itemView.findViewById(R.id.title_layout));
    }

    public final void setup(PersonalizedTitleItem item) {
        mItemBinding.setItem(item);
        // Running the pending bindings now lays the row out with the new title in this pass, so a
        // recycled row does not briefly show the old one.
        mItemBinding.executePendingBindings();
    }
}
