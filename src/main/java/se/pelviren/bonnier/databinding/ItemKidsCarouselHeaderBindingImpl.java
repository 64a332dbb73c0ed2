/*
 * Keeps a header TextView in step with a KidsCarouselHeader item. setItem, or a change the item
 * reports, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and writes the item's text into the TextView at slot 1. The constructor maps both
 * views, clears their tags and calls invalidateAll, so the first pass binds everything.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.viewmodel.kids.KidsCarouselHeader;

public class ItemKidsCarouselHeaderBindingImpl extends ItemKidsCarouselHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view needs an id lookup. The RelativeLayout root and the TextView both fill bound
        // slots, so mapBindings needs only 2 slots.
        sViewsWithIds = null;
    }
    // 0x1: item changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemKidsCarouselHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemKidsCarouselHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the item, in slot 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clearing the views' tags and setting the root tag happen before invalidateAll, so the
        // first rebind works on fully mapped views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough, because every branch in executeBindings tests
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is applied, as the item. Any other id returns false.
        if (16 == variableId) {
            setItem((KidsCarouselHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable KidsCarouselHeader Item) {
        // Registering the item in slot 0 routes its change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((KidsCarouselHeader) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the item dirty. Other field ids return false and do not trigger a
     * rebind.
     */
    private boolean onChangeItem(KidsCarouselHeader Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that lands during binding
        // stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KidsCarouselHeader item = mItem;

        java.lang.String ItemText = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the text is
        // read. A null item leaves ItemText null and the header's text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.text
                ItemText = item.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The library's TextViewBindingAdapter.setText leaves the view untouched when the
            // displayed text already equals the new value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemText);
        }
    }
}
