/*
 * Keeps a hero-image header's views in step with a BaseDetailViewModel through Android data
 * binding. setItem and the observable callbacks (onFieldChange, then onChangeItem or
 * onChangeItemImages) only set bits in the shared mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads from the model only the properties
 * whose bits are set, and pushes the results to the matching views. The item's images map is
 * observed separately as local field 1, so editing its entries also refreshes the picture. Three
 * small listener classes forward button clicks to the current model.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableMap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCdpHeroImageBindingImpl extends ItemCdpHeroImageBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two layout ids to slots 10 and 11 of the bindings array, so mapBindings also captures
     * these views by id; they carry no bound expressions here and are only handed to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upsell_buttons_layout, 10);
        sViewsWithIds.put(R.id.next_episode_title, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView8;
    // variables
    private ItemCdpHeroImageBindingImpl.BuyPpvClickListener mItemOnBuyPpvAndroidViewViewOnClickListener;
    /**
     * Each of these click listeners is created on the first pass with a non-null item and then
     * reused, with its target model swapped by setValue.
     */
    private ItemCdpHeroImageBindingImpl.PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;
    private ItemCdpHeroImageBindingImpl.UpgradeSubscriptionClickListener mItemOnUpgradeSubscriptionAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills a 12-slot array, one slot per captured view,
     * which the private constructor then unpacks.
     */
    public ItemCdpHeroImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCdpHeroImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the item and slot 1 for its
        // images map. Array indices must match the slots mapBindings filled; slot 8 is kept only
        // privately below.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (se.pelviren.bonnier.ui.view.CountDownTimerView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (se.pelviren.bonnier.ui.view.PlayButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // mapBindings located these views by their tags; the tags are cleared once each view is
        // held in a field.
        this.buyPpvButton.setTag(null);
        this.countDownTimerView.setTag(null);
        this.gradient.setTag(null);
        this.heroLayout.setTag(null);
        this.image.setTag(null);
        this.mboundView8 = (android.support.constraint.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nextEpisodeDate.setTag(null);
        this.playButton.setTag(null);
        this.playButtonLayout.setTag(null);
        this.upgradeSubscriptionButton.setTag(null);
        setRootTag(root);
        // The all-ones field initializer is replaced here by just 0x1000, a bit every mask in
        // executeBindings includes, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x1000 alone already forces every property to be re-read.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id setItem passes to notifyPropertyChanged; any other id is refused with
        // false and leaves the binding unchanged.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item) {
        // Moves the change listener of local field 0 to the new item, or drops it when null,
        // before storing it, so changes on the old model no longer reach this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so swapping the item re-reads all of
            // its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Schedules a rebind instead of binding at once, so several changes in a row can share one
        // pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item, 1 its images map; a true result marks the change as needing a
        // rebind, while false lets it pass unnoticed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel) object, fieldId);
            case 1 :
                return onChangeItemImages((ObservableMap<String, String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel Item, int fieldId) {
        // Field id 0 is a change notice for the whole object, so it sets the same bit as a new
        // item and refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Ids not listed are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeItemImages(ObservableMap<String, String> Item, int fieldId) {
        // Any change in the map (id 0) sets 0x2, the same bit the item's images property uses, so
        // the landscape image is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when item is null: texts and listeners stay null, start time 0, and
        // every boolean false, so each toggled view turns GONE.
        java.lang.String itemImagesLandscape = null;
        java.lang.String itemReleaseDate = null;
        se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel item = mItem;
        java.lang.String itemContentDescription = null;
        int itemUpgradeSubscriptionButtonVisibilityViewVISIBLEViewGONE = 0;
        boolean itemUpgradeSubscriptionButtonVisibility = false;
        java.lang.String itemUpgradeMessage = null;
        int itemGradientVisibilityViewVISIBLEViewGONE = 0;
        boolean itemGradientVisibility = false;
        int itemBuyPPVButtonVisibilityViewVISIBLEViewGONE = 0;
        boolean itemBuyPPVButtonVisibility = false;
        ObservableMap itemImages = null;
        boolean itemUpcomingVisibility = false;
        java.lang.String itemCountDownTimeString = null;
        int itemUpcomingVisibilityViewVISIBLEViewGONE = 0;
        long itemStartTime = 0L;
        java.lang.String itemBuyPPVMessage = null;
        android.view.View.OnClickListener itemViewModelOnBuyPpvAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemViewModelOnPlayAndroidViewViewOnClickListener = null;
        int itemPlayButtonVisibilityViewVISIBLEViewGONE = 0;
        boolean itemPlayButtonVisibility = false;
        android.view.View.OnClickListener itemViewModelOnUpgradeSubscriptionAndroidViewViewOnClickListener = null;
        boolean itemCountDownTimeStringIsNotEmptyInt0View0EnumVISIBLEViewGONE = false;

        // 0x1fff covers the thirteen bits that onChangeItem, onChangeItemImages and invalidateAll
        // can set; the read phase runs only if one of them is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask pairs the item bit 0x1 and the invalidate bit 0x1000 with one property
            // bit; 0x1021 adds 0x20, so contentDescription is read when the item is new,
            // everything is invalid, or that one property changed.
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (item != null) {
                        // read item.contentDescription
                        itemContentDescription = item.getContentDescription();
                    }
            }
            // Bit 0x800 (set by field id 47) re-reads releaseDate, later shown as
            // nextEpisodeDate's text.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (item != null) {
                        // read item.releaseDate
                        itemReleaseDate = item.getReleaseDate();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (item != null) {
                        // read item.upgradeMessage
                        itemUpgradeMessage = item.getUpgradeMessage();
                    }
            }
            // Mask 0x1001 has no property bit of its own, so the buy message and all three click
            // listeners are refreshed only when the item changes or everything is invalidated.
            if ((dirtyFlags & 0x1001L) != 0) {

                    if (item != null) {
                        // read item.buyPPVMessage
                        itemBuyPPVMessage = item.getBuyPPVMessage();
                    }

                        // Creates the listener once and reuses it; setValue points it at the
                        // current item.
                        if (item != null) {
                            // read item::onBuyPpv
                            itemViewModelOnBuyPpvAndroidViewViewOnClickListener = (((mItemOnBuyPpvAndroidViewViewOnClickListener == null) ? (mItemOnBuyPpvAndroidViewViewOnClickListener = new BuyPpvClickListener()) : mItemOnBuyPpvAndroidViewViewOnClickListener).setValue(item));
                        }

                        if (item != null) {
                            // read item::onPlay
                            itemViewModelOnPlayAndroidViewViewOnClickListener = (((mItemOnPlayAndroidViewViewOnClickListener == null) ? (mItemOnPlayAndroidViewViewOnClickListener = new PlayClickListener()) : mItemOnPlayAndroidViewViewOnClickListener).setValue(item));
                        }

                        if (item != null) {
                            // read item::onUpgradeSubscription
                            itemViewModelOnUpgradeSubscriptionAndroidViewViewOnClickListener = (((mItemOnUpgradeSubscriptionAndroidViewViewOnClickListener == null) ? (mItemOnUpgradeSubscriptionAndroidViewViewOnClickListener = new UpgradeSubscriptionClickListener()) : mItemOnUpgradeSubscriptionAndroidViewViewOnClickListener).setValue(item));
                        }
            }
            // Bit 0x40 (field id 42) re-reads startTime for the play button.
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (item != null) {
                        // read item.startTime
                        itemStartTime = item.getStartTime();
                    }
            }
            // The countdown view is shown whenever the string is non-null, even when it is empty,
            // because only the null check decides.
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (item != null) {
                        // read item.countDownTimeString
                        itemCountDownTimeString = item.getCountDownTimeString();
                    }
                if((dirtyFlags & 0x1009L) != 0) {
                    if(itemCountDownTimeString != null) { 
                            dirtyFlags |= 0x4000L;
                        }
                    else { 
                            dirtyFlags |= 0x2000L;
                        }
                }


                    // read item.countDownTimeString != null
                    itemCountDownTimeStringIsNotEmptyInt0View0EnumVISIBLEViewGONE = (itemCountDownTimeString != null);
            }
            // Bit 0x400 (field id 41) re-reads upcomingVisibility, which toggles mboundView8.
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (item != null) {
                        // read item.upcomingVisibility
                        itemUpcomingVisibility = item.getUpcomingVisibility();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(itemUpcomingVisibility) { 
                            dirtyFlags |= 0x10000L;
                        }
                    else { 
                            dirtyFlags |= 0x8000L;
                        }
                }


                    // read item.upcomingVisibility? View.VISIBLE : View.GONE
                    itemUpcomingVisibilityViewVISIBLEViewGONE = ((itemUpcomingVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x10 (field id 48) re-reads playButtonVisibility; true maps to VISIBLE and false
            // to GONE, so a hidden play layout takes no space.
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (item != null) {
                        // read item.playButtonVisibility
                        itemPlayButtonVisibility = item.getPlayButtonVisibility();
                    }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(itemPlayButtonVisibility) { 
                            dirtyFlags |= 0x1000000L;
                        }
                    else { 
                            dirtyFlags |= 0x800000L;
                        }
                }


                    // read item.playButtonVisibility? View.VISIBLE : View.GONE
                    itemPlayButtonVisibilityViewVISIBLEViewGONE = ((itemPlayButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for the item bit, invalidation, or 0x2, which is set when the images property
            // is replaced or its map entries change.
            if ((dirtyFlags & 0x1003L) != 0) {

                    if (item != null) {
                        // read item.images
                        itemImages = item.getImages();
                    }
                    // Re-points observer slot 1 at the current map on each such pass; a null map
                    // just unregisters, so entry changes on a replaced map stop reaching this
                    // binding.
                    updateRegistration(1, itemImages);


                    // A missing map or a missing "landscape" key leaves the URL null.
                    if (itemImages != null) {
                        // read item.images.get("landscape")
                        itemImagesLandscape = (java.lang.String) itemImages.get("landscape");
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (item != null) {
                        // read item.upgradeSubscriptionButtonVisibility
                        itemUpgradeSubscriptionButtonVisibility = item.getUpgradeSubscriptionButtonVisibility();
                    }
                if((dirtyFlags & 0x1101L) != 0) {
                    if(itemUpgradeSubscriptionButtonVisibility) { 
                            dirtyFlags |= 0x400000L;
                        }
                    else { 
                            dirtyFlags |= 0x200000L;
                        }
                }


                    // read item.upgradeSubscriptionButtonVisibility? View.VISIBLE : View.GONE
                    itemUpgradeSubscriptionButtonVisibilityViewVISIBLEViewGONE = ((itemUpgradeSubscriptionButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (item != null) {
                        // read item.gradientVisibility
                        itemGradientVisibility = item.getGradientVisibility();
                    }
                if((dirtyFlags & 0x1005L) != 0) {
                    if(itemGradientVisibility) { 
                            dirtyFlags |= 0x100000L;
                        }
                    else { 
                            dirtyFlags |= 0x80000L;
                        }
                }


                    // read item.gradientVisibility? View.VISIBLE : View.GONE
                    itemGradientVisibilityViewVISIBLEViewGONE = ((itemGradientVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (item != null) {
                        // read item.buyPPVButtonVisibility
                        itemBuyPPVButtonVisibility = item.getBuyPPVButtonVisibility();
                    }
                if((dirtyFlags & 0x1201L) != 0) {
                    if(itemBuyPPVButtonVisibility) { 
                            dirtyFlags |= 0x40000L;
                        }
                    else { 
                            dirtyFlags |= 0x20000L;
                        }
                }


                    // read item.buyPPVButtonVisibility? View.VISIBLE : View.GONE
                    itemBuyPPVButtonVisibilityViewVISIBLEViewGONE = ((itemBuyPPVButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each view is touched only when its property's mask matched, using the
        // values read above.
        if ((dirtyFlags & 0x1021L) != 0) {

            // setContentDescription is only called on API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.buyPpvButton.setContentDescription(itemContentDescription);
                this.playButton.setContentDescription(itemContentDescription);
                this.upgradeSubscriptionButton.setContentDescription(itemContentDescription);
            }
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // The listeners are null when item is null, which removes click handling from all
            // three buttons.
            this.buyPpvButton.setOnClickListener(itemViewModelOnBuyPpvAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyPpvButton, itemBuyPPVMessage);
            this.playButton.setOnClickListener(itemViewModelOnPlayAndroidViewViewOnClickListener);
            this.upgradeSubscriptionButton.setOnClickListener(itemViewModelOnUpgradeSubscriptionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.buyPpvButton.setVisibility(itemBuyPPVButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // Passes the raw string, null included, to the custom countdown view.
            this.countDownTimerView.setTimeMilliSeconds(itemCountDownTimeString);
            this.countDownTimerView.setVisibility(itemCountDownTimeStringIsNotEmptyInt0View0EnumVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            this.gradient.setVisibility(itemGradientVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // Both the URL, possibly null, and the 16:9 placeholder drawable go to the helper.
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.image, itemImagesLandscape, getDrawableFromResource(image, R.drawable.placeholder_16_9));
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // mboundView8 is reachable only through this private field; its visibility follows
            // upcomingVisibility.
            this.mboundView8.setVisibility(itemUpcomingVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Gets null text when there is no item.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeDate, itemReleaseDate);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // Receives 0 when there is no item.
            this.playButton.setLiveStartTime(itemStartTime);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.playButtonLayout.setVisibility(itemPlayButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.upgradeSubscriptionButton, itemUpgradeMessage);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.upgradeSubscriptionButton.setVisibility(itemUpgradeSubscriptionButtonVisibilityViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static final class BuyPpvClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value;
        /**
         * Returns itself only for a non-null model, so a null model yields a null listener and no
         * click handling.
         */
        public BuyPpvClickListener setValue(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value having been set non-null; forwards the clicked view to onBuyPpv.
            this.value.onBuyPpv(arg0); 
        }
    }
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value;
        public PlayClickListener setValue(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value having been set non-null; forwards the clicked view to onPlay.
            this.value.onPlay(arg0); 
        }
    }
    public static final class UpgradeSubscriptionClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value;
        public UpgradeSubscriptionClickListener setValue(se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value having been set non-null; forwards the clicked view to
            // onUpgradeSubscription.
            this.value.onUpgradeSubscription(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
