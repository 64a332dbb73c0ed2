/*
 * Binds a CarouselSingleTarget item to a carousel row in the same way as
 * ItemCarouselSingleTargetBindingImpl, except that the image URL comes from getUltraforgeUrl.
 * setItem stores and observes the item and sets dirty bit 0x1, onFieldChange sets the same bit
 * when the item reports field 0, and invalidateAll sets bit 0x2. executeBindings takes the bits
 * under a lock, reads the item's title, description, ultraforge URL and click target, then writes
 * them to the text views, the image loader and the row's click listener.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemCarouselSingleTargetBindingSw480dpImpl extends ItemCarouselSingleTargetBinding {
    
    /**
     * No included layouts exist, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.image has no binding tag, so it is located by id and stored in slot 4 of the five
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
    }
    
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * The initial value of -1 makes hasPendingBindings report true until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Cached listener that is reused on every bind; setValue points it at the current item.
     */
    private ItemCarouselSingleTargetBindingSw480dpImpl.Sw480dpClickListener mItemOnClickAndroidViewViewOnClickListener;
    
    public ItemCarouselSingleTargetBindingSw480dpImpl(@Nullable final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings returns five views: tagged slots 0 to 3 plus slot 4 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ItemCarouselSingleTargetBindingSw480dpImpl(final android.databinding.DataBindingComponent bindingComponent,
                                                       final View root,
                                                       final Object[] bindings) {
        // The single local field is the observed item; slots 3, 4 and 2 become the base class's
        // description, image and title.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears each binding tag once mapBindings has used it to locate the view.
        description.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        title.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind before any item is set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone suffices because executeBindings checks both bits through the 0x3
            // mask.
            mDirtyFlags = 2L;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 16 is the same id that setItem passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setItem(@Nullable final se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget Item) {
        // Watches the new item in slot 0, so onFieldChange receives its changes with localFieldId
        // 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Marks the item changed before rebinding so the pending pass reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is registered, so every other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget Item, int fieldId) {
        // A change with fieldId 0 sets the item bit and returns true to request a rebind; other
        // ids are ignored.
        if (fieldId == 0) {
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
        // Taking and clearing the flags together means bits set during this pass remain for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemUltraforgeUrl = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget item = mItem;
        String itemDescription = null;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;

        // A null item leaves every value null, which clears the texts, the image and the click
        // listener below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.ultraforgeUrl
                    itemUltraforgeUrl = item.getUltraforgeUrl();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item::onClick
                    ItemCarouselSingleTargetBindingSw480dpImpl.Sw480dpClickListener itemOnClickAndroidViewViewOnClickListener1 = mItemOnClickAndroidViewViewOnClickListener;
                    // The listener is allocated once and then kept in the field.
                    if (itemOnClickAndroidViewViewOnClickListener1 == null) {
                        itemOnClickAndroidViewViewOnClickListener1 = new ItemCarouselSingleTargetBindingSw480dpImpl.Sw480dpClickListener();
                        mItemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener1;
                    }
                    // item is non-null in this branch, so the cached listener is returned and
                    // installed.
                    itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener1.setValue(item);
                }


        }
        // Nothing is written unless bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemTitle);
            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);

            // read ImageLoadHelper.loadNoRoundedImage(mboundView1, itemUltraforgeUrl, @drawable/placeholder_16_9)
            String imageUrl = itemUltraforgeUrl;
            // The placeholder is looked up through mboundView1 on each bind.
            android.graphics.drawable.Drawable placeholder = getDrawableFromResource(mboundView1, se.pelviren.bonnier.R.drawable.placeholder_16_9);
            ImageLoadHelper.loadNoRoundedImage(this.mboundView1, imageUrl, placeholder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDescription);
        }
    }

    // Listener Stub Implementations
    public static final class Sw480dpClickListener implements android.view.View.OnClickListener{
        /**
         * The item that receives click events; it changes with each bind.
         */
        private se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget value;
        public final Sw480dpClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget value) {
            this.value = value;
            // A null item yields a null listener, so no listener that would forward to nothing is
            // ever installed.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // value cannot be null while this listener is on a view, because setValue returned
            // null in that case.
            this.value.onClick(arg0);
        }
    }
}
