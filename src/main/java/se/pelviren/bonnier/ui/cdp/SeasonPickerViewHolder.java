/*
 * Holds the season picker row. Its layout is bound once from the row view and given a season view
 * model on each setup call.
 */
package se.pelviren.bonnier.ui.cdp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemCdpSeriesSeasonPickerBinding;
import se.pelviren.bonnier.viewmodel.detail.SeasonViewModel;

public final class SeasonPickerViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpSeriesSeasonPickerBinding mItemCdpSeriesSeasonPickerBinding;

    public SeasonPickerViewHolder(View itemView) {
        super(itemView);
        mItemCdpSeriesSeasonPickerBinding = ItemCdpSeriesSeasonPickerBinding.bind(itemView);


    }

    /**
     * All rendering is left to the layout's binding expressions on the season model.
     */
    public final void setup(SeasonViewModel viewModel) {
        mItemCdpSeriesSeasonPickerBinding.setItem(viewModel);
    }
}
