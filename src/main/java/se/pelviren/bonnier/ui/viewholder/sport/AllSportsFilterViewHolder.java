/*
 * Holds one all-sports filter row for a RecyclerView. It creates the row's data binding once, then
 * on each setup call rebinds it to a filter that carries the caller's checkbox listener.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemSportFiltersAllSportBinding;
import se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.listener.CheckboxClickListener;

public final class AllSportsFilterViewHolder extends RecyclerView.ViewHolder {

    private ItemSportFiltersAllSportBinding mItemBinding;

    public AllSportsFilterViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemSportFiltersAllSportBinding.bind(itemView);
    }

    public final void setup(AllSportsFilter filter, CheckboxClickListener listener) {
        // The listener is attached before binding, so the item the layout receives already has it.
        filter.setOnCheckboxClickListener(listener);
        mItemBinding.setItem(filter);
    }
}
