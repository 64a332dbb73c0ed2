/*
 * Binds a KidsCarousel item to its layout, where the only bound value is the RecyclerView's
 * content description. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears these bits, reads getContentDescription from a non-null item, and applies it.
 * Changes reported by the observed item re-mark it dirty through onFieldChange.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.viewmodel.kids.KidsCarousel;

public class ItemKidsCarouselBindingImpl extends ItemKidsCarouselBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no id-only views, so mapBindings gets a null table and 2 slots: the root
        // RelativeLayout at 0 and the RecyclerView at 1.
        sViewsWithIds = null;
    }

    public ItemKidsCarouselBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemKidsCarouselBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order: the RecyclerView from slot 1
        // first, then the root from slot 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.carouselRecyclerView.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Forces a first rebind, which sets a null description when no item has been given yet.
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
        // Only variable id 16 is handled; any other id returns false.
        if (16 == variableId) {
            setItem((KidsCarousel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable KidsCarousel Item) {
        // Observing the item in slot 0 sends its change notifications to onFieldChange with
        // localFieldId 0.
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
                return onChangeItem((KidsCarousel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(KidsCarousel Item, int fieldId) {
        // Only field id 0 re-marks the item dirty; any other field id returns false.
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
            // Clearing the flags inside the same lock lets a setItem made during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String ItemContentDescription = null;
        KidsCarousel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.contentDescription
                    ItemContentDescription = item.getContentDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description is applied only when the reported build SDK is 4 or higher; with no
            // item it is set to null.
            if (getBuildSdkInt() >= 4) {
                this.carouselRecyclerView.setContentDescription(ItemContentDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
