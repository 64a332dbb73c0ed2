/*
 * Binds a CarouselThemeTarget to a carousel row made of a root RelativeLayout, an image view and a
 * title text view. The image URL is loaded with a placeholder, the title is written to the text
 * view, and a click on the root is forwarded to the item's onClick. setItem and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings clears the bits
 * under the lock and writes all three views in one pass. Bit 0x1 marks a changed item and 0x2
 * forces a refresh, and both cause the same update.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemCarouselThemeTargetBindingImpl extends ItemCarouselThemeTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. mapBindings assigns index 0 to the root, 1 to the image and 2 to
        // the title.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // variables
    private ThemeTargetClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselThemeTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots for the indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCarouselThemeTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs the first bind right away, so the views are written even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1 bit with 0x2, which still leads to the full update in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value, including the initial all-ones value, means views still need to be
            // written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only accepted id, matching the id setItem passes to notifyPropertyChanged.
        // Other ids return false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget Item) {
        // Moves the slot-0 observer to the new item before storing it, so the previous item stops
        // triggering rebinds.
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
                // Slot 0 is the only observed object. Any other slot returns false.
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget Item, int fieldId) {
        // Only fieldId 0 marks the item dirty. Any other field id returns false.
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
        // Reading and clearing the flags together under the lock keeps changes that arrive
        // mid-bind for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget Item = mItem;
        ThemeTargetClickListener ItemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String ItemImageUrl = null;
        java.lang.String ItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves every value null: the image helper gets a null URL, the root
                // loses its click listener, and the title text is cleared.
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.imageUrl
                    ItemImageUrl = Item.getImageUrl();
                    // read Item::onClick
                    ItemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new ThemeTargetClickListener()) : mItemOnClickAndroidViewViewOnClickListener).setValue(Item));
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder is resolved from resources on every bind and passed alongside the
            // URL.
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.image, ItemImageUrl, getDrawableFromResource(image, se.pelviren.bonnier.R.drawable.placeholder_7_10));
            this.mboundView0.setOnClickListener(ItemOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemTitle);
        }
    }
    // Listener Stub Implementations

    public static final class ThemeTargetClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget value;

        /**
         * Returns this listener for a real item and null for a null one, so a view given the
         * result gets no listener.
         */
        public ThemeTargetClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselThemeTarget _Item) {
            this.value = _Item;
            return (_Item == null)? null : this;
        }
        @Override
        public final void onClick(android.view.View args0) {
            // Needs a non-null value from setValue, because the click is passed straight to it.
            this.value.onClick(args0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
