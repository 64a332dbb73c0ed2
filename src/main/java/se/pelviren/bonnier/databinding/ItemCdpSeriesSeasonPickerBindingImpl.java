/*
 * Binds a SeasonViewModel to a season picker row: a LinearLayout that holds one CheckedTextView
 * showing the selected season, an end drawable and a click handler. setItem and change
 * notifications from the model set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the view properties whose inputs
 * changed. Bit 0x1 means a new model, 0x2 and 0x4 mean that model fields 20 and 37 changed, and
 * 0x8 means a full refresh.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.SeasonViewModel;

public class ItemCdpSeriesSeasonPickerBindingImpl extends ItemCdpSeriesSeasonPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private SeasonClickListener mItemOnSeasonClickAndroidViewViewOnClickListener;

    public ItemCdpSeriesSeasonPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two tagged views into an array, with the root LinearLayout at
        // index 0 and the CheckedTextView at index 1; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCdpSeriesSeasonPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model that setItem registers.
        super(bindingComponent, root, 1
            , (CheckedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seasonsRadioGroup.setTag(null);
        setRootTag(root);
        // Schedules a full first pass. With no model set yet, that pass binds no click listener
        // and shows the dropdown drawable, because a null model leaves singleSeason false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, since 0x8 alone matches every mask
                // in executeBindings (0xb, 0x9 and 0xd all contain it).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted, the same id that setItem passes to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.detail.SeasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.SeasonViewModel Item) {
        // Moves the change registration in slot 0 from the previous model to this one, so property
        // notifications from it arrive at onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.detail.SeasonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.detail.SeasonViewModel Item, int fieldId) {
        // Field id 0 is a whole-object change and is treated like a new model (0x1); fields 20 and
        // 37 mark only their own bits, and any other field returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.detail.SeasonViewModel Item = mItem;
        java.lang.String itemSelectedSeason = null;
        boolean itemSingleSeason = false;
        android.graphics.drawable.Drawable itemSingleSeasonDrawable = null;
        SeasonClickListener itemOnSeasonClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a field 37 change leaves only 0x4 set; 0x4 & 0xb and 0x4 & 0x9 are both 0,
            // so the drawable and the listener stay as they are, while 0x4 & 0xd is 4, so only the
            // text is rebound.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (Item != null) {
                        // read item.singleSeason
                        itemSingleSeason = Item.getSingleSeason();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemSingleSeason) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // the dropdown icon is only shown when there is more than one season
                    itemSingleSeasonDrawable = itemSingleSeason ? null : getDrawableFromResource(this.seasonsRadioGroup, R.drawable.ic_dropdown_white);
            }
                if((dirtyFlags & 0x9L) != 0) {
                    if (Item != null) {
                        // read item::onSeasonClick
                        if (this.mItemOnSeasonClickAndroidViewViewOnClickListener == null) {
                            this.mItemOnSeasonClickAndroidViewViewOnClickListener = new SeasonClickListener();
                        }
                        // One listener instance is reused across passes and only its model is
                        // swapped; setValue returns that instance because Item is non-null here.
                        itemOnSeasonClickAndroidViewViewOnClickListener = this.mItemOnSeasonClickAndroidViewViewOnClickListener.setValue(Item);
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if (Item != null) {
                        // read item.selectedSeason
                        itemSelectedSeason = Item.getSelectedSeason();
                    }
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener removes click handling, which is what happens when the model is
            // null.
            this.seasonsRadioGroup.setOnClickListener(itemOnSeasonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // sets the drawable at the end of the text, keeping the other compound drawables
            TextView seasonsRadioGroup = this.seasonsRadioGroup;
            // Below API 17 the absolute getter and setter are used, so the right-hand slot is
            // replaced; from 17 on, the relative end slot is replaced, and it follows layout
            // direction.
            if (Build.VERSION.SDK_INT < 17) {
                android.databinding.adapters.TextViewBindingAdapter.setIntrinsicBounds(itemSingleSeasonDrawable);
                Drawable[] compoundDrawables = seasonsRadioGroup.getCompoundDrawables();
                seasonsRadioGroup.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], itemSingleSeasonDrawable,
                        compoundDrawables[3]);
            }
            else {
                android.databinding.adapters.TextViewBindingAdapter.setIntrinsicBounds(itemSingleSeasonDrawable);
                Drawable[] compoundDrawablesRelative = seasonsRadioGroup.getCompoundDrawablesRelative();
                seasonsRadioGroup.setCompoundDrawablesRelative(compoundDrawablesRelative[0],
                        compoundDrawablesRelative[1], itemSingleSeasonDrawable, compoundDrawablesRelative[3]);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seasonsRadioGroup, itemSelectedSeason);
        }
    }
    // Listener Stub Implementations
    public static final class SeasonClickListener implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to; it is replaced on each pass that rebinds the
         * listener.
         */
        private SeasonViewModel value;
        public final SeasonClickListener setValue(SeasonViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onSeasonClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item, field 20
        flag 2 (0x4L): item, field 37
        flag 3 (0x8L): null
        flag 4 (0x10L): !item.singleSeason
        flag 5 (0x20L): item.singleSeason
    flag mapping end*/
}
