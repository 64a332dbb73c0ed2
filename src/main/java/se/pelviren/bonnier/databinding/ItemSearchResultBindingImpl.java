/*
 * Fills an item_search_result row from a SearchResultViewModel and keeps it current. setItem and
 * model change events set bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings
 * clears the flags under the lock and, if either bit is set, reads every property from the item.
 * It turns three booleans into visibilities: the sport-type checks choose which of the main image,
 * the pair of team logos and the tournament logo are shown. It then writes texts, images,
 * visibilities, the row's click listener and its content description. Clicks reach the item's
 * onCDP through the nested CdpClickListener, which is reused across rebinds.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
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
import se.pelviren.bonnier.viewmodel.SearchResultViewModel;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound values. They occupy slots 7 to 9, after the
        // tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_guideline, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.half_guideline, 9);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    /**
     * This listener is created once and re-pointed at each new item, instead of being built on
     * every rebind.
     */
    private CdpClickListener mItemOnCDPAndroidViewViewOnClickListener;
    // bit 0x1: item changed, bit 0x2: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are used: 0 is the root layout, 1 the ImageView mboundView1, 2 to 6 the logos
        // and texts, and 7 to 9 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (Guideline) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (Guideline) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            );
        // Each bound view's tag is cleared once the view is held in a field.
        this.caption.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchResultLayout.setTag(null);
        this.teamAwayLogo.setTag(null);
        this.teamHomeLogo.setTag(null);
        this.title.setTag(null);
        this.tournamentLogo.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with full invalidation. No included binding exists here to
                // cascade to.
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
        // Only variable id 16 is accepted. Other ids return false.
        if (16 == variableId) {
            setItem((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SearchResultViewModel Item) {
        // Switches observation to the new model, so its change events reach onFieldChange.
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
                return onChangeItem((SearchResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SearchResultViewModel Item, int fieldId) {
        // Only field id 0 marks the item dirty. Other ids return false and cause no rebind.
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
            // The flags are copied and cleared under the lock. Any change during this pass sets
            // bits that schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String caption = null;
        String imageUrl = null;
        boolean item_isNoneSportType = false;
        int mboundView1VISIBLEGONE = 0;
        String itemContentDescription = null;
        boolean item_isSportTournament = false;
        String itemAwayTeamLogo = null;
        String itemHomeTeamLogo = null;
        CdpClickListener itemOnCDPAndroidViewViewOnClickListener = null;
        int tournamentLogoVISIBLEGONE = 0;
        boolean item_isSportMach = false;
        String title = null;
        SearchResultViewModel item = mItem;
        int teamAwayLogoVISIBLEGONE = 0;
        int teamHomeLogoVISIBLEGONE = 0;

        // This block runs only when the item changed or everything was invalidated. With a null
        // item, every string and the listener stay null and every boolean stays false, so
        // mboundView1, both team logos and the tournament logo all become GONE.
        if ((dirtyFlags & 0x3L) != 0) {


                // For a non-null item, the cached CdpClickListener is created on first use, and
                // setValue points it at this item and returns it. For example, a sport match item
                // has isSportMach true, so both team logos become VISIBLE.
                if (item != null) {
                    // read item.caption
                    caption = item.getCaption();
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.isNoneSportType
                    item_isNoneSportType = item.isNoneSportType();
                    // read item.contentDescription
                    itemContentDescription = item.getContentDescription();
                    // read item.isSportTournament()
                    item_isSportTournament = item.isSportTournament();
                    // read item.awayTeamLogo
                    itemAwayTeamLogo = item.getAwayTeamLogo();
                    // read item.homeTeamLogo
                    itemHomeTeamLogo = item.getHomeTeamLogo();
                    // read item::onCDP
                    itemOnCDPAndroidViewViewOnClickListener = (((mItemOnCDPAndroidViewViewOnClickListener == null) ? (mItemOnCDPAndroidViewViewOnClickListener = new CdpClickListener()) : mItemOnCDPAndroidViewViewOnClickListener).setValue(item));
                    // read item.isSportMach()
                    item_isSportMach = item.isSportMach();
                    // read item.title
                    title = item.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(item_isNoneSportType) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(item_isSportMach) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(item_isSportTournament) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read item.isNoneSportType ? VISIBLE : GONE
                mboundView1VISIBLEGONE = item_isNoneSportType ? View.VISIBLE : View.GONE;


                // both team logos follow item.isSportMach()
                teamAwayLogoVISIBLEGONE = item_isSportMach ? View.VISIBLE : View.GONE;
                teamHomeLogoVISIBLEGONE = item_isSportMach ? View.VISIBLE : View.GONE;


                // read item.isSportTournament() ? VISIBLE : GONE
                tournamentLogoVISIBLEGONE = item_isSportTournament ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together whenever bit 0x1 or 0x2 was set. Image URLs, possibly
            // null, go to ImageLoadHelper for each image view.
            this.caption.setText(caption);
            ImageLoadHelper.loadNoRoundedImage(this.mboundView1, imageUrl);
            this.mboundView1.setVisibility(mboundView1VISIBLEGONE);
            // A null listener, which happens with no item, removes the handler that a previous
            // item installed.
            this.searchResultLayout.setOnClickListener(itemOnCDPAndroidViewViewOnClickListener);
            ImageLoadHelper.loadLogoIcon(this.teamAwayLogo, itemAwayTeamLogo);
            this.teamAwayLogo.setVisibility(teamAwayLogoVISIBLEGONE);
            ImageLoadHelper.loadLogoIcon(this.teamHomeLogo, itemHomeTeamLogo);
            this.teamHomeLogo.setVisibility(teamHomeLogoVISIBLEGONE);
            this.title.setText(title);
            ImageLoadHelper.loadLogo(this.tournamentLogo, itemHomeTeamLogo);
            this.tournamentLogo.setVisibility(tournamentLogoVISIBLEGONE);
            // The check guards setContentDescription, which exists only from API level 4.
            if(getBuildSdkInt() >= 4) {
                this.searchResultLayout.setContentDescription(itemContentDescription);
            }
        }
    }
    // Listener Stub Implementations
    public static final class CdpClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the item that clicks are forwarded to. It is replaced on every rebind that has a
         * non-null item.
         */
        private SearchResultViewModel value;
        public final CdpClickListener setValue(SearchResultViewModel value) {
            this.value = value;
            // Returning null for a null item means no listener is attached, so from this path
            // onClick never runs against a null value.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Passes the clicked view to the item's onCDP.
            this.value.onCDP(view); 
        }
    }
}
