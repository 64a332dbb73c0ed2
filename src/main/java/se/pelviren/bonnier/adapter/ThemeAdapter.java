/*
 * Shows a theme list of titles and target items. Each ThemeListItem declares its own view type and
 * wraps the data to bind. getItemViewType returns that type's ordinal, onCreateViewHolder inflates
 * the title or target layout for it, and onBindViewHolder casts the wrapped data to ListTitle or
 * ListTarget to match.
 */
package se.pelviren.bonnier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.theme.ListTargetViewHolder;
import se.pelviren.bonnier.ui.viewholder.theme.ThemeTitleViewHolder;
import se.pelviren.bonnier.viewmodel.ListTarget;
import se.pelviren.bonnier.viewmodel.f.ListTitle;
import se.pelviren.bonnier.viewmodel.f.ThemeListItem;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThemeListItem> mItems;

    public ThemeAdapter(List<ThemeListItem> items) {
        // The caller's list is stored by reference; a null list shows as empty.
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ThemeListItem.ThemeItemViewType.TITLE.ordinal()) {
            View view = inflater.inflate(R.layout.item_theme_title, parent, false);
            viewHolder = new ThemeTitleViewHolder(view);
        } else if (viewType == ThemeListItem.ThemeItemViewType.ITEM.ordinal()) {
            View view = inflater.inflate(R.layout.item_list_target, parent, false);
            viewHolder = new ListTargetViewHolder(view);
        }

        // Any type other than TITLE or ITEM leaves viewHolder null, and that null is returned.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        if (viewType == ThemeListItem.ThemeItemViewType.TITLE.ordinal()) {
            ThemeTitleViewHolder viewHolder = (ThemeTitleViewHolder) holder;
            // An item typed TITLE must wrap a ListTitle, and one typed ITEM must wrap a
            // ListTarget, or the cast throws ClassCastException.
            viewHolder.setup((ListTitle) mItems.get(position).getData());

        } else if (viewType == ThemeListItem.ThemeItemViewType.ITEM.ordinal()) {
            ListTargetViewHolder viewHolder = (ListTargetViewHolder) holder;
            viewHolder.setup((ListTarget) mItems.get(position).getData());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getThemeItemViewType().ordinal();
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when items before it are added or removed.
        return position;
    }
}
