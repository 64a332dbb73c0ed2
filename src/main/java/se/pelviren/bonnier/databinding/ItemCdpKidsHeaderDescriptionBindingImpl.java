/*
 * Implements the kids header binding: it watches one KidsDetailHeaderDescriptionViewModel as local
 * field 0 and copies its description into kidsDescription. setItem and change callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings then takes the bits and, if any is set,
 * reads the description and sets the text.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCdpKidsHeaderDescriptionBindingImpl extends ItemCdpKidsHeaderDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCdpKidsHeaderDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 the root LinearLayout, slot 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCdpKidsHeaderDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.kidsDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only 0x2, the invalidate bit, which mask 0x3 in executeBindings includes, so the
        // first pass writes the text.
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
        // 16 is the same id setItem sends to notifyPropertyChanged; other ids return false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel Item) {
        // Moves the change listener to the new item before storing it, so the old model's changes
        // stop reaching this binding.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel Item, int fieldId) {
        // Only a whole-object change (id 0) marks the item dirty; notices for single properties
        // are ignored and do not rebind.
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
        // Snapshot and clear under the lock, so later changes set new bits and schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        se.pelviren.bonnier.viewmodel.kids.KidsDetailHeaderDescriptionViewModel item = mItem;

        // 0x3 is the item bit 0x1 or the invalidate bit 0x2; with a null item the description
        // stays null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (item != null) {
                        // read item.description
                        itemDescription = item.getDescription();
                    }
        }
        // Same mask, so the text is written exactly when the description was re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.kidsDescription, itemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
