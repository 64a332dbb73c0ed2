/*
 * Shows the title of a PersonalizedTitleItem in the layout's TextView. setItem and change
 * notifications from the item set bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2; both
 * schedule a rebind. executeBindings then snapshots and clears the bits. If either bit is set, it
 * writes the item's title, or null when there is no item.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.viewmodel.personalized.PersonalizedTitleItem;

public class ItemListPersonalizedTitleBindingImpl extends ItemListPersonalizedTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views or included layouts, so mapBindings fills only the tagged
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemListPersonalizedTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 means slot 0 is the root titleLayout and slot 1 is the title
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListPersonalizedTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The TextView has no public field, so it is kept privately. It is the only view that
        // executeBindings writes.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass with bit 0x2 so the text is set even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1. This is harmless because both bits pass
                // the same 0x3 mask.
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
        // Only variable id 16 is handled. Any other id returns false.
        if (16 == variableId) {
            setItem((PersonalizedTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PersonalizedTitleItem Item) {
        // Observes the new item under local field 0, replacing any earlier registration. Null only
        // unregisters.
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
                return onChangeItem((PersonalizedTitleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PersonalizedTitleItem Item, int fieldId) {
        // Only field id 0 marks the title dirty. Other field ids return false and change nothing.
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
            // Clearing inside the lock means a change that arrives mid-bind sets new bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        PersonalizedTitleItem item = mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so the title
        // is read and written. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
