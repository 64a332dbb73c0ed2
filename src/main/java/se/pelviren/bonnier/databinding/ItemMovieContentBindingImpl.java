/*
 * Binds a BaseDetailViewModel to item_movie_content, whose root LinearLayout includes
 * item_detail_content as a nested binding. The constructor captures both parts, registers the
 * nested binding and marks everything dirty. After that, setItem and change events from the model
 * set bit 0x1. executeBindings then hands the model to the nested binding and immediately runs
 * that binding's own updates. mDirtyFlags is shared state, read and written under this object's
 * lock.
 */
package se.pelviren.bonnier.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public class ItemMovieContentBindingImpl extends ItemMovieContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, item_detail_content, and its binding lands in
        // slot 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_detail_content"},
            new int[] {1},
            new int[] {R.layout.item_detail_content});
        sViewsWithIds = null;
    }
    @Nullable
    private final ItemDetailContentBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    // bit 0x1: item changed, bit 0x2: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMovieContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMovieContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ItemDetailContentBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.setRootTag(root);
        // This leaves mDirtyFlags at 0x2, so the first executeBindings forwards the item even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any pending bits with the
                // full-invalidation bit. The value 0x2 still passes the 0x3 mask in
                // executeBindings.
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. Any other id returns false and leaves the item
        // unchanged.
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
        // Moves the observer at index 0 onto the new model, so change events from it arrive in
        // onFieldChange.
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
        // Only notifications with field id 0 mark the item dirty. Any other id returns false.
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
            // The flags are copied and cleared under the lock and then applied outside it. A
            // change that arrives meanwhile sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDetailViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setItem(item);
        }
        // Flushes the nested binding now, so it shows the forwarded item in this same pass.
        executeBindingsOn(mboundView0);
    }
}
