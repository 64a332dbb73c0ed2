/*
 * Binds a CarouselFavorites item to a carousel row. The item's title fills mboundView2 and the
 * accessibility descriptions, isWhite picks a white or ystad background for both the row and the
 * RecyclerView, showMoreText shows or hides textShow, and clicks on textShow go to the item.
 * setItem registers the item as the single observed field, sets dirty bit 0x1 and requests a
 * rebind. onFieldChange sets the same bit when the item reports a change. executeBindings then
 * snapshots and clears the flags and, when bit 0x1 or 0x2 is set, reads the item once and writes
 * every view.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselFavoritesBindingImpl extends ItemCarouselFavoritesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression still get a fixed slot in the bindings array;
        // header_layout takes slot 4, the last of the five slots the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created on the first bind that has an item, then re-pointed at each later item, so rebinding
     * does not allocate a new listener.
     */
    private CarouselFavoritesClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselFavoritesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree, and the private constructor
        // casts slots 0 to 4 to fixed view types, so the count and the slot numbers must stay in
        // step with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCarouselFavoritesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the item uses it, registered at index
        // 0 in setItem.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to find each bound view, now that the views are held in
        // fields.
        this.carouselRecyclerView.setTag(null);
        this.layout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 0x2 and
        // forces the first pass to write every view, even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; assigning instead of OR-ing drops any other
                // bit, but executeBindings tests 0x1 and 0x2 through the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 16 is the binding id of the item variable
            if (16 == variableId) {
                setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites) variable);
            }
            else {
                // Any other id leaves the binding untouched and reports false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites Item) {
        // Moves the change observer to this item, so later changes on it reach onFieldChange with
        // local field id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 16 is the same id that setVariable accepts, so observers of this binding learn that the
        // item changed.
        notifyPropertyChanged(16);
        // Schedules executeBindings instead of running it here, so several setters in a row share
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the item registered in setItem; any other id falls through to
            // false.
            return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites Item, int fieldId) {
        // only a change with field id 0 marks the item dirty
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids leave the flags unchanged and return false, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setItem that runs during this pass sets
        // its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemContentDescription = null;
        boolean ItemIsWhite = false;
        java.lang.String ItemTitle = null;
        // Reads the field once, so the whole pass uses one item even if setItem replaces it
        // meanwhile.
        se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites Item = mItem;
        boolean ItemShowMoreText = false;
        java.lang.String TextShowResourcesStringAndroidStringAccessibility_see_more_databinding = null;
        CarouselFavoritesClickListener ItemOnClickAndroidViewViewOnClickListener = null;
        int LayoutBackgroundColor = 0;
        int CarouselRecyclerViewBackgroundColor = 0;
        int TextShowVisibility = 0;
        java.lang.String MboundView2ResourcesStringAndroidStringAccessibility_list_databinding = null;

        // With a null item every read is skipped and the defaults stand: null title and
        // descriptions, isWhite false so both backgrounds get ystad, showMoreText false so
        // textShow is GONE, and no click listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read Item.contentDescription
                    ItemContentDescription = Item.getContentDescription();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.isWhite
                    ItemIsWhite = Item.isWhite();
                    // read Item.showMoreText
                    ItemShowMoreText = Item.getShowMoreText();
                    // read Item::onClick, reusing the cached listener
                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        mItemOnClickAndroidViewViewOnClickListener = new CarouselFavoritesClickListener();
                    }
                    // The item is non-null here, so setValue returns the cached listener itself,
                    // now pointing at this item.
                    ItemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(Item);

                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the chosen branch in the local flag copy; only the 0x3 mask decides what
                // gets written below.
                if(ItemIsWhite) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ItemShowMoreText) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read @+id/textShow.getResources().getString(R.string.accessibility_see_more_databinding, Item.title)
                    TextShowResourcesStringAndroidStringAccessibility_see_more_databinding = textShow.getResources().getString(R.string.accessibility_see_more_databinding, ItemTitle);
                    // read @+id/mboundView2.getResources().getString(R.string.accessibility_list_databinding, Item.title)
                    MboundView2ResourcesStringAndroidStringAccessibility_list_databinding = mboundView2.getResources().getString(R.string.accessibility_list_databinding, ItemTitle);

                    // read @+id/layout.getColorFromResource((ItemIsWhite?R.color.white:R.color.ystad))
                    LayoutBackgroundColor = ItemIsWhite ? getColorFromResource(layout, R.color.white) : getColorFromResource(layout, R.color.ystad);
                    // read @+id/carouselRecyclerView.getColorFromResource((ItemIsWhite?R.color.white:R.color.ystad))
                    CarouselRecyclerViewBackgroundColor = ItemIsWhite ? getColorFromResource(carouselRecyclerView, R.color.white) : getColorFromResource(carouselRecyclerView, R.color.ystad);

                    // read (ItemShowMoreText ? View.VISIBLE : View.GONE)
                    TextShowVisibility = ItemShowMoreText ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Every view is written together under the same mask. Example: isWhite true and
        // showMoreText false give white backgrounds on layout and the RecyclerView and a GONE
        // textShow.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.carouselRecyclerView, android.databinding.adapters.Converters.convertColorToDrawable(CarouselRecyclerViewBackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.layout, android.databinding.adapters.Converters.convertColorToDrawable(LayoutBackgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemTitle);
            this.textShow.setOnClickListener(ItemOnClickAndroidViewViewOnClickListener);
            this.textShow.setVisibility(TextShowVisibility);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.carouselRecyclerView.setContentDescription(ItemContentDescription);
                this.mboundView2.setContentDescription(MboundView2ResourcesStringAndroidStringAccessibility_list_databinding);
                this.textShow.setContentDescription(TextShowResourcesStringAndroidStringAccessibility_see_more_databinding);
            }
        }
    }

    // Forwards clicks to the bound item
    public static final class CarouselFavoritesClickListener implements View.OnClickListener {
        /**
         * The item that clicks go to; replaced on each bind through setValue.
         */
        private se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites value;

        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener, which then clears the listener.
         */
        public final CarouselFavoritesClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselFavorites value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View view) {
            // Passes the clicked view on to the bound item's onClick.
            value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
