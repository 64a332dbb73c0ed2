/*
 * Binds a CarouselDescription's description to the layout's TextView and tracks pending work in a
 * dirty-flag bitmask. setItem and field-change callbacks set bit 0x1, and invalidateAll sets bit
 * 0x2. requestRebind schedules executeBindings, which copies and clears the mask under a lock and
 * writes the text when either bit is set. The constructor calls invalidateAll so that the first
 * pass writes the view even before an item arrives.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCarouselDescriptionBindingImpl extends ItemCarouselDescriptionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots so that mapBindings stores each guideline at a fixed
        // index: start at 2, end at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(se.pelviren.bonnier.R.id.start_guideline, 2);
        sViewsWithIds.put(se.pelviren.bonnier.R.id.end_guideline, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCarouselDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root at 0, the text view at 1, and the two guidelines mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCarouselDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for the item; passing bindings[3] first
        // matches the base constructor's end-then-start parameter order.
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Resets the mask from all ones to 0x2, so the first executeBindings writes the text, or
        // null if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending item bit is replaced; 0x2 alone
                // still passes the 0x3 test.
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
        // Accepts only the variable id that notifyPropertyChanged also uses below; any other id
        // returns false and changes nothing.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselDescription Item) {
        // Moves the change listener from the previous item to this one; a null item only drops the
        // old registration.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselDescription) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselDescription Item, int fieldId) {
        // Only field id 0 marks the item dirty and returns true; notifications for other field ids
        // return false and schedule no rebind.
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
            // Copying and clearing under the lock means a change that arrives mid-bind sets a
            // fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselDescription item = mItem;

        // Example: after construction and setItem the mask is 0x2 | 0x1 = 0x3, so the description
        // is read once, the text is set, and the mask stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.description
            itemDescription = item.getDescription();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
