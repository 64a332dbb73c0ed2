/*
 * Binds a ListTarget to a list item that has a ConstraintLayout root and one ImageView. Setting
 * the item, or an observable change to it, marks a dirty bit and asks for a rebind.
 * executeBindings later reads the item's image URL and content description into the image.
 * mDirtyFlags is shared by the setters, the change callback and executeBindings, and every access
 * is guarded by synchronized(this).
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.ListTarget;

public class ItemCdpTargetBindingImpl extends ItemCdpTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // region State
    private long mDirtyFlags = -1L;
    // endregion

    public ItemCdpTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up 2 views under the root: index 0 is the root layout and index 1 the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCdpTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the target item registered in
        // setTargetItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even before a target item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask that executeBindings tests, so both the description
            // and the image are rewritten.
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

    // region Setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 24 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 24 is the id of the targetItem variable
        if (24 == variableId) {
            setTargetItem((se.pelviren.bonnier.viewmodel.ListTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTargetItem(@Nullable se.pelviren.bonnier.viewmodel.ListTarget TargetItem) {
        // Moves the listener in slot 0 from the old item to the new one, so later changes to the
        // item reach onFieldChange.
        updateRegistration(0, TargetItem);
        this.mTargetItem = TargetItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    // endregion

    // region Update

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTargetItem((se.pelviren.bonnier.viewmodel.ListTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTargetItem(se.pelviren.bonnier.viewmodel.ListTarget TargetItem, int fieldId) {
        // Only fieldId 0 marks the item dirty; a change reported for a single property returns
        // false and leaves the flags unchanged.
        switch (fieldId) {
            // 0 means all properties changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // endregion

    // region Binding
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being set raises a fresh bit and another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.ListTarget targetItem = mTargetItem;
        String targetItemImageUrl = null;
        java.lang.String targetItemContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item both values stay null, so the image loses its description and
                // the loader gets a null URL alongside the placeholder.
                if (targetItem != null) {
                    // read targetItem.imageUrl
                    targetItemImageUrl = targetItem.getImageUrl();
                    // read targetItem.contentDescription
                    targetItemContentDescription = targetItem.getContentDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription is only called when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(targetItemContentDescription);
            }
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.image, targetItemImageUrl, getDrawableFromResource(this.image, R.drawable.placeholder_7_10));
        }
    }
    // endregion

}
