/*
 * Binds a CarouselDescription's description into the layout's TextView with the same slots, dirty
 * bits and variable id as ItemCarouselDescriptionBindingImpl, so a change to either class must be
 * copied to the other. Item updates set bit 0x1 and invalidateAll sets 0x2. executeBindings takes
 * the mask under a lock and rewrites the text whenever either bit is set.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemCarouselDescriptionBindingSw480dpImpl extends ItemCarouselDescriptionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // start_guideline lands in slot 2 and end_guideline in slot 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(se.pelviren.bonnier.R.id.start_guideline, 2);
        sViewsWithIds.put(se.pelviren.bonnier.R.id.end_guideline, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCarouselDescriptionBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills four slots: index 0 is the root
        // layout and index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCarouselDescriptionBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is declared, for the item; bindings[3] goes to the end-guideline
        // parameter and bindings[2] to the start one.
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Queues the first bind only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, the full-refresh bit, replacing the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but the one matched here returns false, so a caller can tell that the variable
        // was not taken.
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
        // Stops listening to the old item and listens to the new one in slot 0, so that
        // onFieldChange below receives its notifications.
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
        // Slot 0 is the only observable registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselDescription) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselDescription Item, int fieldId) {
        // Field id 0 is the only one that sets the item bit; any other id is ignored.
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
            // The mask is cleared before the views are written, so a change that arrives meanwhile
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselDescription item = mItem;

        // With a null item, itemDescription stays null and the TextView is set to null whenever
        // the mask is nonzero.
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
