/*
 * Binds a BaseDetailViewModel to the sw480dp form of item_sport_content, a RelativeLayout root
 * around an included item_sport_detail_content_tab layout, and passes the item straight to that
 * included binding. State lives in mDirtyFlags, where 0x1 means the item was replaced or wholly
 * changed and 0x2 means a full invalidation, each set under the instance lock before a rebind is
 * requested. During executeBindings the flags are swapped to zero, the item goes to the child when
 * either bit is set, and the child then runs its own bindings. Invalidation, pending checks and
 * the lifecycle owner are all shared with the child.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public class ItemSportContentBindingSw480dpImpl extends ItemSportContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the two-slot array holds the included tab layout's binding, declared under the
        // root at position 0; slot 0 is the RelativeLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"item_sport_detail_content_tab"},
            new int[] {1}, new int[] {R.layout.item_sport_detail_content_tab});
        sViewsWithIds = null;
    }
    @Nullable
    private final se.pelviren.bonnier.databinding.ItemSportDetailContentTabBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;

    public ItemSportContentBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSportContentBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (se.pelviren.bonnier.databinding.ItemSportDetailContentTabBinding) bindings[1];
        // The child is recorded as contained in this binding before any invalidation or rebind
        // runs.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the whole tab layout is rewritten on the next pass,
        // not just the item handoff.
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
        // A child with outstanding changes makes this binding report pending work too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the "item" variable
        if (16 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 16.
            setItem((BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BaseDetailViewModel Item) {
        // Registers the new item as local field 0, replacing the listener on any earlier item.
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
        // The included tab binding gets the same lifecycle owner as this one.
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
        // 0 means all properties changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDetailViewModel Item = mItem;
        // Example: after setItem(x) the flags are 0x1, the mask 0x3 matches and x is handed to the
        // tab binding; with flags 0 the handoff is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setItem(Item);
        }
        // Always called, so changes the tab binding recorded on its own are also applied in this
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
