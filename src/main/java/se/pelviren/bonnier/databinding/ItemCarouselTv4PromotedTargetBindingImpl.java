/*
 * Binds a carousel item's image URL and click handling onto a RelativeLayout row that holds one
 * ImageView. Calling setItem, or a change reported by the observed item, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object lock. It
 * then loads the image with a placeholder drawable and installs a reusable click listener that
 * forwards clicks to the item. The item is the only observed local field and uses slot 0.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselTv4PromotedTargetBindingImpl extends ItemCarouselTv4PromotedTargetBinding {

    /**
     * Both tables are null, so views are found only by their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private se.pelviren.bonnier.databinding.ItemCarouselTv4PromotedTargetBindingImpl.ItemClickListener mItemOnClickListener;

    public ItemCarouselTv4PromotedTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: index 0 is the root layout and index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCarouselTv4PromotedTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and the item uses it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. 0x2 alone passes the 0x3 test in
                // executeBindings, so every view is rebound.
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
        // 16 is this binding's item id; any other id is ignored and reported as false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget Item) {
        // Moves slot 0's observation to the new item, so changes to the previous item no longer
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget Item, int fieldId) {
        // Only field id 0 marks the item dirty; other field ids return false and cause no rebind.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        se.pelviren.bonnier.databinding.ItemCarouselTv4PromotedTargetBindingImpl.ItemClickListener itemMItemOnClickListenerSetValueViewOnClickListener = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget item = mItem;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the item is
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the URL and the listener null. The image is then loaded with
                // a null URL and the placeholder, and the row loses its click listener.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                                // One listener is created lazily and reused; each bind only swaps
                                // its target item.
                                if (mItemOnClickListener == null) {
                                    mItemOnClickListener = new ItemClickListener();
                                }
                    itemMItemOnClickListenerSetValueViewOnClickListener = mItemOnClickListener.setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl, getDrawableFromResource(image, R.drawable.placeholder_7_10));
            this.mboundView0.setOnClickListener(itemMItemOnClickListenerSetValueViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class ItemClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget value;
        public final ItemClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselTV4PromotedTarget value) {
            this.value = value;
            // A null item yields no listener, because onClick forwards to the item without a null
            // check.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
