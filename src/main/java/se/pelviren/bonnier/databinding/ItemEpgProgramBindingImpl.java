/*
 * Binds one EPG program view model to a row of views: a channel layout, a program image, a
 * progress bar, two texts and a second clickable layout. setItem and invalidateAll only set a
 * dirty bit and request a rebind. Later, executeBindings takes and clears the bits under the lock,
 * reads the item's properties once, derives a colour, visibilities and click listeners, and pushes
 * them all to the views. Changes reported by the observed item come back through onFieldChange and
 * mark the item dirty in the same way. Two click listener objects are cached on the binding and
 * re-pointed at the current item on each rebind.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.EpgProgramViewModel;

public class ItemEpgProgramBindingImpl extends ItemEpgProgramBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots after the bound ones.
        // Slots 0 to 5 hold the bound views, logo_layout goes to slot 6 and end_guideline to slot
        // 7, which gives the 8 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_layout, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // variables
    private ItemEpgProgramBindingImpl.PlayerClickListener mItemOnPlayerClickAndroidViewViewOnClickListener;
    private ItemEpgProgramBindingImpl.CdpClickListener mItemOnCDPClickAndroidViewViewOnClickListener;

    public ItemEpgProgramBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-element array in which each view sits
        // at its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEpgProgramBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the item, in slot 0, is observed. The
        // slots are cast and passed in the superclass's parameter order, not in slot order
        // (bindings[7] comes second, for example).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.channelLayout.setTag(null);
        // The RelativeLayout in slot 5 has no public field in the superclass, so it is kept here
        // for the CDP listener, visibility and description.
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.programImage.setTag(null);
        this.progress.setTag(null);
        this.timeLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full rebind, so the views get values before any item is set; with no item
        // each text is null and the progress is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x2 alone is enough, because executeBindings
                // treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted, the same id that setItem reports through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (16 == variableId) {
            setItem((EpgProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EpgProgramViewModel Item) {
        // Registers the new item as observable local field 0, so its later change notifications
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
        // Slot 0 is the only observed field, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EpgProgramViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(EpgProgramViewModel Item, int fieldId) {
        // Only field id 0 re-marks the item dirty; any other field id returns false and does not
        // lead to a rebind from here.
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
            // Copying and clearing the bits inside one lock means that a setItem arriving while
            // the views are updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemContentDescription = null;
        int ItemProgress = 0;
        java.lang.String ItemTime = null;
        java.lang.String ItemTitle = null;
        boolean androidxDatabindingViewsViewItemIsLive = false;
        java.lang.String ItemLandscapeUrl = null;
        boolean androidxDatabindingViewsViewItemHasCDP = false;
        EpgProgramViewModel item = mItem;
        android.view.View.OnClickListener androidxDatabindingViewsViewItemIsLiveItemOnPlayerClickAndroidxDatabindingViewsView = null;
        boolean ItemProgressGetA100Boolean = false;
        se.pelviren.bonnier.databinding.ItemEpgProgramBindingImpl.PlayerClickListener itemOnPlayerClickAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewsViewItemIsLiveColorYstadColorWhite = 0;
        java.lang.String ItemContentDescriptionCDP = null;
        int androidxDatabindingViewsViewItemHasCDPViewVISIBLEViewGONE = 0;
        se.pelviren.bonnier.databinding.ItemEpgProgramBindingImpl.CdpClickListener itemOnCDPClickAndroidViewViewOnClickListener = null;
        int ItemProgressGetA100ViewGONEViewVISIBLE = 0;
        java.lang.String ItemChannelId = null;

        // Bit 0x1 (a new item) or bit 0x2 (invalidateAll) each forces every value below to be
        // recomputed. With a null item the reads are skipped and the defaults above are bound:
        // null texts, progress 0 and false flags.
        if ((dirtyFlags & 0x3L) != 0) {



                // setValue on each cached listener returns the listener itself for this non-null
                // item, so the CDP listener is non-null whenever an item is set.
                if (item != null) {
                    // read item.contentDescription
                    ItemContentDescription = item.getContentDescription();
                    // read item.time
                    ItemTime = item.getTime();
                    // read item.title
                    ItemTitle = item.getTitle();
                    // read item.isLive
                    androidxDatabindingViewsViewItemIsLive = item.isLive();
                    // read item.landscapeUrl
                    ItemLandscapeUrl = item.getLandscapeUrl();
                    // read item.hasCDP
                    androidxDatabindingViewsViewItemHasCDP = item.getHasCDP();
                    // read item.progress
                    ItemProgress = item.getProgress();


                    // read item::onCDPClick
                    itemOnCDPClickAndroidViewViewOnClickListener = (((mItemOnCDPClickAndroidViewViewOnClickListener == null) ? (mItemOnCDPClickAndroidViewViewOnClickListener = new ItemEpgProgramBindingImpl.CdpClickListener()) : mItemOnCDPClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.contentDescriptionCDP
                    ItemContentDescriptionCDP = item.getContentDescriptionCDP();
                    // read item.channelId
                    ItemChannelId = item.getChannelId();
                }
            // Each boolean's branch is recorded as an extra bit in the local copy only. Further
            // down, 0x200 (live) decides whether the player listener is built, and 0x10 (nonzero
            // progress) decides whether progress is compared with 100.
            if((dirtyFlags & 0x3L) != 0) {
                // For example, isLive true sets 0x8 and 0x200, so the player listener is built,
                // the channel layout background is R.color.white and the layout is clickable.
                // isLive false sets 0x4 and 0x100, the background is R.color.ystad and the layout
                // gets a null listener.
                if(androidxDatabindingViewsViewItemIsLive) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.isLive ? R.color.white : R.color.ystad
                androidxDatabindingViewsViewItemIsLiveColorYstadColorWhite = getColorFromResource(channelLayout, androidxDatabindingViewsViewItemIsLive ? R.color.white : R.color.ystad);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewsViewItemHasCDP) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemProgress == 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.hasCDP ? View.VISIBLE : View.GONE
                androidxDatabindingViewsViewItemHasCDPViewVISIBLEViewGONE = androidxDatabindingViewsViewItemHasCDP ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // The player listener is created or re-pointed only for live items; otherwise it stays
        // null.
        if ((dirtyFlags & 0x200L) != 0) {
                if (item != null) {
                    // read item::onPlayerClick
                    itemOnPlayerClickAndroidViewViewOnClickListener = (((mItemOnPlayerClickAndroidViewViewOnClickListener == null) ? (mItemOnPlayerClickAndroidViewViewOnClickListener = new ItemEpgProgramBindingImpl.PlayerClickListener()) : mItemOnPlayerClickAndroidViewViewOnClickListener).setValue(item));
                }
        }
        // Progress is compared with 100 only when it is nonzero; for 0 the next block forces the
        // flag to true anyway.
        if ((dirtyFlags & 0x10L) != 0) {
                // read item.progress == 100
                ItemProgressGetA100Boolean = (ItemProgress) == (100);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the progress bar is hidden when nothing or everything has been watched
                ItemProgressGetA100Boolean = ((ItemProgress) == (0)) ? (true) : (ItemProgressGetA100Boolean);
                // read item.isLive ? item::onPlayerClick : null
                androidxDatabindingViewsViewItemIsLiveItemOnPlayerClickAndroidxDatabindingViewsView = androidxDatabindingViewsViewItemIsLive ? itemOnPlayerClickAndroidViewViewOnClickListener : null;
            if((dirtyFlags & 0x3L) != 0) {
                if(ItemProgressGetA100Boolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Worked values: progress 0 gives true and GONE; progress 40 fails the comparison
                // with 100 and gives VISIBLE; progress 100 gives true and GONE.
                ItemProgressGetA100ViewGONEViewVISIBLE = ItemProgressGetA100Boolean ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resolved colour int is turned into a drawable before it is set as the
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.channelLayout, android.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewsViewItemIsLiveColorYstadColorWhite));
            // A null listener here makes a non-live item clear any listener left by a previously
            // bound live item.
            this.channelLayout.setOnClickListener(androidxDatabindingViewsViewItemIsLiveItemOnPlayerClickAndroidxDatabindingViewsView);
            // This is null only when no item is set, because the CDP listener is built for every
            // non-null item.
            this.mboundView5.setOnClickListener(itemOnCDPClickAndroidViewViewOnClickListener);
            this.mboundView5.setVisibility(androidxDatabindingViewsViewItemHasCDPViewVISIBLEViewGONE);
            // The URL is null when no item is set.
            ImageLoadHelper.loadNoRoundedImage(this.programImage, ItemLandscapeUrl);
            this.progress.setProgress(ItemProgress);
            this.progress.setVisibility(ItemProgressGetA100ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeLeft, ItemTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
            // Content descriptions are set only when the reported build SDK is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.channelLayout.setContentDescription(ItemContentDescription);
                this.mboundView5.setContentDescription(ItemContentDescriptionCDP);
                this.programImage.setContentDescription(ItemChannelId);
            }
        }

    }
    /**
     * Forwards clicks on the slot-5 layout to the item's onCDPClick. setValue returns null for a
     * null item, so no listener holding a null item is attached.
     */
    public static final class CdpClickListener implements android.view.View.OnClickListener{
        private EpgProgramViewModel value;
        public final CdpClickListener setValue(EpgProgramViewModel value) {
            this.value = value;
            return (value == null)?null:this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onCDPClick(arg0); 
        }
    }
    /**
     * Same pattern as CdpClickListener, but it calls onPlayerClick and is attached to the channel
     * layout only for live items.
     */
    public static final class PlayerClickListener implements android.view.View.OnClickListener{
        private EpgProgramViewModel value;
        public final PlayerClickListener setValue(EpgProgramViewModel value) {
            this.value = value;
            return (value == null)?null:this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onPlayerClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
