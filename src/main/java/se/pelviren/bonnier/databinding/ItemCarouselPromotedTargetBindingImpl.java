/*
 * Binds a CarouselPromotedTarget to a clickable LinearLayout that holds one ImageView. setItem
 * observes the item and marks it dirty. executeBindings then loads the item's image URL into the
 * ImageView, sets the item's text as its content description, and makes the root forward clicks to
 * the item. The click listener is a cached PromotedTargetClickListener, so rebinding swaps the
 * item it points to instead of creating a new listener on each pass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.carousel.CarouselPromotedTarget;

public class ItemCarouselPromotedTargetBindingImpl extends ItemCarouselPromotedTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Created lazily on the first bind with a non-null item, then reused for every later item.
     */
    private ItemCarouselPromotedTargetBindingImpl.PromotedTargetClickListener mItemOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks an item change and bit 0x2 marks a full invalidation. The start value -1 has
     * all bits set.
     */
    private long mDirtyFlags = -1L;

    public ItemCarouselPromotedTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only two slots exist: the root LinearLayout at 0 and the ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCarouselPromotedTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which is slot 0 for the item.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind so the placeholder image appears before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Ids other than 16 return false and leave mItem unchanged.
        if (16 == variableId) {
            setItem((CarouselPromotedTarget) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CarouselPromotedTarget Item) {
        // Swaps the observer in slot 0 to the new item, so its notices reach onFieldChange.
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
                return onChangeItem((CarouselPromotedTarget) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(CarouselPromotedTarget Item, int fieldId) {
        // Only a whole-object change on the item causes a rebind.
        if (fieldId == se.pelviren.bonnier.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a change made during binding set a new flag
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        ItemCarouselPromotedTargetBindingImpl.PromotedTargetClickListener itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemText1 = null;
        CarouselPromotedTarget item = mItem;

        // Either the item bit or the invalidation bit refreshes the click listener, the image and
        // the description together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.onClick
                    itemOnClickAndroidViewViewOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener;
                    // The same listener instance is kept across rebinds.
                    if (itemOnClickAndroidViewViewOnClickListener == null) {
                        itemOnClickAndroidViewViewOnClickListener = new ItemCarouselPromotedTargetBindingImpl.PromotedTargetClickListener();
                        this.mItemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener;
                    }
                    // The item is non-null at this point, so setValue returns the cached listener,
                    // now pointing at this item.
                    itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener.setValue(item);
                    // read item.text
                    itemText1 = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the item is null the listener variable stays null, so any earlier click handler
            // is removed.
            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            ImageLoadHelper.loadNoRoundedImage(this.mboundView1, itemImageUrl,getDrawableFromResource(mboundView1,R.drawable.placeholder_7_10_white));
            // The content description is set only when getBuildSdkInt passes this check.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(itemText1);
            }
        }
    }

    // Listener Stub Implementations
    public static final class PromotedTargetClickListener implements android.view.View.OnClickListener{
        /**
         * The item that receives clicks. It is replaced on each rebind through setValue.
         */
        private CarouselPromotedTarget value;
        // Returns null when no item is bound, so the view gets no click listener.
        public final PromotedTargetClickListener setValue(CarouselPromotedTarget value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Relies on value being non-null. executeBindings attaches this listener only after
            // setValue has returned it for a non-null item.
            value.onClick(arg0);
        }
    }
}
