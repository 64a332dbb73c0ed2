/*
 * Binds a reminder entry in the personalized list, passing the click listener to the view model
 * before binding so the layout can use it.
 */
package se.pelviren.bonnier.ui.viewholder.personalized;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.databinding.ItemListReminderBinding;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    private ItemListReminderBinding mItemBinding;

    public ReminderViewHolder(View itemView) {
        super(itemView);
        mItemBinding = ItemListReminderBinding.bind(itemView.findViewById(R.id.reminder_layout));
    }

    public final void setup(PersonalizedReminderItem item, PersonalizedReminderItem.ReminderClickListener reminderClickListener) {
        // The listener is set again on every bind because it lives on the item, and a recycled row
        // may be given a different item.
        item.setOnRemainderClickListener(reminderClickListener);
        mItemBinding.setItem(item);
    }
}
