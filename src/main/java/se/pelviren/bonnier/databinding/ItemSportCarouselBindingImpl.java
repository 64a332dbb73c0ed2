/*
 * Binds a SportCarousel to a layout whose root RelativeLayout holds one RecyclerView, and the only
 * value it copies into a view is the item's content description, set on that RecyclerView. setItem
 * and a whole-object change set bit 0x1 in mDirtyFlags, invalidateAll sets bit 0x2, and each then
 * asks for a rebind. executeBindings later takes and clears the flags under the instance lock and
 * writes the view when either bit is set.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.viewmodel.sport.SportCarousel;

public class ItemSportCarouselBindingImpl extends ItemSportCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSportCarouselBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array that mapBindings fills: slot 0 is the root RelativeLayout
        // and slot 1 the RecyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSportCarouselBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the item registered in setItem.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.carouselRecyclerView.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first executeBindings write the views even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending item bit, but executeBindings tests with mask
                // 0x3, so either bit leads to the same full write.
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
        // 16 is the id of the "item" variable
        if (16 == variableId) {
            setItem((SportCarousel) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SportCarousel Item) {
        // Registering first moves the change listener from the old item to the new one, so later
        // notifications from this item arrive at onFieldChange as local field 0.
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
                return onChangeItem((SportCarousel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SportCarousel Item, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Notifications for a single property id return false and mark nothing dirty.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked block means a setItem that lands during the
        // write sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AndroidViewViewContentDescriptionItemContentDescription = null;
        SportCarousel Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the description stays null, which clears the RecyclerView's
                // content description.
                if (Item != null) {
                    // read Item.contentDescription
                    AndroidViewViewContentDescriptionItemContentDescription = Item.getContentDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.carouselRecyclerView.setContentDescription(AndroidViewViewContentDescriptionItemContentDescription);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
