/*
 * Lists personalized entries (favorites, reminders and titles) from a list of PersonalizedItem.
 * getItemViewType derives a view type from the item's class as its ItemType constant minus one,
 * and onCreateViewHolder and onBindViewHolder compare against the same three values, so all three
 * must change together. Favorite and reminder holders receive the listeners given to the
 * constructor each time they are bound. The list is held by reference and edited in place by the
 * remove methods, which report the removed index so RecyclerView can update that single row.
 */
package se.pelviren.bonnier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.personalized.FavoriteViewHolder;
import se.pelviren.bonnier.ui.viewholder.personalized.PersonalizedTitleViewHolder;
import se.pelviren.bonnier.ui.viewholder.personalized.ReminderViewHolder;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedItem;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedReminderItem;
import se.pelviren.bonnier.viewmodel.personalized.PersonalizedTitleItem;

/**
 * Adapter that provides view holders for personalized items: favorites, reminders and titles.
 * <p/>
 * The favorite and reminder holders are given the click listeners passed to the constructor.
 */
public final class PersonalizedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PersonalizedItem> mAssets;
    /**
     * Handed to each FavoriteViewHolder at bind time.
     */
    private PersonalizedFavoriteTargetItem.OnRemoveListener mFavoriteClickListener;
    /**
     * Handed to each ReminderViewHolder at bind time.
     */
    private PersonalizedReminderItem.ReminderClickListener mReminderClickListener;

    // Lifecycle methods

    public PersonalizedAdapter(
            List<PersonalizedItem> assets,
            PersonalizedFavoriteTargetItem.OnRemoveListener favoriteClickListener,
            PersonalizedReminderItem.ReminderClickListener reminderClickListener
    ) {
        mAssets = assets;
        mFavoriteClickListener = favoriteClickListener;
        mReminderClickListener = reminderClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == PersonalizedItem.ItemType.FAVORITE - 1) {
            final View view = inflater.inflate(R.layout.item_list_favorite_asset, parent, false);
            return new FavoriteViewHolder(view);
        } else if (viewType == PersonalizedItem.ItemType.REMINDER - 1) {
            final View view = inflater.inflate(R.layout.item_list_reminder, parent, false);
            return new ReminderViewHolder(view);
        } else if (viewType == PersonalizedItem.ItemType.TITLE - 1) {
            final View view = inflater.inflate(R.layout.item_list_personalized_title, parent, false);
            return new PersonalizedTitleViewHolder(view);
        }

        // Reached for -1, the type of an item of any other class.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's view type, set when it was created, so each cast below matches
        // the holder built in onCreateViewHolder.
        int viewType = holder.getItemViewType();
        if (viewType == PersonalizedItem.ItemType.FAVORITE - 1) {
            final PersonalizedFavoriteTargetItem item = (PersonalizedFavoriteTargetItem) getItem(position);
            ((FavoriteViewHolder) holder).setup(item, mFavoriteClickListener);
        } else if (viewType == PersonalizedItem.ItemType.REMINDER - 1) {
            final PersonalizedReminderItem item = (PersonalizedReminderItem) getItem(position);
            ((ReminderViewHolder) holder).setup(item, mReminderClickListener);
        } else if (viewType == PersonalizedItem.ItemType.TITLE - 1) {
            final PersonalizedTitleItem item = (PersonalizedTitleItem) getItem(position);
            ((PersonalizedTitleViewHolder) holder).setup(item);
        }
    }

    // Public methods

    @Override
    public int getItemCount() {
        return null == mAssets ? 0 : mAssets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // instanceof is false for null, so null items also get -1.
        if (mAssets.get(position) instanceof PersonalizedFavoriteTargetItem) {
            return PersonalizedItem.ItemType.FAVORITE - 1;
        } else if (mAssets.get(position) instanceof PersonalizedReminderItem) {
            return PersonalizedItem.ItemType.REMINDER - 1;
        } else if (mAssets.get(position) instanceof PersonalizedTitleItem) {
            return PersonalizedItem.ItemType.TITLE - 1;
        }

        return -1;
    }

    public Object getItem(final int position) {
        return null != mAssets ? mAssets.get(position) : null;
    }

    public List<PersonalizedItem> getData() {
        return mAssets;
    }

    public void setData(List<PersonalizedItem> data) {
        // Replaces the list reference and redraws all rows.
        mAssets = data;
        notifyDataSetChanged();
    }

    /**
     * Removes by index from the held list and notifies only that row; a null or empty list makes
     * the call do nothing.
     */
    public void remove(int position) {
        if (mAssets != null && !mAssets.isEmpty()) {
            mAssets.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Matches the entry by identity (==) and reports the index where it was found as removed.
     */
    public void remove(PersonalizedItem personalizedItem) {
        if (mAssets != null && !mAssets.isEmpty()) {
            for (int i = 0; i < mAssets.size(); i++) {
                if (mAssets.get(i) == personalizedItem) {
                    mAssets.remove(personalizedItem);
                    notifyItemRemoved(i);
                }
            }
        }
    }
}
