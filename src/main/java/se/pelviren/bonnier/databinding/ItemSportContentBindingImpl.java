/*
 * Binds a BaseDetailViewModel to an item_sport_content layout whose root LinearLayout wraps an
 * included item_detail_sport_content layout; it writes no views itself and hands the item to the
 * included binding. Dirty bits in mDirtyFlags (0x1 for a new or wholly changed item, 0x2 after
 * invalidateAll) are set under the instance lock before a rebind is requested. executeBindings
 * passes the item down and then runs the included binding's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the included binding, so the two act as
 * one.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

public class ItemSportContentBindingImpl extends ItemSportContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 is the root LinearLayout and index 1 receives the binding of the
        // layout included under position 0, as the arrays {1} and the layout id declare.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"item_detail_sport_content"},
            new int[] {1}, new int[] {R.layout.item_detail_sport_content});
        sViewsWithIds = null;
    }
    @Nullable
    private final se.pelviren.bonnier.databinding.ItemDetailSportContentBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ItemSportContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 must match the slot count declared in sIncludes, or the cast of bindings[1] would
        // have nothing to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSportContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (se.pelviren.bonnier.databinding.ItemDetailSportContentBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh here also rewrites every view in the
        // included layout.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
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
            setItem((BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BaseDetailViewModel Item) {
        // Moves change observation to the new item under local field 0 before storing it.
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
        // Passing the same owner on keeps lifecycle-aware data in the included layout tied to this
        // binding's owner.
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
        // The item is forwarded whenever either bit is set, so setItem(null) also clears the
        // child's item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setItem(Item);
        }
        // Runs outside the dirty check so the child flushes its own pending changes even when this
        // binding had nothing new.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
