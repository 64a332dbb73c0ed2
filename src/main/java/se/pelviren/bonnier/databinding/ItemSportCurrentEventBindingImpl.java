/*
 * Binds a SportScheduledEventItem to the item_sport_current_event layout: team names, caption,
 * team and tournament logos, a live badge, the visibility of those views, a click listener and a
 * content description. setItem, whole-object changes and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings reads all values from the item in
 * one pass, derives visibilities from the live flag, the tournament flag and the away team name,
 * and then writes every view together. Clicks reach the item through one reused ItemClickListener
 * that holds the current item.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.sport.SportScheduledEventItem;

public class ItemSportCurrentEventBindingImpl extends ItemSportCurrentEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no bound data get fixed slots 8 to 10, after the eight bound
        // views at 0 to 7, so mapBindings can place them; the constructor casts slots 8 and 10 to
        // Guideline and slot 9 to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_guideline, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.half_guideline, 10);
    }

    // listeners
    private ItemClickListener mItemOnClickAndroidViewViewOnClickListener;

    public ItemSportCurrentEventBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10: root 0, tournament logo 1, home logo 2, away logo 3, home name
        // 4, away name 5, caption 6, live badge 7, and the three views with ids only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemSportCurrentEventBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (Guideline) bindings[10]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[7]
                , (Guideline) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
        );
        // Only the eight views that receive data have their tags cleared; the guidelines and image
        // are left alone.
        this.awayTeamName.setTag(null);
        this.homeTeamName.setTag(null);
        this.liveBadge.setTag(null);
        this.sportScheduleLayout.setTag(null);
        this.teamAwayLogo.setTag(null);
        this.teamHomeLogo.setTag(null);
        this.textCaption.setTag(null);
        this.tournamentLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2; any set bit within mask 0x3 triggers the full write
            // below.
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
        // 16 is the id of the "item" variable
        if (16 == variableId) {
            setItem((SportScheduledEventItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SportScheduledEventItem Item) {
        // Observes the new item as local field 0, so its change notifications route to
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((SportScheduledEventItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(SportScheduledEventItem Item, int fieldId) {
        // 0 means all properties changed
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
        synchronized (this) {
            // Swapping the flags to zero under the lock lets a setItem that arrives mid-write
            // queue its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AndroidViewViewContentDescriptionItemContentDescription = null;
        java.lang.String ItemAwayTeamLogo = null;
        java.lang.String ItemHomeTeamLogo = null;
        java.lang.String ItemAwayTeamName = null;
        boolean ItemLive = false;
        java.lang.String ItemCaptionItemCaption = null;
        boolean ItemIsTournament = false;
        SportScheduledEventItem Item = mItem;
        ItemClickListener ItemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String ItemHomeTeamName = null;
        boolean ItemHasAwayTeam = false;
        int awayTeamNameVisibility = 0;
        int liveBadgeVisibility = 0;
        int teamLogoVisibility = 0;
        int tournamentLogoVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item every value keeps its default: null texts, no click listener, live
            // and tournament false, which shows both team logos and hides the live badge, the
            // tournament logo and the away name.
            if (Item != null) {
                // read Item.contentDescription
                AndroidViewViewContentDescriptionItemContentDescription = Item.getContentDescription();
                // read Item.awayTeamLogo
                ItemAwayTeamLogo = Item.getAwayTeamLogo();
                // read Item.homeTeamLogo
                ItemHomeTeamLogo = Item.getHomeTeamLogo();
                // read Item.awayTeamName
                ItemAwayTeamName = Item.getAwayTeamName();
                // read Item.live
                ItemLive = Item.isLive();
                // read Item.caption
                ItemCaptionItemCaption = Item.getCaption();
                // read Item.tournament
                ItemIsTournament = Item.isTournament();
                // read Item::onClick
                ItemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new ItemClickListener()) : mItemOnClickAndroidViewViewOnClickListener)).setValue(Item);
                // read Item.homeTeamName
                ItemHomeTeamName = Item.getHomeTeamName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // The live flag alone decides the badge: true gives VISIBLE, false gives GONE.
                if (ItemLive) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemIsTournament) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read Item.hasAwayTeam
            ItemHasAwayTeam = (ItemAwayTeamName) != null;
            // read Item.live ? View.VISIBLE : View.GONE
            liveBadgeVisibility = ((ItemLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read Item.tournament ? View.GONE : View.VISIBLE
            teamLogoVisibility = ((ItemIsTournament) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read Item.tournament ? View.VISIBLE : View.GONE
            tournamentLogoVisibility = ((ItemIsTournament) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // hasAwayTeam is worked out here from the away name rather than read from the item: a
            // null name hides the away name view, while an empty string still shows it.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemHasAwayTeam) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read Item.hasAwayTeam ? View.VISIBLE : View.GONE
            awayTeamNameVisibility = ((ItemHasAwayTeam) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a live, non-tournament item with away name "B" shows the badge, both team logos
        // and the away name, and hides the tournament logo.
        if ((dirtyFlags & 0x3L) != 0) {

            this.awayTeamName.setText(ItemAwayTeamName);
            this.awayTeamName.setVisibility(awayTeamNameVisibility);
            this.homeTeamName.setText(ItemHomeTeamName);
            this.liveBadge.setVisibility(liveBadgeVisibility);
            // A null listener, from a null item, clears any earlier click handler on the root.
            this.sportScheduleLayout.setOnClickListener(ItemOnClickAndroidViewViewOnClickListener);
            // Both team logo views share one visibility value, hidden for tournament items and
            // shown otherwise.
            ImageLoadHelper.loadLogoIcon(this.teamAwayLogo, ItemAwayTeamLogo);
            this.teamAwayLogo.setVisibility(teamLogoVisibility);
            ImageLoadHelper.loadLogoIcon(this.teamHomeLogo, ItemHomeTeamLogo);
            this.teamHomeLogo.setVisibility(teamLogoVisibility);
            this.textCaption.setText(ItemCaptionItemCaption);
            ImageLoadHelper.loadLogo(this.tournamentLogo, ItemHomeTeamLogo);
            this.tournamentLogo.setVisibility(tournamentLogoVisibility);
            // The content description is written only when getBuildSdkInt reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.sportScheduleLayout.setContentDescription(AndroidViewViewContentDescriptionItemContentDescription);
            }
        }
    }
    // Listener Stub Implementations
    public static final class ItemClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the item most recently passed to setValue; onClick forwards the clicked view to
         * that item's onClick.
         */
        private SportScheduledEventItem value;

        /**
         * Returns this only for a non-null value, so a null item yields a null listener and the
         * root gets no click handler.
         */
        public final ItemClickListener setValue(SportScheduledEventItem value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
