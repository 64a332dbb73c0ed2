/*
 * Binds the all-sports filter row to an AllSportsFilter: the CheckBox shows the filter's checked
 * state and forwards clicks to the filter's onCheckBoxClick. setItem and onFieldChange set dirty
 * bits (0x1 for a new item, 0x2 for a checked change, 0x4 for full invalidation). requestRebind
 * schedules executeBindings, which uses the bits to decide which view properties to write. One
 * AllSportsCheckListener instance is kept and pointed at the current item.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemSportFiltersAllSportBindingImpl extends ItemSportFiltersAllSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title TextView carries no bound value, so it is found by its id and placed at index
        // 2 of the bindings array.
        sViewsWithIds.put(R.id.all_sports_filter_title, 2);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private AllSportsCheckListener mItemOnCheckBoxClickAndroidViewViewOnClickListener;

    public ItemSportFiltersAllSportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the ConstraintLayout root, 1 the CheckBox, 2 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSportFiltersAllSportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.CheckBox) bindings[1]
        );
        this.filterSelectionButtonAll.setTag(null);
        mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 stays, and 0x4 falls inside both the 0x7 and 0x5 masks, so the next
            // pass writes both the checked state and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter Item) {
        // Moves observed slot 0 to the new item so that its property events reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter item = mItem;
        boolean itemChecked = false;
        se.pelviren.bonnier.databinding.ItemSportFiltersAllSportBindingImpl.AllSportsCheckListener itemOnCheckBoxClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read Item.checked
                itemChecked = item.isChecked();
            }
            // Example: bits 0x2 give 0x2 & 0x5 = 0, so the listener stays as it was; bits 0x1 give
            // 0x1, so it is rebuilt for the current item.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the listener stays null, and the CheckBox then gets no click
                // listener.
                if (item != null) {
                    // read Item::onCheckBoxClick
                    itemOnCheckBoxClickAndroidViewViewOnClickListener = (((mItemOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mItemOnCheckBoxClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemSportFiltersAllSportBindingImpl.AllSportsCheckListener()) : mItemOnCheckBoxClickAndroidViewViewOnClickListener).setValue(item));
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item itemChecked keeps its default of false, so the box is unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterSelectionButtonAll, itemChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.filterSelectionButtonAll.setOnClickListener(itemOnCheckBoxClickAndroidViewViewOnClickListener);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): null
    flag mapping end*/

    public static final class AllSportsCheckListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter value;

        /**
         * Returns null for a null value so the caller installs no listener; otherwise returns this
         * same instance.
         */
        public final AllSportsCheckListener setValue(se.pelviren.bonnier.viewmodel.sport.filter.AllSportsFilter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            // Forwards the click and its view to the filter last passed to setValue.
            this.value.onCheckBoxClick(view);
        }
    }
}
