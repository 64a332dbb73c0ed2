/*
 * Binds a SportPodcastItem to the podcast carousel row. Title and caption go to text views, the
 * image URL is loaded into an image view through ImageLoadHelper with a placeholder, and a click
 * on the root RelativeLayout is forwarded to the item's onClick. setItem and observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads the item's getters once and pushes the values
 * into the views. Bit 0x1 marks the item as changed and 0x2 forces a refresh, and either one leads
 * to the same full update.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ItemCarouselSportPodcastBindingImpl extends ItemCarouselSportPodcastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the FrameLayout with id image is found by id, and mapBindings stores it at slot 4.
        // Slots 0 to 3 hold the views the binding expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(se.pelviren.bonnier.R.id.image, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // variables
    private SportPodcastClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemCarouselSportPodcastBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, because the highest index used is 4, the image FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCarouselSportPodcastBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setItem uses to watch the current item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.caption.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first bind right away, so the views are written once even if setItem is
        // never called, and then hold null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. A pending 0x1 bit is dropped, which changes nothing
                // because executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writers, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the only id this binding accepts, the same id setItem passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.SportPodcastItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportPodcastItem Item) {
        // Moves the slot-0 observer from the old item to the new one before storing it, so changes
        // on a replaced item stop marking this binding dirty.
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
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.SportPodcastItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.SportPodcastItem Item, int fieldId) {
        // Only fieldId 0 marks the item dirty. A change reported with any other field id returns
        // false and schedules no rebind here.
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
        // The snapshot and the reset share the lock used by the setters. A change that arrives
        // during this pass sets a fresh bit and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.sport.SportPodcastItem Item = mItem;
        java.lang.String ItemCaption = null;
        java.lang.String ItemTitle = null;
        java.lang.String ItemImageUrl = null;
        SportPodcastClickListener ItemOnClickAndroidViewViewOnClickListener = null;

        // With a null item every local stays null: both texts are cleared, the image helper gets a
        // null URL, and the root click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.imageUrl
                    ItemImageUrl = Item.getImageUrl();
                    // read Item.caption
                    ItemCaption = Item.getCaption();
                    // read Item::onClick
                    ItemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new SportPodcastClickListener()) : mItemOnClickAndroidViewViewOnClickListener).setValue(Item));
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, ItemCaption);
            this.mboundView0.setOnClickListener(ItemOnClickAndroidViewViewOnClickListener);
            // The placeholder is looked up from resources on every bind and passed with the URL,
            // which may be null.
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.mboundView1, ItemImageUrl, getDrawableFromResource(mboundView1, se.pelviren.bonnier.R.drawable.placeholder_7_10));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
        }
    }
    // Listener Stub Implementations

    public static final class SportPodcastClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.sport.SportPodcastItem value;

        /**
         * Stores the item and returns this listener. For a null item it returns null, so a view
         * given the result would have no listener.
         */
        public SportPodcastClickListener setValue(se.pelviren.bonnier.viewmodel.sport.SportPodcastItem _Item) {
            this.value = _Item;
            return (_Item == null)? null : this;
        }
        @Override
        public final void onClick(android.view.View args0) {
            // Passes the clicked view to the stored item, so setValue must have received a
            // non-null item before a click arrives.
            this.value.onClick(args0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
