/*
 * Binds one SportEventItem onto the sport event row for this layout. It drives the title, league,
 * live, premium and sport-label views and the click listener, plus three logo ImageViews loaded
 * through ImageLoadHelper. isTournament chooses between showing the two team logos and the single
 * tournament logo. setItem or an item notification sets bits in mDirtyFlags and requests a rebind.
 * executeBindings consumes those bits under the lock and, on bit 0x1 or 0x2, rewrites every view
 * from one read of the item.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemSportEventBindingSw480dpImpl extends ItemSportEventBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_guideline, 11);
        sViewsWithIds.put(R.id.logo_layout, 12);
        sViewsWithIds.put(R.id.half_guideline, 13);
        sViewsWithIds.put(R.id.top_label_container, 14);
        sViewsWithIds.put(R.id.event_meta, 15);
        sViewsWithIds.put(R.id.right_guideline, 16);
        sViewsWithIds.put(R.id.icon_meta, 17);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * One listener per binding, created on the first bind with a non-null item and repointed with
     * setValue on later binds rather than replaced.
     */
    private ItemSportEventBindingSw480dpImpl.SportEventClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemSportEventBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering every index from 0 to 17 that the id map
        // and the constructor use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemSportEventBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the slot 0 registration made in setItem;
        // every view argument here comes from the bindings array, with none passed as null.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            );
        this.eventName.setTag(null);
        this.liveLabel.setTag(null);
        // Held only by this class because they are not passed to the base constructor;
        // executeBindings drives both from isLive, with mboundView9 shown when live and
        // mboundView10 when not.
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.premiumLabel.setTag(null);
        this.sportLabel.setTag(null);
        this.sportLeague.setTag(null);
        this.sportScheduleLayout.setTag(null);
        this.teamAwayLogo.setTag(null);
        this.teamHomeLogo.setTag(null);
        this.tournamentLogo.setTag(null);
        setRootTag(root);
        // Starts the first full bind so the views do not keep their layout defaults until an item
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone; that bit is enough because executeBindings
                // rewrites all views for either 0x1 or 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still unconsumed by executeBindings, including the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; other ids return false, and a value of another type
        // makes the cast throw ClassCastException.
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
        // Registers slot 0 on the new item before storing it, so later changes it reports come
        // back through onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views are not touched here; notifyPropertyChanged informs this binding's own
        // listeners and requestRebind defers the view update to executeBindings.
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
        // A notification with field id 0 marks the row dirty; any other field id returns false and
        // triggers no rebind.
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
        // Reading and clearing under the lock means a change that lands while views are being
        // written sets new bits and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemIsLive = false;
        java.lang.String itemAwayTeamLogo = null;
        int itemIsLiveViewVISIBLEViewGONE = 0;
        se.pelviren.bonnier.viewmodel.sport.SportEventItem item = mItem;
        int itemIsTournamentViewVISIBLEViewGONE = 0;
        int itemIsLiveViewGONEViewVISIBLE = 0;
        int itemIsTournamentViewGONEViewVISIBLE = 0;
        boolean itemIsTournament = false;
        java.lang.String itemHomeTeamLogo = null;
        ItemSportEventBindingSw480dpImpl.SportEventClickListener itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemLeague = null;
        int itemIsPremiumLabelViewGONEViewVISIBLE = 0;
        boolean itemIsPremiumLabel = false;
        boolean itemIsSportLabel = false;
        int itemIsSportLabelViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps its default: texts and logo strings are null
                // and all flags false, so the team logos and mboundView10 end VISIBLE while
                // tournamentLogo, liveLabel, mboundView9, premiumLabel and sportLabel end GONE.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isLive
                    itemIsLive = item.isLive();
                    // read item.awayTeamLogo
                    itemAwayTeamLogo = item.getAwayTeamLogo();
                    // read item.isTournament
                    itemIsTournament = item.isTournament();
                    // read item.homeTeamLogo
                    itemHomeTeamLogo = item.getHomeTeamLogo();
                    // read item::onClick
                    {
                        // Item is non-null here, so setValue hands back the listener itself, the
                        // same instance on every bind.
                        itemOnClickAndroidViewViewOnClickListener = ((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new ItemSportEventBindingSw480dpImpl.SportEventClickListener()).setValue(item) : mItemOnClickAndroidViewViewOnClickListener.setValue(item)); 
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
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsTournament) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPremiumLabel) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSportLabel) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }


                // read item.isLive ? View.GONE : View.VISIBLE
                itemIsLiveViewGONEViewVISIBLE = itemIsLive ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.isLive ? View.VISIBLE : View.GONE
                itemIsLiveViewVISIBLEViewGONE = itemIsLive ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isTournament ? View.VISIBLE : View.GONE
                itemIsTournamentViewVISIBLEViewGONE = itemIsTournament ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isTournament ? View.GONE : View.VISIBLE
                itemIsTournamentViewGONEViewVISIBLE = itemIsTournament ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.isPremiumLabel ? View.VISIBLE : View.GONE
                itemIsPremiumLabelViewGONEViewVISIBLE = itemIsPremiumLabel ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.isSportLabel ? View.VISIBLE : View.GONE
                itemIsSportLabelViewGONEViewVISIBLE = itemIsSportLabel ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Worked case: a tournament item that is not live gives teamAwayLogo and teamHomeLogo
        // GONE, tournamentLogo VISIBLE, liveLabel and mboundView9 GONE and mboundView10 VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, itemTitle);
            this.liveLabel.setVisibility(itemIsLiveViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(itemIsLiveViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(itemIsLiveViewVISIBLEViewGONE);
            this.premiumLabel.setVisibility(itemIsPremiumLabelViewGONEViewVISIBLE);
            this.sportLabel.setVisibility(itemIsSportLabelViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sportLeague, itemLeague);
            this.sportScheduleLayout.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            // Each logo is loaded before its visibility is set, and the load runs whether or not
            // that logo ends up shown.
            ImageLoadHelper.loadLogoIcon(this.teamAwayLogo, itemAwayTeamLogo);
            this.teamAwayLogo.setVisibility(itemIsTournamentViewGONEViewVISIBLE);
            ImageLoadHelper.loadLogoIcon(this.teamHomeLogo, itemHomeTeamLogo);
            this.teamHomeLogo.setVisibility(itemIsTournamentViewGONEViewVISIBLE);
            ImageLoadHelper.loadLogo(this.tournamentLogo, itemHomeTeamLogo);
            this.tournamentLogo.setVisibility(itemIsTournamentViewVISIBLEViewGONE);
        }
    }
    /**
     * Routes a click on sportScheduleLayout to SportEventItem.onClick with the clicked view.
     */
    public static final class SportEventClickListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.sport.SportEventItem value;
        public final SportEventClickListener setValue(se.pelviren.bonnier.viewmodel.sport.SportEventItem value) {
            this.value = value;
            // A null item yields null, so the result can go straight to setOnClickListener without
            // installing a listener that holds no item.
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
