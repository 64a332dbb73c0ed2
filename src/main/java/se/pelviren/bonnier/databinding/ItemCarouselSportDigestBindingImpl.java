/*
 * Fills the sport digest carousel item from a SportDigestItem: title, caption, time label and
 * image URL go to text views and an image view, and a click on the root layout is forwarded to the
 * item. setItem and change notifications from the item only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and writes every view
 * in one pass. Bit 0x1 marks an item change and bit 0x2 a full invalidation.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemCarouselSportDigestBindingImpl extends ItemCarouselSportDigestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image frame is mapped by id, to slot 5; the views in slots 0 to 4 come from the
        // layout's binding tags, matching the casts below.
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    private DigestClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselSportDigestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCarouselSportDigestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the mapping tags now that each view is held in a field.
        this.caption.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so views are filled even with no item: null texts and no click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops earlier bits, including the all-ones start value; 0x2 still
                // falls inside the 0x3 mask executeBindings tests.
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
        // 16 is the variable id of "item"
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.SportDigestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportDigestItem Item) {
        // Registers the item as local field 0 so its change notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Example: right after construction the flags are 0x2; setting an item before any pass
            // makes them 0x3, and one executeBindings call handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.SportDigestItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.SportDigestItem Item, int fieldId) {
        // field id 0 means every property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True asks the base class for a rebind; other field ids return false and change
            // nothing.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock means changes made while views
            // are written set fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTitle = null;
        java.lang.String itemCaption = null;
        java.lang.String itemImageUrl = null;
        se.pelviren.bonnier.viewmodel.sport.SportDigestItem item = mItem;
        ItemCarouselSportDigestBindingImpl.DigestClickListener itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemTimeLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item all values and the listener stay null, so the views are cleared
                // and the root loses its click listener.
                if (item != null) {
                    // read item.title
                    javaLangStringTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.timeLabel
                    itemTimeLabel = item.getTimeLabel();
                    // read item.caption
                    itemCaption = item.getCaption();


                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        mItemOnClickAndroidViewViewOnClickListener = new ItemCarouselSportDigestBindingImpl.DigestClickListener();
                    }
                    // For a non-null item setValue returns the cached listener itself, so one
                    // instance serves every pass.
                    itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.caption, itemCaption);
            this.mboundView0.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            ImageLoadHelper.loadNoRoundedImage(this.mboundView1, itemImageUrl, getDrawableFromResource(mboundView1, R.drawable.placeholder_7_10));
            TextViewBindingAdapter.setText(this.mboundView2, itemTimeLabel);
            TextViewBindingAdapter.setText(this.title, javaLangStringTitle);
        }
    }
    // Listener Stub Implementations
    public static final class DigestClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.sport.SportDigestItem value;
        public final DigestClickListener setValue(se.pelviren.bonnier.viewmodel.sport.SportDigestItem value) {
            this.value = value;
            // A null value yields no listener, so onClick, which dereferences value, only runs
            // after a non-null item was set.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
