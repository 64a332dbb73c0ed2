/*
 * Binds a list-target row to a ListTarget. setItem registers for the item's changes, marks it
 * dirty and requests a rebind. executeBindings then loads the item's image with a placeholder,
 * installs a click listener that forwards to the item, and sets the layout's content description.
 * mDirtyFlags is the state these methods share: 0x1 marks an item change and 0x2 a full refresh,
 * and either bit causes every view to be rewritten.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemListTargetBindingImpl extends ItemListTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view needs lookup by id, because both bound views are found by their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    // view listeners
    private TargetClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemListTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemListTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item at index 0. The casts follow the superclass parameter
        // order: image first, then layout.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[0]
        );
        this.image.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-refresh bit, which executeBindings treats exactly like an
                // item change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is this layout's item variable id; other ids return false and change nothing.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.ListTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.ListTarget Item) {
        // Moves the change listener onto the new item under local field 0, so its notifications
        // reach onFieldChange.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.ListTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.ListTarget Item, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the row dirty; property-specific changes
        // return false.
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
        // Takes and resets the flags in one locked step, so concurrent changes mark a new pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these stay null. The layout then loses its click listener and content
        // description, and the image helper receives a null URL.
        java.lang.String itemImageUrl = null;
        se.pelviren.bonnier.viewmodel.ListTarget item = mItem;
        String itemContentDescription = null;
        TargetClickListener itemOnClickItemContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
                // read item.contentDescription
                itemContentDescription = item.getContentDescription();


                // read item::onClick
                if (mItemOnClickAndroidViewViewOnClickListener == null) {
                    mItemOnClickAndroidViewViewOnClickListener = new TargetClickListener();
                }
                // setValue returns the listener itself here, because the item is non-null in this
                // branch.
                itemOnClickItemContentDescription = mItemOnClickAndroidViewViewOnClickListener.setValue(item);


            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Hands the image helper both the URL and the placeholder_7_10 drawable from
            // resources.
            ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl, getDrawableFromResource(image, R.drawable.placeholder_7_10));
            this.layout.setOnClickListener(itemOnClickItemContentDescription);
            if (getBuildSdkInt() >= 4) {
                this.layout.setContentDescription(itemContentDescription);
            }
        }
    }
    // Listener Stub Implementations
    public static final class TargetClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.ListTarget value;
        public final TargetClickListener setValue(se.pelviren.bonnier.viewmodel.ListTarget value) {
            this.value = value;
            // A null item yields null, so setOnClickListener removes the handler instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item's onClick. This is reached only when setValue
            // was given a non-null item.
            this.value.onClick(arg0); 
        }
    }
}
