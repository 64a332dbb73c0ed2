/*
 * Binds a CarouselSingleTarget item to a carousel row made of a clickable RelativeLayout, an
 * ImageView and two TextViews. setItem stores the item, observes it and marks it dirty, and
 * onFieldChange marks it dirty again when the observed item reports field 0. executeBindings takes
 * and clears the dirty bits under a lock, reads the item once and writes the texts, the click
 * listener and the image into the views. The item and the mDirtyFlags bitmask are the shared
 * state: bit 0x1 means the item changed and bit 0x2 means everything must be rebound.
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

public class ItemCarouselSingleTargetBindingImpl extends ItemCarouselSingleTargetBinding {
    
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding tag are found by id; R.id.image goes to slot 4 of
        // the five-slot bindings array, after the tagged slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
    }
    
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener object is cached here and reused on every rebind; only the item it forwards to
     * changes.
     */
    private ItemCarouselSingleTargetBindingImpl.SingleTargetClickListener mItemOnClickAndroidViewViewOnClickListener;
    
    public ItemCarouselSingleTargetBindingImpl(@Nullable final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated tree and fills a five-element array with one slot per
        // bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ItemCarouselSingleTargetBindingImpl(final android.databinding.DataBindingComponent bindingComponent,
                                                final View root,
                                                final Object[] bindings) {
        // A local field count of 1 covers the single observed item; slots 3, 4 and 2 give the base
        // class its description, image and title views.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // The tags were only needed by mapBindings to find these views, so each one is cleared
        // once the view is held in a field.
        description.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        title.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // Forces a full first bind, because no item has been set yet.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here: executeBindings tests the 0x3 mask, so bit 0x2
            // alone covers any pending 0x1.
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
        // Only variable id 16 is accepted, which is the id that setItem reports through
        // notifyPropertyChanged; any other id returns false to show it was not applied.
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
        // Observes the new item in slot 0, so its changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // The item bit is set before the rebind request, so the next executeBindings sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only registered field; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget Item, int fieldId) {
        // Only fieldId 0 marks the item dirty and returns true so that a rebind follows; other
        // field ids leave the views as they are.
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
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemImageUrl = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget item = mItem;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        String itemDescription = null;

        // If the item is null, every value stays null, so the write step below clears the texts,
        // the image URL and the click listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item::onClick
                    ItemCarouselSingleTargetBindingImpl.SingleTargetClickListener itemOnClickAndroidViewViewOnClickListener1 = mItemOnClickAndroidViewViewOnClickListener;
                    // The listener is created the first time it is needed and reused after that.
                    if (itemOnClickAndroidViewViewOnClickListener1 == null) {
                        itemOnClickAndroidViewViewOnClickListener1 = new ItemCarouselSingleTargetBindingImpl.SingleTargetClickListener();
                        mItemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener1;
                    }
                    // item is non-null here, so setValue returns the cached listener itself.
                    itemOnClickAndroidViewViewOnClickListener = itemOnClickAndroidViewViewOnClickListener1.setValue(item);
                }


        }
        // Views are written only if bit 0x1 or 0x2 was set; with neither bit, they keep their
        // current content.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemTitle);
            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);

            // read ImageLoadHelper.loadNoRoundedImage(mboundView1, itemImageUrl, @drawable/placeholder_16_9)
            String imageUrl = itemImageUrl;
            // The placeholder is resolved through mboundView1 on each bind and passed with the URL
            // to ImageLoadHelper.
            android.graphics.drawable.Drawable placeholder = getDrawableFromResource(mboundView1, se.pelviren.bonnier.R.drawable.placeholder_16_9);
            ImageLoadHelper.loadNoRoundedImage(this.mboundView1, imageUrl, placeholder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDescription);
        }
    }

    // Listener Stub Implementations
    public static final class SingleTargetClickListener implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; it is replaced on each bind.
         */
        private se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget value;
        public final SingleTargetClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselSingleTarget value) {
            this.value = value;
            // Returning null for a null item means the caller installs no listener, rather than
            // one that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed on a view, because setValue
            // returns null otherwise.
            this.value.onClick(arg0);
        }
    }
}
