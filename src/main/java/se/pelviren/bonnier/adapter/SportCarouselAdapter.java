/*
 * Shows a vertical list of sport rows (highlights, promoted items, section headers and horizontal
 * carousels) whose view type is the layout id each row model reports. Models arrive through
 * setDataAndNotify and are copied into a list the adapter owns. Carousel rows save their scroll
 * state when they leave the window and get it back on the next bind at the same adapter position,
 * through a position-keyed sparse array that both paths share. Header rows receive the see-all
 * listener at bind time, so it should be set before rows are bound.
 */
package se.pelviren.bonnier.adapter;

import android.support.annotation.NonNull;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.viewholder.sport.PromotedSportViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportCarouselViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportHeaderViewHolder;
import se.pelviren.bonnier.ui.viewholder.sport.SportHighlightsViewHolder;
import se.pelviren.bonnier.viewmodel.LayoutViewModel;
import se.pelviren.bonnier.viewmodel.sport.CarouselSportHeader;
import se.pelviren.bonnier.viewmodel.sport.SeeAllClickListener;
import se.pelviren.bonnier.viewmodel.sport.SportCarousel;
import se.pelviren.bonnier.viewmodel.sport.SportHighlights;
import se.pelviren.bonnier.viewmodel.sport.SportPromoItem;

public class SportCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "q";
    /**
     * Saved carousel states keyed by adapter position; entries are never removed and survive
     * setDataAndNotify, so a new list picks up old states at matching positions.
     */
    private SparseArray<Parcelable> rowStateList = new SparseArray<>();
    private SeeAllClickListener mOnSeeAllClickListener;
    private List<LayoutViewModel> mItems;

    public void setOnSeeAllClickListener(SeeAllClickListener onSeeAllClickListener) {
        mOnSeeAllClickListener = onSeeAllClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any id not listed, including -1 from getItemViewType, builds a carousel row.
        switch (viewType) {
            case R.layout.item_carousel_sport_highlights:
                itemView = inflater.inflate(R.layout.item_carousel_sport_highlights, parent, false);
                return new SportHighlightsViewHolder(itemView);

            case R.layout.item_carousel_promoted_sport:
                itemView = inflater.inflate(R.layout.item_carousel_promoted_sport, parent, false);
                return new PromotedSportViewHolder(itemView);

            case R.layout.item_carousel_sport_header:
                itemView = inflater.inflate(R.layout.item_carousel_sport_header, parent, false);
                return new SportHeaderViewHolder(itemView);

            default:
                itemView = inflater.inflate(R.layout.item_sport_carousel, parent, false);
                return new SportCarouselViewHolder(itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Saves the state before the holder can be recycled and rebound to another position.
        storeViewHolderState(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayoutViewModel holderItem = getItem(position);
        if (holderItem != null) {
            if (holderItem instanceof SportCarousel) {
                SportCarousel item = (SportCarousel) holderItem;
                SportCarouselViewHolder viewHolder = ((SportCarouselViewHolder) holder);
                viewHolder.setup(item);
                // Restores only after setup so the state applies to the freshly bound content; the
                // argument is null when nothing was saved for this position.
                viewHolder.restoreState(getStoredState(position));
            } else if (holderItem instanceof CarouselSportHeader) {
                CarouselSportHeader item = (CarouselSportHeader) holderItem;
                ((SportHeaderViewHolder) holder).setup(item, mOnSeeAllClickListener);
            } else if (holderItem instanceof SportHighlights) {
                SportHighlights item = (SportHighlights) holderItem;
                ((SportHighlightsViewHolder) holder).setup(item);
            } else if (holderItem instanceof SportPromoItem) {
                SportPromoItem item = (SportPromoItem) holderItem;
                ((PromotedSportViewHolder) holder).setup(item);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }


    public LayoutViewModel getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    public void setDataAndNotify(@NonNull List<LayoutViewModel> items) {
        // Copied so later changes to the caller's list cannot alter what the adapter shows without
        // a notify call.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<LayoutViewModel> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        LayoutViewModel item = mItems.get(position);
        if (item != null) {
            // Each row model reports its own layout id, which onCreateViewHolder switches on.
            return item.getLayoutId();
        }
        return -1;
    }

    public void storeViewHolderState(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SportCarouselViewHolder) {
            // Position is -1 when the holder no longer maps to an adapter row, and such states are
            // skipped. Example: a carousel at position 4 that was scrolled sideways and then
            // detached stores its state under key 4, and the next bind of position 4 restores it.
            int position = viewHolder.getAdapterPosition();
            final SportCarouselViewHolder holder = (SportCarouselViewHolder) viewHolder;
            Parcelable state = holder.getState();
            if (state != null && position >= 0) {
                rowStateList.put(position, state);
            }
        }
    }

    private Parcelable getStoredState(int position) {
        // SparseArray.get returns null for a position with no saved state.
        return rowStateList.get(position);
    }
}
