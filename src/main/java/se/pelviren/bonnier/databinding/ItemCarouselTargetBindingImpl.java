/*
 * Binds a CarouselTarget to a row made of a LinearLayout root and an image view. The root receives
 * the item's click listener and content description. The image receives the URL, loaded with a
 * placeholder, and its own content description. setTargetItem and observable change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings clears those bits under the lock
 * and copies all four values from the item in one pass. Bit 0x1 marks a changed target and 0x2
 * forces a refresh, and both lead to the same update.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class ItemCarouselTargetBindingImpl extends ItemCarouselTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. mapBindings places the root layout at index 0 and the image
        // at index 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    // variables
    private TargetClickListener mTargetItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots cover the indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCarouselTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is itself the public carouselTargetLayout field, so click handling and the
        // content description land on the outer view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.carouselTargetLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so the views are written even before any target is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit with 0x2. That is harmless because the bind mask
                // 0x3 treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 24, the id setTargetItem passes to notifyPropertyChanged. Any
        // other id returns false.
        if (24 == variableId) {
            setTargetItem((se.pelviren.bonnier.viewmodel.carousel.CarouselTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTargetItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselTarget TargetItem) {
        // Re-registers slot 0 on the new target, so a replaced target's changes no longer reach
        // this binding.
        updateRegistration(0, TargetItem);
        this.mTargetItem = TargetItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists. Other slots return false.
                return onChangeTargetItem((se.pelviren.bonnier.viewmodel.carousel.CarouselTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTargetItem(se.pelviren.bonnier.viewmodel.carousel.CarouselTarget TargetItem, int fieldId) {
        // Only fieldId 0 marks the target dirty. Other field ids return false with no rebind
        // scheduled here.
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
        // Taking and zeroing the flags in one locked step means a change during this pass sets a
        // new bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.carousel.CarouselTarget TargetItem = mTargetItem;
        java.lang.String CarouselTargetContentDescription = null;
        TargetClickListener CarouselTargetOnClickAndroidViewViewOnClickListener = null;
        java.lang.String CarouselTargetImageUrl = null;
        java.lang.String CarouselTargetImageContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // For a null target all four values stay null: the root loses its click listener,
                // the image helper gets a null URL, and both content descriptions are set to null.
                if (TargetItem != null) {
                    // read TargetItem::onClick
                    CarouselTargetOnClickAndroidViewViewOnClickListener = (((mTargetItemOnClickAndroidViewViewOnClickListener == null) ? (mTargetItemOnClickAndroidViewViewOnClickListener = new TargetClickListener()) : mTargetItemOnClickAndroidViewViewOnClickListener).setValue(TargetItem));
                    // read TargetItem.imageContentDescription
                    CarouselTargetImageContentDescription = TargetItem.getImageContentDescription();
                    // read TargetItem.imageUrl
                    CarouselTargetImageUrl = TargetItem.getImageUrl();
                    // read TargetItem.contentDescription
                    CarouselTargetContentDescription = TargetItem.getContentDescription();
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            this.carouselTargetLayout.setOnClickListener(CarouselTargetOnClickAndroidViewViewOnClickListener);
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.mboundView1, CarouselTargetImageUrl, getDrawableFromResource(mboundView1, se.pelviren.bonnier.R.drawable.placeholder_7_10));
            // The content descriptions are set only when getBuildSdkInt returns at least 4. The
            // listener and the image are set regardless.
            if(getBuildSdkInt() >= 4) {
                this.carouselTargetLayout.setContentDescription(CarouselTargetContentDescription);
                this.mboundView1.setContentDescription(CarouselTargetImageContentDescription);
            }
        }
    }
    // Listener Stub Implementations

    public static final class TargetClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.carousel.CarouselTarget value;

        /**
         * Returns null for a null target, so the layout would be left with no click listener
         * instead of one that forwards to null.
         */
        public TargetClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselTarget _TargetItem) {
            this.value = _TargetItem;
            return (_TargetItem == null)? null : this;
        }
        @Override
        public final void onClick(android.view.View args0) {
            // Hands the clicked view to the stored target. It requires a non-null value set
            // through setValue.
            this.value.onClick(args0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
