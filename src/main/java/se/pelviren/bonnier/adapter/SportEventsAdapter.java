/*
 * Shows a mixed list of sport items in a RecyclerView and picks a cell kind for each item from its
 * runtime type. getItemViewType maps each item to the ordinal of a SportEventCellType.
 * onCreateViewHolder turns that ordinal back into the enum and inflates the matching layout.
 * onBindViewHolder then reads the holder's type, casts the item at the same position and fills the
 * holder. The caller's list is stored by reference, so changes the caller makes to it are seen
 * here.
 */
package se.pelviren.bonnier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.model.sport.SportAsset2;
import se.pelviren.bonnier.model.sport.SportSection;
import se.pelviren.bonnier.ui.viewholder.sport.SportEventSubtitleViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportEventTitleViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportEventViewHolder;

public class SportEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "t";

    /**
     * Holds SportAsset2, SportSection and String subtitle items, plus the LINE and FULL_WIDTH_LINE
     * enum constants themselves as separator markers; a null list counts as empty in getItemCount.
     */
    private List mSportItems;

    public SportEventsAdapter(List sportItems) {
        mSportItems = sportItems;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The casts below rely on getItemViewType having given this holder's type for the same
        // position; LINE and FULL_WIDTH_LINE cells match no branch because they have nothing to
        // bind.
        final int itemViewType = holder.getItemViewType();

        if (itemViewType == SportEventCellType.ASSET.ordinal()) {
            SportAsset2 sportAsset = (SportAsset2) mSportItems.get(position);
            SportEventViewHolder sportEventViewHolder = (SportEventViewHolder) holder;
            sportEventViewHolder.setup(sportAsset, PelvirenApplication.getInstance().getAppConfiguration());
        } else if (itemViewType == SportEventCellType.TITLE.ordinal()) {
            SportSection sportSection = (SportSection) mSportItems.get(position);
            SportEventTitleViewHolder sportEventTitleViewHolder = (SportEventTitleViewHolder) holder;
            sportEventTitleViewHolder.setup(sportSection.getSectionTitle());
        } else if (itemViewType == SportEventCellType.SUBTITLE.ordinal()) {
            String subtitle = (String) mSportItems.get(position);
            SportEventSubtitleViewHolder sportEventSubtitleViewHolder = (SportEventSubtitleViewHolder) holder;
            sportEventSubtitleViewHolder.setup(subtitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // Indexing values() with the ordinal undoes getItemViewType; a -1 type would throw
        // ArrayIndexOutOfBoundsException here.
        SportEventCellType sportEventCellType = SportEventCellType.values()[viewType];

        switch (sportEventCellType) {
            case TITLE:
                View titleCell = inflater.inflate(R.layout.item_sport_event_title, parent, false);
                viewHolder = new SportEventTitleViewHolder(titleCell);
                break;
            case SUBTITLE:
                View subtitleCell = inflater.inflate(R.layout.item_sport_event_subtitle, parent, false);
                viewHolder = new SportEventSubtitleViewHolder(subtitleCell);
                break;
            case ASSET:
                View assetCell = inflater.inflate(R.layout.item_sport_event, parent, false);
                viewHolder = new SportEventViewHolder(assetCell);
                break;
            case LINE:
                View lineCell = inflater.inflate(R.layout.item_sport_event_line, parent, false);
                // Separator lines are fixed layouts, so an empty anonymous subclass is enough
                // because RecyclerView.ViewHolder is abstract.
                viewHolder = new RecyclerView.ViewHolder(lineCell) {
                };
                break;
            case FULL_WIDTH_LINE:
                View fullWidthCell = inflater.inflate(R.layout.item_sport_event_full_width_line, parent, false);
                viewHolder = new RecyclerView.ViewHolder(fullWidthCell) {
                };
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // getItem returns null for a position past the end, and null falls through every check
        // below to -1.
        Object object = getItem(position);

        if (object instanceof SportAsset2) {
            return SportEventCellType.ASSET.ordinal();
        } else if (object instanceof SportSection) {
            return SportEventCellType.TITLE.ordinal();
        } else if (object == SportEventCellType.FULL_WIDTH_LINE) {
            return SportEventCellType.FULL_WIDTH_LINE.ordinal();
        } else if (object == SportEventCellType.LINE) {
            return SportEventCellType.LINE.ordinal();
        } else if (object != null && object instanceof String) {
            return SportEventCellType.SUBTITLE.ordinal();
        }

        return -1;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items are added or removed
        // before it.
        return position;
    }

    public Object getItem(int position) {
        // Guards against a null list and positions at or past the end; a negative position is not
        // checked and would throw from get.
        if (mSportItems != null && mSportItems.size() > position) {
            return mSportItems.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return mSportItems != null ? mSportItems.size() : 0;
    }

    public List getSportItems() {
        // Returns the live list, not a copy.
        return mSportItems;
    }

    /**
     * Each constant's ordinal is the view type number passed between the adapter's methods, and
     * LINE and FULL_WIDTH_LINE also appear as list items.
     */
    public enum SportEventCellType {
        TITLE,
        SUBTITLE,
        ASSET,
        FULL_WIDTH_LINE,
        LINE;
    }
}
