/*
 * A second implementation of the series detail binding, built on the item_detail_content_tab
 * include and its ItemDetailContentTabBinding. The flow matches the other implementation. setItem
 * and model notifications set bits in mDirtyFlags and request a rebind. executeBindings hands the
 * BaseDetailViewModel to the included binding when a bit is set, then always runs that binding.
 * Invalidation, the pending check and the lifecycle owner are all propagated to the included
 * binding, so both rebind as a unit.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemCdpSeriesDetailBindingSw480dpImpl extends ItemCdpSeriesDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots are reserved: the root at index 0 contains an include of
        // item_detail_content_tab, and that include's binding is stored at index 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"item_detail_content_tab"},
            new int[] {1}, new int[] {se.pelviren.bonnier.R.layout.item_detail_content_tab});
        sViewsWithIds = null;
    }
    @Nullable
    private final se.pelviren.bonnier.databinding.ItemDetailContentTabBinding mboundView0;
    // bit 0x1: item changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemCdpSeriesDetailBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCdpSeriesDetailBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view becomes itemSeriesDetail; the 1 is the count of observed local fields, and
        // slot 0 holds the item.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[0]
            );
        this.itemSeriesDetail.setTag(null);
        // Index 1 is the included layout's binding, which mapBindings creates from the sIncludes
        // table rather than returning a view.
        this.mboundView0 = (se.pelviren.bonnier.databinding.ItemDetailContentTabBinding) bindings[1];
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the included binding receives the item,
        // initially null, at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so a full rebind refreshes its views as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding keeps this method returning true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 goes to setItem; any other id returns false and is ignored.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item) {
        // Moves the change listener in slot 0 onto the new model; passing null just removes it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe over the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the item dirty and returns true; any other field id returns false with
     * no rebind.
     */
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are captured and zeroed under the lock, so an item change during the pass
            // is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel item = mItem;
        // Either bit passes the 0x3 mask, for example 0x2 after invalidateAll, so the current
        // item, possibly null, is pushed to the included binding.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setItem(item);
        }
        // Always executed, so bindings pending only in the included layout are flushed even when
        // this binding has no dirty bits.
        executeBindingsOn(mboundView0);
    }
}
