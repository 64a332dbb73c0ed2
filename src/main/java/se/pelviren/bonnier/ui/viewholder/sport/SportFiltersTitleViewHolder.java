/*
 * Shows the title row of the sport filter list. The item view is bound once, and each setup call
 * turns the SportFilterTitle's text into a SportFilterTitleViewModel for the layout.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.databinding.ItemSportFiltersTitleBinding;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitle;
import se.pelviren.bonnier.viewmodel.sport.filter.SportFilterTitleViewModel;

public final class SportFiltersTitleViewHolder extends RecyclerView.ViewHolder {

    private ItemSportFiltersTitleBinding mItemBinding;

    public SportFiltersTitleViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemSportFiltersTitleBinding.bind(itemView);
    }

    public final void setup(SportFilterTitle sportFilterTitle) {
        // Only the title text is carried over, and a new view model is made on every setup call.
        SportFilterTitleViewModel title = new SportFilterTitleViewModel(sportFilterTitle.getTitle());
        mItemBinding.setItem(title);
    }
}
