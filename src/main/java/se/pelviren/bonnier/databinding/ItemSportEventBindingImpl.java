/*
 * Binds one SportEventItem onto a sport event row: title and league text, visibility switches
 * driven by the item's live, premium-label and sport-label flags, and a click listener on
 * sportScheduleLayout. setItem, or a change reported by the observed item, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock. If bit 0x1 or 0x2 was set, it reads every value from the item once and writes all
 * of them to the views. The constructor ends with invalidateAll so the first pass runs with bit
 * 0x2.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemSportEventBindingImpl extends ItemSportEventBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_label_container, 8);
        sViewsWithIds.put(R.id.event_meta, 9);
        sViewsWithIds.put(R.id.right_guideline, 10);
        sViewsWithIds.put(R.id.icon_meta, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Created on the first bind with a non-null item, then reused: setValue repoints it at the
     * current item, so rebinding does not allocate a new listener.
     */
    private ItemSportEventBindingImpl.SportEventClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemSportEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSportEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single slot 0 that setItem
        // registers; null goes in the view slots this binding leaves empty, so those base fields
        // stay null here while the Sw480dp binding fills them.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , null
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , null
            , null
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , null
            );
        this.eventName.setTag(null);
        this.liveLabel.setTag(null);
        // These two ImageViews are not passed to the base constructor, so only this class holds
        // them; executeBindings gives them opposite visibilities from isLive.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.premiumLabel.setTag(null);
        this.sportLabel.setTag(null);
        this.sportLeague.setTag(null);
        this.sportScheduleLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings treats 0x1 and 0x2 alike and
                // bit 0x2 alone makes it rewrite every view.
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
        // 16 is the only variable id accepted; any other id returns false so the caller can tell
        // the value was not taken.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.sport.SportEventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.sport.SportEventItem Item) {
        // Registers slot 0 on the new item before storing it, so later changes the item reports
        // reach onFieldChange with localFieldId 0.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.sport.SportEventItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.sport.SportEventItem Item, int fieldId) {
        // Only a field id of 0 marks the row dirty; any other field id returns false and leaves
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
        // Copying and clearing under the lock means a setItem that lands while views are being
        // written sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIsLive = false;
        se.pelviren.bonnier.viewmodel.sport.SportEventItem item = mItem;
        int itemIsPremiumLabelViewGONEViewVISIBLE = 0;
        java.lang.String itemLeague = null;
        ItemSportEventBindingImpl.SportEventClickListener itemOnClickAndroidViewViewOnClickListener = null;
        int itemIsLiveViewGONEViewVISIBLE = 0;
        int itemIsLiveViewVISIBLEViewGONE = 0;
        boolean itemIsSportLabel = false;
        boolean itemIsPremiumLabel = false;
        int itemIsSportLabelViewGONEViewVISIBLE = 0;

        // With a null item every local keeps its default, so both texts get null, liveLabel,
        // mboundView6, premiumLabel and sportLabel become GONE and mboundView7 VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isLive
                    itemIsLive = item.isLive();
                    // read item::onClick
                    {
                        itemOnClickAndroidViewViewOnClickListener = ((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new ItemSportEventBindingImpl.SportEventClickListener()).setValue(item) : mItemOnClickAndroidViewViewOnClickListener.setValue(item)); 
                    }
                    // read item.league
                    itemLeague = item.getLeague();
                    // read item.isPremiumLabel
                    itemIsPremiumLabel = item.isPremiumLabel();
                    // read item.isSportLabel
                    itemIsSportLabel = item.isSportLabel();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsLive) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPremiumLabel) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSportLabel) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
            }


                // read item.isLive ? View.GONE : View.VISIBLE
                itemIsLiveViewGONEViewVISIBLE = itemIsLive ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.isLive ? View.VISIBLE : View.GONE
                itemIsLiveViewVISIBLEViewGONE = itemIsLive ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isPremiumLabel ? View.VISIBLE : View.GONE
                itemIsPremiumLabelViewGONEViewVISIBLE = itemIsPremiumLabel ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isSportLabel ? View.VISIBLE : View.GONE
                itemIsSportLabelViewGONEViewVISIBLE = itemIsSportLabel ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Worked case: a live item with isPremiumLabel false and isSportLabel true gives liveLabel
        // and mboundView6 VISIBLE, mboundView7 GONE, premiumLabel GONE and sportLabel VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, itemTitle);
            this.liveLabel.setVisibility(itemIsLiveViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(itemIsLiveViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(itemIsLiveViewGONEViewVISIBLE);
            this.premiumLabel.setVisibility(itemIsPremiumLabelViewGONEViewVISIBLE);
            this.sportLabel.setVisibility(itemIsSportLabelViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sportLeague, itemLeague);
            // For a null item the listener local is still null here, which removes any click
            // listener left from an earlier item.
            this.sportScheduleLayout.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
    }
    public static final class SportEventClickListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.SportEventItem value;
        public final SportEventClickListener setValue(se.pelviren.bonnier.viewmodel.sport.SportEventItem value) {
            this.value = value;
            // Returning null for a null item lets the result go straight to setOnClickListener, so
            // no listener holding a null item gets installed.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag: 0x1 item changed, 0x2 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
