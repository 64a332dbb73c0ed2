/*
 * Binds a CarouselHeader item to a header row. The item's text fills mboundView2 and both
 * accessibility descriptions, tv4Text picks a mora or black text color, isWhite picks a white or
 * ystad row background, and showMoreText becomes the textShow label, which is hidden when the
 * label is an empty string. setItem and onFieldChange set dirty bit 0x1 and invalidateAll sets
 * 0x2. requestRebind then leads to executeBindings, which snapshots and clears the flags under the
 * lock and rewrites every view when either bit is set. Clicks on textShow reach the item through a
 * listener that is made once and re-pointed on each bind.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselHeaderBindingImpl extends ItemCarouselHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // header_layout gets the fixed slot 3, the last of the four slots the constructor reads.
        sViewsWithIds.put(R.id.header_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Made on the first bind that has an item, then reused and re-pointed by setValue on later
     * binds.
     */
    private CarouselHeaderClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; the constructor reads 0 to 3, with slot 1 cast to textShow and slot 3
        // holding header_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCarouselHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item, registered at index 0 by setItem.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to find the bound views, now that the views are kept in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass writes every view even
        // with no item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; executeBindings tests it together with 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 16 is the binding id of the item variable
            if (16 == variableId) {
                setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselHeader) variable);
            }
            else {
                // Other ids leave the binding as it is and report false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselHeader Item) {
        // Moves the change observer to this item, so its later changes arrive at onFieldChange as
        // local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 16 that setVariable maps to the item.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselHeader) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselHeader Item, int fieldId) {
        // only a change with field id 0 marks the item dirty
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the change lead to a rebind with bit 0x1 set.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; bits set by a concurrent setItem land in the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemShowMoreText = null;
        java.lang.String ItemText = null;
        boolean ItemTv4Text = false;
        boolean ItemIsWhite = false;
        java.lang.String MboundView2ResourcesStringAndroidStringAccessibility_list_databinding = null;
        java.lang.String TextShowResourcesStringAndroidStringAccessibility_see_more_databinding = null;
        java.lang.String ItemShowMoreTextString = null;
        boolean ItemShowMoreTextIsEmpty = false;
        // Read once, so this pass works on one item throughout.
        se.pelviren.bonnier.viewmodel.carousel.CarouselHeader Item = mItem;
        int TextShowVisibility = 0;
        int MboundView0BackgroundColor = 0;
        int MboundView2TextColor = 0;
        CarouselHeaderClickListener ItemOnClickAndroidViewViewOnClickListener = null;

        // With a null item the defaults stand: null text and label, black text on a ystad
        // background, no listener, and textShow left at visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read Item.showMoreText
                    ItemShowMoreText = Item.getShowMoreText();
                    // read Item.tv4Text
                    ItemTv4Text = Item.getTv4Text();
                    // read Item::onClick, reusing the cached listener
                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        mItemOnClickAndroidViewViewOnClickListener = new CarouselHeaderClickListener();
                    }
                    // Non-null item, so setValue hands back the cached listener now aimed at it.
                    ItemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(Item);

                    // read Item.isWhite
                    ItemIsWhite = Item.isWhite();
                    // read Item.text
                    ItemText = Item.getText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemTv4Text) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemIsWhite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // A null showMoreText leaves the string null, so the emptiness check below stays
                // false.
                if (ItemShowMoreText != null) {
                    ItemShowMoreTextString = ItemShowMoreText.toString();
                }
                // read (Item.tv4Text) ? R.color.mora : R.color.black
                MboundView2TextColor = (ItemTv4Text) ? getColorFromResource(mboundView2, R.color.mora) : getColorFromResource(mboundView2, R.color.black);
                // read (Item.isWhite) ? R.color.white : R.color.ystad
                MboundView0BackgroundColor = (ItemIsWhite) ? getColorFromResource(mboundView0, R.color.white) : getColorFromResource(mboundView0, R.color.ystad);

                    // read @+id/mboundView2.getResources().getString(R.string.accessibility_list_databinding, Item.text)
                    MboundView2ResourcesStringAndroidStringAccessibility_list_databinding = mboundView2.getResources().getString(R.string.accessibility_list_databinding, ItemText);
                    // read @+id/textShow.getResources().getString(R.string.accessibility_see_more_databinding, Item.text)
                    TextShowResourcesStringAndroidStringAccessibility_see_more_databinding = textShow.getResources().getString(R.string.accessibility_see_more_databinding, ItemText);

                // Only a non-null empty label counts as empty; a null or non-empty label keeps the
                // default visibility.
                if (ItemShowMoreTextString != null) {
                    // read Item.showMoreText.isEmpty
                    ItemShowMoreTextIsEmpty = ItemShowMoreTextString.isEmpty();
                }

                    if((dirtyFlags & 0x3L) != 0) {
                        if(ItemShowMoreTextIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // an empty "show more" text hides the link
                    if (ItemShowMoreTextIsEmpty) {
                        // Otherwise visibility stays 0, which is View.VISIBLE. Example: a label of
                        // "" gives GONE, while "more" and null both give VISIBLE.
                        TextShowVisibility = android.view.View.GONE;
                    }
        }
        // Same 0x3 mask as above, so all views are written in one go whenever values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(MboundView0BackgroundColor));
            this.mboundView2.setTextColor(MboundView2TextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemText);
            this.textShow.setOnClickListener(ItemOnClickAndroidViewViewOnClickListener);
            // The raw showMoreText is shown, so a null label leaves textShow visible but without
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShow, ItemShowMoreText);
            this.textShow.setVisibility(TextShowVisibility);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView2.setContentDescription(MboundView2ResourcesStringAndroidStringAccessibility_list_databinding);
                this.textShow.setContentDescription(TextShowResourcesStringAndroidStringAccessibility_see_more_databinding);
            }
        }
    }

    // Forwards clicks to the bound item
    public static final class CarouselHeaderClickListener implements View.OnClickListener {
        /**
         * Target of forwarded clicks, replaced on each bind.
         */
        private se.pelviren.bonnier.viewmodel.carousel.CarouselHeader value;

        /**
         * A null value returns null, so setOnClickListener receives null and textShow has no
         * listener.
         */
        public final CarouselHeaderClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselHeader value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View view) {
            // Hands the click and its view to the item's onClick.
            value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
