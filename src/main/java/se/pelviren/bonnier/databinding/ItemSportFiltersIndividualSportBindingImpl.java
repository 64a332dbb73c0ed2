/*
 * Binds one individual-sport filter row to an IndividualSportFilter: the title TextView shows its
 * title, the CheckBox shows its checked state, and clicks go to its onCheckBoxClick. Dirty bits
 * separate the causes: 0x1 a new item, 0x2 a title change, 0x4 a checked change, 0x8 full
 * invalidation. setItem and onFieldChange set bits, requestRebind schedules executeBindings, and
 * executeBindings writes only the view properties whose mask meets the bits. A single
 * IndividualSportCheckListener is reused and retargeted at each item.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSportFiltersIndividualSportBindingImpl extends ItemSportFiltersIndividualSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private IndividualSportCheckListener mItemOnCheckBoxClickAndroidViewViewOnClickListener;

    public ItemSportFiltersIndividualSportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the ConstraintLayout root, 1 the title TextView, 2 the CheckBox;
        // none are located by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSportFiltersIndividualSportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.filterSelectionButtonIndividual.setTag(null);
        this.filterTypeTitle.setTag(null);
        mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside the 0xb, 0xd and 0x9 masks, so the first pass writes the title,
            // the checked state and the listener.
            mDirtyFlags = 0x8L;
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
            setItem((se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter Item) {
        // Shifts observed slot 0 to the new item so that its property events reach onFieldChange.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter Item, int fieldId) {
        // Field id 0 dirties everything tied to the item, since bit 0x1 lies in every mask. Ids 34
        // and 12 each dirty one view property, and any other id returns false with no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
        se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter item = mItem;
        java.lang.String itemTitle = null;
        boolean itemChecked = false;
        se.pelviren.bonnier.databinding.ItemSportFiltersIndividualSportBindingImpl.IndividualSportCheckListener itemOnCheckBoxClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8: a new item, a title change or invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read Item.title
                    itemTitle = item.getTitle();
                }
            }
            // 0xd is 0x1 | 0x4 | 0x8: a new item, a checked change or invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read Item.checked
                    itemChecked = item.isChecked();
                }
            }
            // 0x9 leaves out the title and checked bits, so property changes never replace the
            // listener; only a new item or invalidation does.
            if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read Item::onCheckBoxClick
                    itemOnCheckBoxClickAndroidViewViewOnClickListener = (((mItemOnCheckBoxClickAndroidViewViewOnClickListener == null) ? (mItemOnCheckBoxClickAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemSportFiltersIndividualSportBindingImpl.IndividualSportCheckListener()) : mItemOnCheckBoxClickAndroidViewViewOnClickListener).setValue(item));
                }
            }
        }
        // Example: after field id 34 the bits are 0x2; 0x2 & 0xd and 0x2 & 0x9 are 0 while 0x2 &
        // 0xb is 2, so only the title text is written.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterSelectionButtonIndividual, itemChecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null item leaves the listener null, which removes any click listener from the
            // CheckBox.
            this.filterSelectionButtonIndividual.setOnClickListener(itemOnCheckBoxClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterTypeTitle, itemTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.checked
        flag 3 (0x8L): null
    flag mapping end*/

    public static final class IndividualSportCheckListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter value;

        /**
         * Returns null for a null filter so no listener is installed; otherwise stores the filter
         * and returns this same instance.
         */
        public final IndividualSportCheckListener setValue(se.pelviren.bonnier.viewmodel.sport.filter.IndividualSportFilter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            // Calls onCheckBoxClick on the filter from the latest setValue, passing the clicked
            // view.
            this.value.onCheckBoxClick(view);
        }
    }
}
