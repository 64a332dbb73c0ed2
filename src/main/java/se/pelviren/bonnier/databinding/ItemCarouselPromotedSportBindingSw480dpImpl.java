/*
 * Binds a SportPromoItem to the sw480dp version of the promoted-sport card, which has a
 * ConstraintLayout root. It works the same way as the default binding: setItem marks the item bit,
 * and executeBindings copies headline, title, caption and image URL into the views. The only
 * differences are the root view type and the slot each child view has in this layout.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.sport.SportPromoItem;

public class ItemCarouselPromotedSportBindingSw480dpImpl extends ItemCarouselPromotedSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set until invalidateAll in the constructor leaves only 0x2. 0x1 stands for an
     * item change.
     */
    private long mDirtyFlags = -1L;

    public ItemCarouselPromotedSportBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected: the root at 0 and the four child views at the indices set by
        // their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCarouselPromotedSportBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In this layout the image is slot 1 and the headline is slot 2, the reverse of the
        // default layout. Swapping these casts would fail with a ClassCastException.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
        );
        // The layout tags have done their job once the views are found, so they are removed.
        this.caption.setTag(null);
        this.headline.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes sure the views are filled on the first frame even if setItem is never called.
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
        // A variable id other than 16 is reported as not set and leaves the binding untouched.
        if (16 == variableId) {
            setItem((SportPromoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SportPromoItem Item) {
        // Moves the observer in slot 0 from the old item to the new one. A null item simply
        // removes the observer.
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
                return onChangeItem((SportPromoItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(SportPromoItem Item, int fieldId) {
        // A whole-object notice is the only kind that causes a rebind. A notice for one property
        // returns false and has no effect.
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
            // Taking a snapshot under the lock lets flags set while the views update survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemHeadline = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCaption = null;
        SportPromoItem item = mItem;

        // A null item leaves every value null, so the text views are blanked rather than keeping
        // old text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.headline
                    itemHeadline = item.getHeadline();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.caption
                    itemCaption = item.getCaption();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.caption, itemCaption);
            TextViewBindingAdapter.setText(this.headline, itemHeadline);
            // The placeholder_16_9 drawable is passed with the URL and is used while the URL is
            // null or still loading.
            ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl,getDrawableFromResource(image,R.drawable.placeholder_16_9));
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
