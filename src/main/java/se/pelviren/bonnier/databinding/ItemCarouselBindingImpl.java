/*
 * Binds a Carousel item to a two-view layout. The outer RelativeLayout and the RecyclerView inside
 * it both get a background color chosen by the item's isWhite flag, and the RecyclerView also gets
 * the item's content description. setItem and change notifications from the item only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock and pushes the values to the views. The constructor calls invalidateAll so that the
 * first pass runs even before any item is set.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselBindingImpl extends ItemCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemCarouselBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root. With no include table and no id table,
        // slot 0 gets the RelativeLayout and slot 1 the RecyclerView, which matches the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCarouselBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which is the slot setItem registers the
        // item under.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.carouselRecyclerView.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Without this first invalidation no binding pass would be queued, and both views would
        // keep their layout defaults until setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value becomes just the 0x2
                // bit. That bit still falls inside the 0x3 mask that executeBindings tests.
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
        // 16 is the only variable id this binding accepts. Any other id leaves the item untouched
        // and returns false, so the caller can tell the variable was not applied.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.Carousel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.Carousel Item) {
        // Registers the new item in observable slot 0, so later change notifications from it reach
        // onFieldChange with localFieldId 0.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.Carousel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.Carousel Item, int fieldId) {
        // Only field id 0 marks the item dirty. Any other field id returns false and does not
        // change the flags.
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
            // Takes a snapshot of the flags and resets them under the lock. A setItem that arrives
            // while views are being written then sets fresh bits for the next pass instead of
            // having them cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContentDescription = null;
        boolean itemIsWhite = false;
        int layoutBackgroundColor = 0;
        int carouselRecyclerViewBackgroundColor = 0;
        se.pelviren.bonnier.viewmodel.carousel.Carousel Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemIsWhite stays false and the description stays null, so
                // both views get R.color.ystad. An item whose isWhite is true yields R.color.white
                // for both views instead.
                if (Item != null) {
                    // read item.contentDescription
                    itemContentDescription = Item.getContentDescription();
                    // read item.isWhite
                    itemIsWhite = Item.isWhite();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsWhite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                if(itemIsWhite) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.isWhite ? @color/white : @color/ystad
                layoutBackgroundColor = itemIsWhite ? getColorFromResource(layout, R.color.white) : getColorFromResource(layout, R.color.ystad);
                // read item.isWhite ? @color/white : @color/ystad
                carouselRecyclerViewBackgroundColor = itemIsWhite ? getColorFromResource(carouselRecyclerView, R.color.white) : getColorFromResource(carouselRecyclerView, R.color.ystad);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each color int is converted to a drawable before it is applied as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.carouselRecyclerView, android.databinding.adapters.Converters.convertColorToDrawable(carouselRecyclerViewBackgroundColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.layout, android.databinding.adapters.Converters.convertColorToDrawable(layoutBackgroundColor));
            // The content description is set only when getBuildSdkInt() reports at least 4. Below
            // that, the RecyclerView keeps whatever description it already had.
            if (getBuildSdkInt() >= 4) {
                this.carouselRecyclerView.setContentDescription(itemContentDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isWhite ? @color/white : @color/ystad
        flag 3 (0x8L): item.isWhite ? @color/white : @color/ystad
        flag 4 (0x10L): item.isWhite ? @color/white : @color/ystad
        flag 5 (0x20L): item.isWhite ? @color/white : @color/ystad
    flag mapping end*/
}
