/*
 * Binds a CarouselFavoriteTarget's title, caption, image URL and click action to a clickable card
 * layout. setItem and field-id-0 notifications set dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings reads all three strings and refreshes the reusable click listener, then updates
 * the two TextViews, loads the image with a placeholder and sets the root's click listener. All
 * views are updated together whenever either bit is set.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemCarouselFavoriteTargetBindingImpl extends ItemCarouselFavoriteTargetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the FrameLayout is found by id, into slot 4; the other bound views are located
        // without an entry here.
        sViewsWithIds.put(se.pelviren.bonnier.R.id.image, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private ItemCarouselFavoriteTargetBindingImpl.CdpClickListener mItemOnCDPAndroidViewViewOnClickListener;

    public ItemCarouselFavoriteTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root RelativeLayout, 1 the ImageView, 2 title, 3 caption, 4 the
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCarouselFavoriteTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters: caption from slot 3, image
        // from slot 4, title from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The FrameLayout's tag is not cleared because it was found by id, not by tag.
        this.caption.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit, which still passes the 0x3 test in executeBindings.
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
        // The same variable id is reported through notifyPropertyChanged in setItem; any other id
        // returns false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget Item) {
        // Registers the item in observable slot 0 so that its change notifications reach
        // onFieldChange.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget Item, int fieldId) {
        // Only field id 0 sets the item bit; notifications for other fields return false and leave
        // the views as they are.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes a concurrent setItem set a fresh bit and request
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemCaption = null;
        java.lang.String itemImageUrl = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget item = mItem;

        // Stays null when the item is null, so the root ends up with no click listener.
        ItemCarouselFavoriteTargetBindingImpl.CdpClickListener androidViewViewOnClickListener = null;
        // Example: a new item sets bit 0x1; 0x1 & 0x3 is nonzero, so all three strings and the
        // listener are read from it.
        if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.imageUrl
            itemImageUrl = item.getImageUrl();
            // read item.caption
            itemCaption = item.getCaption();


            // read item::onCDP
            androidViewViewOnClickListener = ((mItemOnCDPAndroidViewViewOnClickListener == null) ? (mItemOnCDPAndroidViewViewOnClickListener = new ItemCarouselFavoriteTargetBindingImpl.CdpClickListener()) : mItemOnCDPAndroidViewViewOnClickListener).setValue(item);
        }
        }
        // Title, caption, image and click target share one test, so they are always refreshed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.caption, itemCaption);
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
            // getDrawableFromResource loads placeholder_7_10 through the ImageView's context and
            // passes it to ImageLoadHelper with the URL, which can be null.
            ImageLoadHelper.loadNoRoundedImage(this.mboundView1, itemImageUrl, getDrawableFromResource(mboundView1, R.drawable.placeholder_7_10));
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listeners
    public static final class CdpClickListener implements android.view.View.OnClickListener{
        /**
         * Item whose onCDP runs on click; setValue replaces it on every bind.
         */
        private se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget value;
        public final CdpClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselFavoriteTarget value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // otherwise.
            this.value.onCDP(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
