/*
 * Holds the series detail row and binds a series view model into a child view of the row rather
 * than into the row itself.
 */
package se.pelviren.bonnier.ui.cdp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemCdpSeriesDetailBinding;
import se.pelviren.bonnier.viewmodel.detail.SeriesViewModel;

public final class SeriesDetailViewHolder extends RecyclerView.ViewHolder {
    private final ItemCdpSeriesDetailBinding mItemCdpSeriesDetailBinding;

    public SeriesDetailViewHolder(View itemView) {
        super(itemView);
        // The binding targets the child with this id, not the row root, so the row's layout must
        // contain that child.
        View view = itemView.findViewById(R.id.item_series_detail);

        mItemCdpSeriesDetailBinding = ItemCdpSeriesDetailBinding.bind(view);

    }

    public final void setup(SeriesViewModel viewModel) {
        mItemCdpSeriesDetailBinding.setItem(viewModel);
    }
}
