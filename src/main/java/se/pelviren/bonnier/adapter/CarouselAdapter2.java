/*
 * Feeds a RecyclerView from a list of LayoutViewModel rows, using each row's own layout id as its
 * view type, so onCreateViewHolder inflates exactly that layout and builds the matching holder,
 * while onBindViewHolder picks the setup call by the row's runtime class. Carousel rows also keep
 * a Parcelable state per adapter position: when a carousel holder is detached from the window its
 * state is saved under its position, and when that position is bound again the state is handed
 * back after setup. setData only swaps the list, while setDataAndNotify also tells RecyclerView to
 * redraw everything.
 */
package se.pelviren.bonnier.adapter;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.kids.CarouselViewHolder;
import se.pelviren.bonnier.ui.kids.HeaderViewHolder;
import se.pelviren.bonnier.ui.kids.ThemeDescriptionViewHolder;
import se.pelviren.bonnier.ui.kids.ThemeHeaderViewHolder;
import se.pelviren.bonnier.viewmodel.LayoutViewModel;
import se.pelviren.bonnier.viewmodel.kids.KidsCarousel;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselHeader;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeDescription;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeHeader;

/**
 * Adapter that provides different assets for RecyclerView
 */
public class CarouselAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "l";

    /**
     * Saved carousel states keyed by adapter position; entries are only added or overwritten here,
     * so after new data is set a row is restored with whatever state was saved at the same
     * position.
     */
    private SparseArray<Parcelable> rowStateList;
    /**
     * Starts as an empty list so the count is zero before any data arrives; later it is the
     * caller's list itself, held by reference.
     */
    private List<LayoutViewModel> mItems;

    public CarouselAdapter2() {
        rowStateList = new SparseArray<>();
        mItems = new ArrayList<>();
    }

    // Lifecycle methods

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;

        RecyclerView.ViewHolder holder;
        // viewType is the layout id returned by getItemViewType, so each case inflates the id it
        // matched; any other id, including -1 for a null row, falls to default and yields a null
        // holder.
        switch (viewType) {
            case R.layout.item_kids_carousel_header:
                view = inflater.inflate(R.layout.item_kids_carousel_header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            case R.layout.item_kids_carousel_theme_header:
                view = inflater.inflate(R.layout.item_kids_carousel_theme_header, parent, false);
                holder = new ThemeHeaderViewHolder(view);
                break;
            case R.layout.item_kids_carousel_theme_description:
                view = inflater.inflate(R.layout.item_kids_carousel_theme_description, parent, false);
                holder = new ThemeDescriptionViewHolder(view);
                break;
            case R.layout.item_kids_carousel:
                view = inflater.inflate(R.layout.item_kids_carousel, parent, false);
                holder = new CarouselViewHolder(view);
                break;
            default:
                holder = null;
        }

        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Saving on detach captures the carousel's state before the holder can be recycled and
        // rebound to another position.
        storeViewHolderState(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final LayoutViewModel layoutViewModel = getItem(position);
        // A null row binds nothing, leaving the holder as it was.
        if (layoutViewModel != null) {
            if (layoutViewModel instanceof KidsCarousel) {
                final KidsCarousel kidsCarousel = (KidsCarousel) layoutViewModel;
                // The cast holds only while KidsCarousel reports item_kids_carousel as its layout
                // id, since that id is what made onCreateViewHolder build a CarouselViewHolder.
                final CarouselViewHolder carouselViewHolder = (CarouselViewHolder) holder;
                carouselViewHolder.setup(kidsCarousel);
                // Restoring after setup lets the saved state apply on top of the freshly bound
                // content rather than being overwritten by it.
                carouselViewHolder.restoreState(getStoredState(position)); // Could be null
            } else if (layoutViewModel instanceof KidsCarouselHeader) {
                final KidsCarouselHeader kidsCarouselHeader = (KidsCarouselHeader) layoutViewModel;
                ((HeaderViewHolder) holder).setup(kidsCarouselHeader);
            } else if (layoutViewModel instanceof KidsCarouselThemeHeader) {
                final KidsCarouselThemeHeader kidsCarouselThemeHeader = (KidsCarouselThemeHeader) layoutViewModel;
                ((ThemeHeaderViewHolder) holder).setup(kidsCarouselThemeHeader);
            } else if (layoutViewModel instanceof KidsCarouselThemeDescription) {
                final KidsCarouselThemeDescription kidsCarouselThemeDescription = (KidsCarouselThemeDescription) layoutViewModel;
                ((ThemeDescriptionViewHolder) holder).setup(kidsCarouselThemeDescription);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    // Public methods

    public LayoutViewModel getItem(final int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    public void setDataAndNotify(List<LayoutViewModel> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the caller must trigger a RecyclerView update itself before the new rows
     * are shown.
     */
    public void setData(List<LayoutViewModel> items) {
        mItems = items;
    }

    public List<LayoutViewModel> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(final int position) {
        final LayoutViewModel layoutViewModel = mItems.get(position);

        // The layout id doubles as the view type that onCreateViewHolder switches on; -1 marks a
        // null row.
        return layoutViewModel != null ? layoutViewModel.getLayoutId() : -1;
    }

    /**
     * Example: a carousel at position 3 that is scrolled away stores its state under key 3, and
     * binding position 3 later reads it back. A negative position (NO_POSITION) or a null state is
     * skipped, so no entry is written for it.
     */
    public void storeViewHolderState(RecyclerView.ViewHolder holder) {
        if (holder instanceof CarouselViewHolder) {
            int position = holder.getAdapterPosition();
            Parcelable state = ((CarouselViewHolder) holder).getState();
            if (state != null && position >= 0) {
                rowStateList.put(position, state);
            }
        }
    }

    private Parcelable getStoredState(int position) {
        // Returns null when no state was saved for the position.
        return rowStateList.get(position);
    }

}
