/*
 * Keeps the views of one episode list row in step with an EpisodeViewModel. setItem and the change
 * callbacks from the item and its images map only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the item properties whose bits are
 * set, and pushes text, visibility, margins, the landscape image and click listeners into the
 * views. Bit 0x800 means rebind everything and is part of every mask, so invalidateAll forces a
 * full pass. The two nested listener classes forward clicks to the current item's onInfo and
 * onPlay.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ObservableMap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.ui.view.PlayButton;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel;

public class ItemCdpEpisodeItemBindingImpl extends ItemCdpEpisodeItemBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions: images and info_icon go into slots 11 and 12
     * of the 13-slot array that mapBindings builds, and the private constructor casts them from
     * there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.images, 11);
        sViewsWithIds.put(R.id.info_icon, 12);
    }

    /**
     * Each listener object is created on the first bind that has a non-null item, and after that
     * it is only re-pointed at the current item.
     */
    private InfoClickListener mItemOnInfoAndroidViewViewOnClickListener;
    private PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;

    /**
     * One bit per observed source: 0x1 item, 0x2 images, 0x4 contentDescription, 0x8
     * playButtonVisibility, 0x10 percentage, 0x20 duration, 0x40 title, 0x80 isLoggedIn, 0x100
     * description, 0x200 available, 0x400 airTime, 0x800 full rebind. All reads and writes happen
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * These two views have binding expressions but no id, so they are held here rather than as
     * fields of the base class.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final PlayButton mboundView2;

    public ItemCdpEpisodeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 13-slot array, and this constructor hands that
        // array to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemCdpEpisodeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registrations: slot 0 is the item and slot 1 is its
        // images map. Each cast depends on the slot order of the layout, so changing the layout
        // means these indices must still match.
        super(bindingComponent, root, 2, (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[5], (ConstraintLayout) bindings[11], (ImageView) bindings[12], (RelativeLayout) bindings[7], (ProgressBar) bindings[6], (RelativeLayout) bindings[3]);
        this.airTime.setTag(null);
        this.availability.setTag(null);
        this.description.setTag(null);
        this.duration.setTag(null);
        this.episodeItemLayout.setTag(null);
        this.episodeTitle.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (PlayButton) bindings[2];
        this.mboundView2.setTag(null);
        this.moreInfoLayout.setTag(null);
        this.progress.setTag(null);
        this.titleLayout.setTag(null);
        // Tags on the bound views are cleared once they have been found, and the root gets a tag
        // that links it to this binding. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x800 alone is enough because every mask in
                // executeBindings contains it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived after the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 16 (item) is accepted. Any other id returns false and leaves the
        // binding untouched, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        // item
        if (16 == variableId) {
            setItem((EpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EpisodeViewModel Item) {
        // Moves the slot-0 listener from the old item to the new one so that later property
        // changes reach onFieldChange. A null item just drops the listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new item refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its item property changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. A true return means the binding is now dirty, and
        // false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((EpisodeViewModel) object, fieldId);
            case 1 :
                return onChangeItemImages((ObservableMap<String, String>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own dirty bit, and id 0 (all properties) sets the item
     * bit, which refreshes everything. Unknown ids return false and cause no rebind. Example: a
     * percentage change (9) sets 0x10, and since 0x10 & 0x811 is nonzero while 0x10 & 0xc01 is
     * zero, only the progress group is redone.
     */
    private boolean onChangeItem(EpisodeViewModel Item, int fieldId) {
        // whole item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // images
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // contentDescription
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // playButtonVisibility
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // percentage
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // duration
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // title
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // isLoggedIn
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // description
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // available
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // airTime
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the map sets 0x2, which matches only mask 0x803, so only the landscape image
     * is reloaded.
     */
    private boolean onChangeItemImages(ObservableMap<String, String> ItemImages, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAirTime = null;
        CharSequence itemTitle = null;
        boolean itemPlayButtonVisibility = false;
        int itemPercentageIfProgressZeroViewGoneElseViewVisible = 0;
        int itemIsLoggedInViewVisibleElseViewGone = 0;
        int itemPercentage = 0;
        java.lang.String itemAvailable = null;
        boolean itemAvailableIsEmpty = false;
        PlayClickListener itemOnPlay = null;
        InfoClickListener itemOnInfo = null;
        int itemPlayButtonVisibilityViewVisibleElseViewGone = 0;
        boolean itemPercentageIsZero = false;
        int itemAvailableIfAvailableIsEmptyViewGoneElseViewVisible = 0;
        boolean itemAirTimeIsEmpty = false;
        CharSequence itemDescription = null;
        java.lang.String itemContentDescription = null;
        boolean itemIsLoggedIn = false;
        CharSequence itemDuration = null;
        int itemAirTimeIfAirTimeIsEmptyViewGoneElseViewVisible = 0;
        java.lang.String itemImagesLandscape = null;
        // If item is null, the locals keep their defaults: null text, false flags and percentage
        // 0.
        EpisodeViewModel item = mItem;
        ObservableMap<java.lang.String, java.lang.String> itemImages = null;

        // 0xfff covers the twelve source bits. Each block below tests its own mask, made of the
        // full-rebind bit, the item bit and one property bit.
        if ((dirtyFlags & 0xfff) != 0) {

                    if ((dirtyFlags & 0x803) != 0) {

                        if (item != null) {
                            // read item.images
                            itemImages = item.getImages();
                        }
                        // Registers slot 1 on the current images map every time this group runs,
                        // so swapping the map or the item moves the listener. With no item or no
                        // map, the slot is cleared.
                        updateRegistration(1, itemImages);

                        if (itemImages != null) {
                            // read item.images["landscape"]
                            itemImagesLandscape = itemImages.get("landscape");
                        }
                    }

                    if ((dirtyFlags & 0xc01) != 0) {

                        if (item != null) {
                            // read item.airTime
                            itemAirTime = item.getAirTime();
                        }

                        // A null airTime is not counted as empty, so the view stays VISIBLE with
                        // null text. Only an empty string hides it.
                        if (itemAirTime != null) {
                            // read item.airTime.isEmpty()
                            itemAirTimeIsEmpty = itemAirTime.isEmpty();
                        }
                        if((dirtyFlags & 0xc01) != 0) {
                            if(itemAirTimeIsEmpty) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read item.airTime.isEmpty() ? View.GONE : View.VISIBLE
                        itemAirTimeIfAirTimeIsEmptyViewGoneElseViewVisible = itemAirTimeIsEmpty ? View.GONE : View.VISIBLE;
                    }

                    if ((dirtyFlags & 0x841) != 0) {

                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                        }
                    }

                    if ((dirtyFlags & 0x809) != 0) {

                        if (item != null) {
                            // read item.playButtonVisibility
                            itemPlayButtonVisibility = item.getPlayButtonVisibility();
                        }

                        if((dirtyFlags & 0x809) != 0) {
                            if(itemPlayButtonVisibility) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                        // read item.playButtonVisibility ? View.VISIBLE : View.GONE
                        itemPlayButtonVisibilityViewVisibleElseViewGone = itemPlayButtonVisibility ? View.VISIBLE : View.GONE;
                    }

                    if ((dirtyFlags & 0xa01) != 0) {

                        if (item != null) {
                            // read item.available
                            itemAvailable = item.getAvailable();
                        }

                        // As with airTime, only an empty string hides availability, and null
                        // leaves it VISIBLE.
                        if (itemAvailable != null) {
                            // read item.available.isEmpty()
                            itemAvailableIsEmpty = itemAvailable.isEmpty();
                        }
                        if((dirtyFlags & 0xa01) != 0) {
                            if(itemAvailableIsEmpty) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }


                        // read item.available.isEmpty() ? View.GONE : View.VISIBLE
                        itemAvailableIfAvailableIsEmptyViewGoneElseViewVisible = itemAvailableIsEmpty ? View.GONE : View.VISIBLE;
                    }

                    // Example: percentage 0 hides the progress bar and passes true to the title
                    // bottom-margin helper, while 35 shows the bar and passes false. A null item
                    // reads as 0.
                    if ((dirtyFlags & 0x811) != 0) {

                        if (item != null) {
                            // read item.percentage
                            itemPercentage = item.getPercentage();
                        }

                        // read item.percentage == 0
                        itemPercentageIsZero = itemPercentage == 0;

                        if((dirtyFlags & 0x811) != 0) {
                            if(itemPercentageIsZero) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read item.percentage == 0 ? View.GONE : View.VISIBLE
                        itemPercentageIfProgressZeroViewGoneElseViewVisible = itemPercentageIsZero ? View.GONE : View.VISIBLE;
                    }

                    if ((dirtyFlags & 0x901) != 0) {

                        if (item != null) {
                            // read item.description
                            itemDescription = item.getDescription();
                        }
                    }

                    if ((dirtyFlags & 0x821) != 0) {

                        if (item != null) {
                            // read item.duration
                            itemDuration = item.getDuration();
                        }
                    }

                    if ((dirtyFlags & 0x805) != 0) {

                        if (item != null) {
                            // read item.contentDescription
                            itemContentDescription = item.getContentDescription();
                        }
                    }

                    // Listeners are set up only for a non-null item. Otherwise itemOnInfo and
                    // itemOnPlay stay null, and the views below lose their click listeners.
                    if ((dirtyFlags & 0x801) != 0) {

                            if (item != null) {
                                // read item::onInfo
                                if (mItemOnInfoAndroidViewViewOnClickListener == null) {
                                    mItemOnInfoAndroidViewViewOnClickListener = new InfoClickListener();
                                }
                                itemOnInfo = mItemOnInfoAndroidViewViewOnClickListener.setValue(item);

                                // read item::onPlay
                                if (mItemOnPlayAndroidViewViewOnClickListener == null) {
                                    mItemOnPlayAndroidViewViewOnClickListener = new PlayClickListener();
                                }
                                itemOnPlay = mItemOnPlayAndroidViewViewOnClickListener.setValue(item);
                            }
                    }

                    // Login state decides whether the more-info layout is shown.
                    if ((dirtyFlags & 0x881) != 0) {

                        if (item != null) {
                            // read item.isLoggedIn
                            itemIsLoggedIn = item.getIsLoggedIn();
                        }

                        if((dirtyFlags & 0x881) != 0) {
                            if(itemIsLoggedIn) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read item.isLoggedIn ? View.VISIBLE : View.GONE
                        itemIsLoggedInViewVisibleElseViewGone = itemIsLoggedIn ? View.VISIBLE : View.GONE;
                    }
        }

        // Views are only touched in this second phase. Each group is guarded by the same mask that
        // was used to read its values.
        if ((dirtyFlags & 0xc01) != 0) {

            // The margin helper gets the same emptiness flag that drives visibility, so spacing
            // follows whether the text is shown.
            ViewLayoutHelper.setLayoutMarginsForItemCdpList(this.airTime, itemAirTimeIsEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.airTime, itemAirTime);
            this.airTime.setVisibility(itemAirTimeIfAirTimeIsEmptyViewGoneElseViewVisible);
        }
        if ((dirtyFlags & 0xa01) != 0) {

            ViewLayoutHelper.setLayoutMarginsForItemCdpList(this.availability, itemAvailableIsEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.availability, itemAvailable);
            this.availability.setVisibility(itemAvailableIfAvailableIsEmptyViewGoneElseViewVisible);
        }
        if ((dirtyFlags & 0x901) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
        }
        if ((dirtyFlags & 0x821) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.duration, itemDuration);
        }
        if ((dirtyFlags & 0x841) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, itemTitle);
        }
        if ((dirtyFlags & 0x803) != 0) {

            // Loads the landscape image URL into the thumbnail, with the 16:9 placeholder drawable
            // passed along.
            ImageLoadHelper.loadNoRoundedImage(this.mboundView1, itemImagesLandscape, getDrawableFromResource(this.mboundView1, R.drawable.placeholder_16_9));
        }
        if ((dirtyFlags & 0x805) != 0) {

            // setContentDescription exists from API level 4, so the call is guarded by the build
            // SDK level.
            if(getBuildSdkInt() >= 4) { this.mboundView2.setContentDescription(itemContentDescription); }
        }
        if ((dirtyFlags & 0x801) != 0) {

            // Both listeners are updated together under 0x801 because both come from the same
            // item.
            this.mboundView2.setOnClickListener(itemOnPlay);
            this.moreInfoLayout.setOnClickListener(itemOnInfo);
        }
        if ((dirtyFlags & 0x809) != 0) {

            this.mboundView2.setVisibility(itemPlayButtonVisibilityViewVisibleElseViewGone);
        }
        if ((dirtyFlags & 0x881) != 0) {

            this.moreInfoLayout.setVisibility(itemIsLoggedInViewVisibleElseViewGone);
        }
        if ((dirtyFlags & 0x811) != 0) {

            this.progress.setProgress(itemPercentage);
            this.progress.setVisibility(itemPercentageIfProgressZeroViewGoneElseViewVisible);
            // The title layout's bottom margin follows whether the progress bar is hidden.
            ViewLayoutHelper.setBottomMarginForItemCdpList(this.titleLayout, itemPercentageIsZero);
        }
    }
    // Listener Stub Implementations
    public static final class InfoClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the item bound last, and onClick forwards the clicked view to that item's onInfo.
         */
        private EpisodeViewModel value;
        public final InfoClickListener setValue(EpisodeViewModel value) {
            this.value = value;
            // Returns null for a null item, so the result can go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onInfo(arg0);
        }
    }
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the item bound last, and onClick forwards the clicked view to that item's onPlay.
         * A null item makes setValue return null in the same way.
         */
        private EpisodeViewModel value;
        public final PlayClickListener setValue(EpisodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onPlay(arg0);
        }
    }
}
