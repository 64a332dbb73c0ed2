/*
 * Shows a theme list title row. The binding targets the child with id layout, and setup binds a
 * new ListTitle built from the given one's title.
 */
package se.pelviren.bonnier.ui.viewholder.theme;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemThemeTitleBinding;
import se.pelviren.bonnier.viewmodel.f.ListTitle;

public final class ThemeTitleViewHolder extends RecyclerView.ViewHolder {

    private ItemThemeTitleBinding mItemBinding;

    public ThemeTitleViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemThemeTitleBinding.bind(itemView.findViewById(R.id.layout));
    }

    public final void setup(@NonNull ListTitle listTitle) {
        // Only the title is copied into the new ListTitle, so the argument object itself is never
        // handed to the layout.
        ListTitle title = new ListTitle(listTitle.getTitle());
        mItemBinding.setItem(title);
    }
}
