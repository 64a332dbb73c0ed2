/*
 * Binds a BaseDetailViewModel to a variant of item_movie_content whose root is a RelativeLayout
 * that includes item_detail_content_tab. It follows the same flow as ItemMovieContentBindingImpl:
 * the constructor maps and registers the nested ItemDetailContentTabBinding and then invalidates
 * everything. setItem and model change events set bit 0x1 in mDirtyFlags under the object lock.
 * executeBindings passes the model to the nested binding and flushes it. Lifecycle owner,
 * invalidation and the pending-binding check are all propagated to that nested binding.
 */
package se.pelviren.bonnier.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public class ItemMovieContentBindingSw480dpImpl extends ItemMovieContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes item_detail_content_tab, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_detail_content_tab"},
            new int[] {1},
            new int[] {R.layout.item_detail_content_tab});
        sViewsWithIds = null;
    }
    @Nullable
    private final ItemDetailContentTabBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;
    // bit 0x1: item changed, bit 0x2: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMovieContentBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: index 0 holds the RelativeLayout and index 1 the nested
        // tab binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMovieContentBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ItemDetailContentTabBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.setRootTag(root);
        // Resets the all-ones initial flags to 0x2, so the first pass forwards the item, null or
        // not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, and also invalidates the nested binding, so both
                // layers rebind together.
                mDirtyFlags = 0x2L;
        }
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
        // The pending-binding answer also reflects the nested tab binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is handled. Other ids report false.
        if (16 == variableId) {
            setItem((BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BaseDetailViewModel Item) {
        // Drops observation of any previous model and observes this one at index 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BaseDetailViewModel Item, int fieldId) {
        // Only field id 0 sets the item bit and reports a handled change.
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
            // Takes a snapshot of the flags and clears them atomically. Bits set during the update
            // below survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDetailViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setItem(item);
        }
        // Runs the tab binding's pending work right after it receives the item.
        executeBindingsOn(mboundView0);
    }
}
