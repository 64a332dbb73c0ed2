/*
 * Keeps a title TextView in step with a SportTitleItem. setSportTitleItem stores the item,
 * subscribes to its change events and sets dirty bit 0x1. executeBindings later takes and clears
 * the dirty bits under the lock and copies the item's title into the TextView. Bit 0x2 is the
 * full-invalidate bit set by invalidateAll.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSportEventTitleBindingImpl extends ItemSportEventTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSportEventTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views: index 0 is the RelativeLayout root, index 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSportEventTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.epgItemTitle.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just 0x2, so the first pass still writes the
        // title, or null if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Only variable id 35 is accepted; any other id returns false.
            if (35 == variableId) {
                setSportTitleItem((se.pelviren.bonnier.viewmodel.sport.SportTitleItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSportTitleItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportTitleItem SportTitleItem) {
        // Watches the new item in observed slot 0 in place of the previous one; its events arrive
        // through onFieldChange.
        updateRegistration(0, SportTitleItem);
        this.mSportTitleItem = SportTitleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSportTitleItem((se.pelviren.bonnier.viewmodel.sport.SportTitleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportTitleItem(se.pelviren.bonnier.viewmodel.sport.SportTitleItem SportTitleItem, int fieldId) {
        // Only field id 0 marks the item dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives mid-bind
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.sport.SportTitleItem sportTitleItem = mSportTitleItem;
        java.lang.String sportTitleItemTitle = null;

        // Example: 0x1 after setSportTitleItem and 0x2 after invalidateAll each give a non-zero
        // result with 0x3, so the title is read and set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sportTitleItem != null) {
                    // read sportTitleItem.title
                    sportTitleItemTitle = sportTitleItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.epgItemTitle, sportTitleItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sportTitleItem
        flag 1 (0x2L): null
    flag mapping end*/
}
