/*
 * Holds one individual-sport filter row for a RecyclerView. The constructor binds the row view
 * once; setup stores the caller's checkbox listener on the given filter and then makes that filter
 * the layout's item.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemSportFiltersIndividualSportBinding;
import se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter;
import se.pelviren.bonnier.viewmodel.sport.filter.listener.CheckboxClickListener;

public final class IndividualSportFilterViewHolder extends RecyclerView.ViewHolder {

    private ItemSportFiltersIndividualSportBinding mItemBinding;

    public IndividualSportFilterViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemSportFiltersIndividualSportBinding.bind(itemView);
    }

    public final void setup(IndividualSportFilter filter, CheckboxClickListener listener) {
        // Done before setItem so the bound filter already carries the listener.
        filter.setOnCheckboxClickListener(listener);
        mItemBinding.setItem(filter);
    }
}
