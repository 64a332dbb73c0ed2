/*
 * Pushes a PersonalizedFavoriteTargetItem into the favorite-asset row views. setItem and change
 * notifications from the item only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, reads the title, caption, image URL, content descriptions
 * and click handlers from the item, and applies them to the views. Bit 0x1 marks an item change
 * and bit 0x2 a full invalidation. Two small listener classes are cached across rebinds and
 * forward row clicks and remove clicks to the current item.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemListFavoriteAssetBindingImpl extends ItemListFavoriteAssetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag get fixed slots 5 to 7, after the tagged views
        // in slots 0 to 4, so mapBindings knows where to place the guidelines and the inner
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_guideline, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.left_remove_guideline, 7);
    }
    // listeners
    private ItemClickListener mItemOnClickAndroidViewViewOnClickListener;
    /**
     * Both listeners are created on the first bind with a non-null item. Later rebinds reuse them
     * and only swap the item they forward to.
     */
    private ItemRemoveListener mItemOnRemoveAndroidViewViewOnClickListener;

    public ItemListFavoriteAssetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 8 is the highest slot used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListFavoriteAssetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the item is observed, under local field id 0.
        // bindings[0] is the root itemListFavorite.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.caption.setTag(null);
        this.image.setTag(null);
        this.itemListFavorite.setTag(null);
        this.remove.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. 0x2 alone already passes the 0x3 mask
                // in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem Item) {
        // Registers the new item for change notifications under local field 0, replacing any
        // earlier registration. A null item only removes the old one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 16 changed. The views are updated
        // later, in the scheduled executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem Item, int fieldId) {
        // Only field id 0 marks the item dirty. Notifications for any other field id return false
        // and change nothing.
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
            // Reading and clearing happen together under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemCaption = null;
        java.lang.String itemTitle = null;
        se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem item = mItem;
        java.lang.String itemContentDescription = null;
        java.lang.String itemContentDescriptionCDP = null;
        java.lang.String removeStringTitle = null;
        ItemClickListener itemOnClickListener = null;
        ItemRemoveListener itemOnRemoveListener = null;

        // Example: on a fresh binding the constructor leaves 0x2, and setItem adds 0x1, giving
        // 0x3. 0x3 & 0x3 is nonzero, so all values are read. With flags at 0, nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, so the views get null text, no click
                // listeners and null content descriptions.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.contentDescription
                    itemContentDescription = item.getContentDescription();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.contentDescriptionCDP
                    itemContentDescriptionCDP = item.getContentDescriptionCDP();
                    // read item::onClick
                    if ((mItemOnClickAndroidViewViewOnClickListener == null)) {
                        mItemOnClickAndroidViewViewOnClickListener = new ItemClickListener();
                    }
                    // setValue returns null only for a null item. The item is non-null here, so
                    // the cached listener itself is returned.
                    itemOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                    // read item::onRemove
                    if ((mItemOnRemoveAndroidViewViewOnClickListener == null)) {
                        mItemOnRemoveAndroidViewViewOnClickListener = new ItemRemoveListener();
                    }
                    itemOnRemoveListener = mItemOnRemoveAndroidViewViewOnClickListener.setValue(item);
                }
            // accessibility text for the remove button, built from the title
            removeStringTitle = remove.getResources().getString(R.string.accessibility_remove_from_list_databinding, itemTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, itemCaption);
            // Passes the view, the URL and the drawable resolved from R.drawable.placeholder_7_10
            // to the helper. The URL is null when there is no item.
            ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl, getDrawableFromResource(this.image, R.drawable.placeholder_7_10));
            // A null listener clears any handler left over from a previous item.
            this.itemListFavorite.setOnClickListener(itemOnClickListener);
            this.remove.setOnClickListener(itemOnRemoveListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            // Content descriptions are written only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemContentDescription);
                this.itemListFavorite.setContentDescription(itemContentDescriptionCDP);
                this.remove.setContentDescription(removeStringTitle);
            }
        }
    }
    // Listener Stub Implementations
    public static final class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to. It is replaced on each rebind instead of a new
         * listener being built.
         */
        private se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem value;
        public final ItemClickListener setValue(se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // setValue is only called here with a non-null item, so value is set whenever this
            // listener is attached to a view.
            this.value.onClick(arg0); 
        }
    }
    public static final class ItemRemoveListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem value;
        public final ItemRemoveListener setValue(se.pelviren.bonnier.viewmodel.personalized.PersonalizedFavoriteTargetItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Same pattern as ItemClickListener, but forwards to the item's onRemove for the
            // remove button.
            this.value.onRemove(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
