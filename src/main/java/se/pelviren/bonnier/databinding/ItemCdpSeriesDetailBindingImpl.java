/*
 * Binds the series detail layout, whose root contains an include of item_detail_content. This
 * binding sets no views itself; it forwards its BaseDetailViewModel to the included
 * ItemDetailContentBinding. Item changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then passes the item down when a bit is set and always runs the included
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner are extended to cover the
 * included binding too, so the two stay in step.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemCdpSeriesDetailBindingImpl extends ItemCdpSeriesDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the 2 mapped slots; setIncludes records that the root at index 0
        // holds an include of item_detail_content whose binding goes into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"item_detail_content"},
            new int[] {1}, new int[] {se.pelviren.bonnier.R.layout.item_detail_content});
        sViewsWithIds = null;
    }
    @Nullable
    private final se.pelviren.bonnier.databinding.ItemDetailContentBinding mboundView0;
    // bit 0x1: item changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemCdpSeriesDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCdpSeriesDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 is exposed as itemSeriesDetail; the 1 is the number of observed
        // local fields, and slot 0 is the item.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[0]
            );
        this.itemSeriesDetail.setTag(null);
        // Slot 1 holds the included layout's binding object, not a view, because mapBindings
        // resolved the include through sIncludes.
        this.mboundView0 = (se.pelviren.bonnier.databinding.ItemDetailContentBinding) bindings[1];
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also recomputes every expression inside
        // the included layout.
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
        // Work still pending inside the included layout counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is handled; any other id returns false without changing anything.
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
        // Moves the slot 0 listener from the old model to the new one, or removes it on null, so
        // model notifications reach onFieldChange.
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
        // Forwards the owner, so the included binding observes with the same lifecycle as this
        // one.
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
     * Field id 0 marks the item dirty and returns true; every other field id returns false and
     * schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {

            // The item reaches the included binding only when bit 0x1 or 0x2 is set, for example
            // 0x1 after setItem; a null item is passed down as null.
            this.mboundView0.setItem(item);
        }
        // This runs even when no bits were set here, so changes pending only inside the included
        // layout are still applied in this pass.
        executeBindingsOn(mboundView0);
    }
}
