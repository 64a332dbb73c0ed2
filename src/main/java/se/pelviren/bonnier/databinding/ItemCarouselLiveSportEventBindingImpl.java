/*
 * Pushes a LiveSportEventItem's values into the carousel tile's views and routes clicks on the
 * tile back to the item. Changes are recorded as bits in mDirtyFlags: setItem and item property
 * changes set 0x1, invalidateAll sets 0x2, and each then requests a rebind. executeBindings later
 * takes and clears the bits under the object's lock and reads every item property once. Whenever
 * either bit is set, it writes the text, image, label visibility and click listener. One
 * LiveClickListener instance is kept and re-pointed at the current item on each pass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCarouselLiveSportEventBindingImpl extends ItemCarouselLiveSportEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no bound expression; mapBindings puts live_badge at slot 7 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_badge, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The time label view, taken from slot 2; unlike the other text views it has no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private ItemCarouselLiveSportEventBindingImpl.LiveClickListener mItemOnLiveClickAndroidViewViewOnClickListener;

    public ItemCarouselLiveSportEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array, with one entry per bound or id-tagged
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCarouselLiveSportEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the item. The slots map as caption 6, image 1,
        // liveBadge 7, premiumLabel 3, sportLabel 4 and title 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each bound view. liveBadge was found by id
        // instead, so its tag is left as is.
        this.caption.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.premiumLabel.setTag(null);
        this.sportLabel.setTag(null);
        this.title.setTag(null);
        // Links the root to this binding, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending item bit is dropped. 0x2 still falls
                // inside the 0x3 mask that executeBindings tests, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false and leaves the binding
        // untouched. A non-null value of the wrong type makes the cast throw.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem Item) {
        // Moves observation in local slot 0 to the new item, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 16 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem Item, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the item dirty; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A change that arrives while views
        // are being written therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null item: texts and image URL are null, both labels are GONE
        // and there is no click listener.
        java.lang.String javaLangStringTimeLabel = null;
        boolean ItemPremiumLabel = false;
        java.lang.String ItemImageUrl = null;
        boolean ItemSportLabel = false;
        java.lang.String ItemCaption = null;
        se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem Item = mItem;
        ItemCarouselLiveSportEventBindingImpl.LiveClickListener itemOnLiveClickAndroidViewViewOnClickListener = null;
        java.lang.String ItemTitle = null;
        int ItemPremiumLabelViewVISIBLEViewGONE = 0;
        int ItemSportLabelViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When an item is present, setValue returns the shared listener pointed at it. For
                // example, a premium item with no sport label ends with premiumLabel VISIBLE and
                // sportLabel GONE.
                if (Item != null) {
                    // read Item.imageUrl
                    ItemImageUrl = Item.getImageUrl();
                    // read Item.premiumLabel
                    ItemPremiumLabel = Item.isPremiumLabel();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.timeLabel
                    javaLangStringTimeLabel = Item.getTimeLabel();
                    // read (Item::onLiveClick).setValue(Item)
                    itemOnLiveClickAndroidViewViewOnClickListener = (((mItemOnLiveClickAndroidViewViewOnClickListener == null) ? (mItemOnLiveClickAndroidViewViewOnClickListener = new ItemCarouselLiveSportEventBindingImpl.LiveClickListener()) : mItemOnLiveClickAndroidViewViewOnClickListener).setValue(Item));
                    // read Item.caption
                    ItemCaption = Item.getCaption();
                    // read Item.sportLabel
                    ItemSportLabel = Item.isSportLabel();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemPremiumLabel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemSportLabel) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Item.premiumLabel ? View.VISIBLE : View.GONE
                ItemPremiumLabelViewVISIBLEViewGONE = ((ItemPremiumLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Item.sportLabel ? View.VISIBLE : View.GONE
                ItemSportLabelViewVISIBLEViewGONE = ((ItemSportLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, ItemCaption);
            // The URL may be null; ImageLoadHelper also receives the placeholder_16_9_rounded
            // drawable.
            se.pelviren.bonnier.util.ImageLoadHelper.loadRoundedImage(this.image, ItemImageUrl, getDrawableFromResource(this.image, R.drawable.placeholder_16_9_rounded));
            // This is null when there is no item, which replaces the previous item's listener.
            this.mboundView0.setOnClickListener(itemOnLiveClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringTimeLabel);
            this.premiumLabel.setVisibility(ItemPremiumLabelViewVISIBLEViewGONE);
            this.sportLabel.setVisibility(ItemSportLabelViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
        }
    }
    // Listener Stub Implementations
    public static final class LiveClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem value;
        /**
         * Returns null for a null item, so the view is given no listener; otherwise it returns
         * this instance.
         */
        public final LiveClickListener setValue(se.pelviren.bonnier.viewmodel.sport.LiveSportEventItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item's onLiveClick.
            this.value.onLiveClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
