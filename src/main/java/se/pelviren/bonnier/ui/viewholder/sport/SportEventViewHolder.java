/*
 * Shows one sport schedule event row. The constructor binds the child with id
 * sport_schedule_layout and keeps that view's context. Setup builds a SportEventItem from the
 * context, the app config and the SportAsset2, then binds it at once.
 */
package se.pelviren.bonnier.ui.viewholder.sport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.databinding.ItemSportEventBinding;
import se.pelviren.bonnier.model.sport.SportAsset2;
import se.pelviren.bonnier.viewmodel.sport.SportEventItem;

public final class SportEventViewHolder extends RecyclerView.ViewHolder {

    private final ItemSportEventBinding mItemSportEventBinding;
    private final Context mContext;

    public SportEventViewHolder(View itemView) {
        super(itemView);
        View main = itemView.findViewById(R.id.sport_schedule_layout);
        // The context is kept because every setup call needs it to build a new SportEventItem.
        mContext  = main.getContext();
        mItemSportEventBinding = ItemSportEventBinding.bind(main);
    }

    public final void setup(SportAsset2 sportAsset, AppConfig config) {
        SportEventItem eventItem = new SportEventItem(mContext, config, sportAsset);
        mItemSportEventBinding.setItem(eventItem);
        // Forces the binding to run now rather than on the next frame, so the recycled row never
        // shows the previous event's values.
        mItemSportEventBinding.executePendingBindings();
    }
}
