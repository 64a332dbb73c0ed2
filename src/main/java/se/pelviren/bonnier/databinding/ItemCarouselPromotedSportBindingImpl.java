/*
 * Binds a SportPromoItem to a card rooted in a RelativeLayout, with headline, image, title and
 * caption views. The item comes in through setItem or setVariable, which set a dirty bit and ask
 * the data binding framework for a rebind. executeBindings later reads the item's four values and
 * writes them into the views. The mDirtyFlags field is shared by these paths and guarded by
 * synchronizing on the binding, so flags set on any thread are seen by the next pass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.sport.SportPromoItem;

public class ItemCarouselPromotedSportBindingImpl extends ItemCarouselPromotedSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a new or changed item and bit 0x2 marks a full invalidation. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCarouselPromotedSportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views of the layout into an array indexed by binding
        // slot, with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCarouselPromotedSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order in this layout is 4 caption, 1 headline, 2 image, 3 title, so each cast must
        // match this layout's tags. The 1 is the count of observed fields, which matches the
        // single registration slot that setItem uses.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find each view.
        this.caption.setTag(null);
        this.headline.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the views are filled even before any item is set.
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
        // Only id 16 is routed to setItem, and any other id returns false to report that the
        // variable is not handled. A value of the wrong type fails the cast.
        if (16 == variableId) {
            setItem((SportPromoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SportPromoItem Item) {
        // Observes the new item in slot 0 in place of any earlier one, so change notices from the
        // item reach onFieldChange.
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
        // Only a notice for all properties marks the item dirty. A notice for a single property
        // returns false and starts no rebind.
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
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets a new bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemHeadline = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCaption = null;
        SportPromoItem item = mItem;

        // Mask 0x3 covers both the item bit and the invalidation bit, so either one refreshes
        // every view. With a null item all four strings stay null, the text views are cleared and
        // the image gets a null URL with the placeholder_16_9 drawable.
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
            ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl,getDrawableFromResource(image,R.drawable.placeholder_16_9));
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
