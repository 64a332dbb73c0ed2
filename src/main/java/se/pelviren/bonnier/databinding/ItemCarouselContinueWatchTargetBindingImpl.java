/*
 * Binds a CarouselContinueWatchTarget view model to one continue-watching carousel card. The
 * binding looks up the card's views once, keeps a bitmask of pending changes, and in
 * executeBindings copies the item's image, title, caption, progress and episode flags into text,
 * visibility, click listeners and content descriptions. setItem, or a whole-object change
 * notification from the item, sets a dirty bit and requests a rebind. executeBindings then takes a
 * snapshot of the bits and clears them under the instance lock before it writes to the views. The
 * three nested listener classes are created once per binding and pointed at the current item on
 * each pass, so the card forwards play, info and long clicks to the item.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemCarouselContinueWatchTargetBindingImpl extends ItemCarouselContinueWatchTargetBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression. The value is the slot each view takes in the
     * bindings array filled by mapBindings, 11 to 15 here, after the bound views in slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_guideline, 11);
        sViewsWithIds.put(R.id.half_way_guideline, 12);
        sViewsWithIds.put(R.id.text_mask, 13);
        sViewsWithIds.put(R.id.text_layout, 14);
        sViewsWithIds.put(R.id.info_icon, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * This field and mboundView4 hold bound views that the base class does not expose.
     * mboundView10 receives the info click listener and the upcoming-episode visibility, and
     * mboundView4 receives the play label's visibility and description.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private ItemCarouselContinueWatchTargetBindingImpl.InfoClickListener mItemOnInfoAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first bind with a non-null item and reused afterwards; later
     * passes only swap the item it forwards to.
     */
    private ItemCarouselContinueWatchTargetBindingImpl.LongClickListener mItemOnLongClickAndroidViewViewOnLongClickListener;
    private ItemCarouselContinueWatchTargetBindingImpl.PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree and fills a 16-slot array, placing tagged views at
     * their tag index and id-only views at the indices from sViewsWithIds.
     */
    public ItemCarouselContinueWatchTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCarouselContinueWatchTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables watched: only the item, at local field 0, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange. The slots are then cast
        // into the base class fields in its constructor order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.support.constraint.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[2]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // The tags on the bound views are set to null once the views are found; setRootTag below
        // then tags the root with this binding.
        this.caption.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nextCaption.setTag(null);
        this.nextTitle.setTag(null);
        this.progress.setTag(null);
        this.regularMask.setTag(null);
        this.title.setTag(null);
        this.upcomingMask.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass,
        // so every view is filled even before setItem. With no item yet, that pass uses the
        // null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so this bit
                // or the item bit 0x1 redoes every view in the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the branch bits executeBindings adds to its
            // local copy, although those never reach mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the item. Any other id returns false without changing any state.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget Item) {
        // Registers this binding as a change listener on the new item under local field 0, so that
        // notifications from the item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // The write happens under the same lock that executeBindings uses to read and clear
            // the flags, so a change that arrives between those two steps is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 16 changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget Item, int fieldId) {
        // Only property id 0, a change of the whole object, marks the item dirty. A notification
        // for any other property id returns false and leaves the views as they are.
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
            // The dirty bits are copied and cleared together under the lock. A change made while
            // this method runs sets mDirtyFlags again and leads to another pass instead of being
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values bound when item is null: null strings, progress 0 and every flag
        // false. The combined flag that starts as true is overwritten whenever mask 0x3 is set,
        // which is the only case in which it is used.
        java.lang.Integer itemSeason = null;
        int itemPercentage = 0;
        java.lang.Integer itemEpisode = null;
        se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget item = mItem;
        java.lang.String captionJavaLangObjectNullCaptionException = null;
        java.lang.String itemImageUrl = null;
        boolean itemNewEpisode = false;
        boolean itemUpcomingEpisode = false;
        java.lang.String captionAndroidStringStartSeriesCaptionSeasonEpisode = null;
        boolean itemNextEpisode = false;
        int itemNextEpisodeViewVisibleViewGone = 0;
        android.view.View.OnLongClickListener itemOnLongClickAndroidViewViewOnLongClickListener = null;
        boolean captionJavaLangObjectNull = false;
        se.pelviren.bonnier.databinding.ItemCarouselContinueWatchTargetBindingImpl.InfoClickListener itemOnInfoAndroidViewViewOnClickListener = null;
        java.lang.String itemNextCaptionAndroidStringAccessibilityPlayItemTitle = null;
        java.lang.String mboundView4AndroidStringAccessibilityPlayItemTitle = null;
        java.lang.String nextTitleAndroidStringAccessibilityPlayItemTitle = null;
        java.lang.String itemTitle = null;
        java.lang.String titleNewEpisodeAndroidStringContinueWatchNewEpisodeAndroidStringContinueWatchNextEpisode = null;
        se.pelviren.bonnier.databinding.ItemCarouselContinueWatchTargetBindingImpl.PlayClickListener itemOnPlayAndroidViewViewOnClickListener = null;
        int itemUpcomingEpisodeViewGoneViewVisible = 0;
        int itemUpcomingEpisodeViewVisibleViewGone = 0;
        boolean itemNextEpisodeItemUpcomingEpisode = false;
        boolean itemNextEpisodeItemUpcomingEpisodeItemNewEpisode = true;
        int nextTitleViewVisibleViewGone = 0;
        int mboundView4ViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item none of these getters run, and each cached listener is left
                // unset, so the views receive no listeners. With a non-null item, setValue returns
                // the listener itself.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.percentage
                    itemPercentage = item.getPercentage();
                    // read item.caption
                    captionJavaLangObjectNullCaptionException = item.getCaption();
                    // read item.nextEpisode
                    itemNextEpisode = item.getNextEpisode();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item::onLongClick
                    itemOnLongClickAndroidViewViewOnLongClickListener = (((mItemOnLongClickAndroidViewViewOnLongClickListener == null) ? (mItemOnLongClickAndroidViewViewOnLongClickListener = new se.pelviren.bonnier.databinding.ItemCarouselContinueWatchTargetBindingImpl.LongClickListener()) : mItemOnLongClickAndroidViewViewOnLongClickListener).setValue(item));
                    // read item::onInfo
                    itemOnInfoAndroidViewViewOnClickListener = (((mItemOnInfoAndroidViewViewOnClickListener == null) ? (mItemOnInfoAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemCarouselContinueWatchTargetBindingImpl.InfoClickListener()) : mItemOnInfoAndroidViewViewOnClickListener).setValue(item));
                    // read item::onPlay
                    itemOnPlayAndroidViewViewOnClickListener = (((mItemOnPlayAndroidViewViewOnClickListener == null) ? (mItemOnPlayAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemCarouselContinueWatchTargetBindingImpl.PlayClickListener()) : mItemOnPlayAndroidViewViewOnClickListener).setValue(item));
                    // read item.newEpisode
                    itemNewEpisode = item.getNewEpisode();
                    // read item.upcomingEpisode
                    itemUpcomingEpisode = item.getUpcomingEpisode();
                }
            // Bits 0x4 to 0x80000 only record which side of each condition was taken. Of these
            // bits, only 0x8000 (caption is null) is tested later, to decide whether season and
            // episode must be read.
            if ((dirtyFlags & 0x3L) != 0) {
                    if(itemNextEpisode) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(itemNewEpisode) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(itemUpcomingEpisode) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
            }


                // read (caption == null)
                captionJavaLangObjectNull = (captionJavaLangObjectNullCaptionException) == (null);
                // read item.nextEpisode ? View.GONE : View.VISIBLE
                itemNextEpisodeViewVisibleViewGone = ((itemNextEpisode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read nextCaption.getResources().getString(R.string.accessibility_play_databinding, item.title)
                itemNextCaptionAndroidStringAccessibilityPlayItemTitle = nextCaption.getResources().getString(R.string.accessibility_play_databinding, itemTitle);
                // read mboundView4.getResources().getString(R.string.accessibility_play_databinding, item.title)
                mboundView4AndroidStringAccessibilityPlayItemTitle = mboundView4.getResources().getString(R.string.accessibility_play_databinding, itemTitle);
                // read nextTitle.getResources().getString(R.string.accessibility_play_databinding, item.title)
                nextTitleAndroidStringAccessibilityPlayItemTitle = nextTitle.getResources().getString(R.string.accessibility_play_databinding, itemTitle);
                // read item.newEpisode ? nextTitle.getResources().getString(R.string.continue_watch_new_episode) : nextTitle.getResources().getString(R.string.continue_watch_next_episode)
                titleNewEpisodeAndroidStringContinueWatchNewEpisodeAndroidStringContinueWatchNextEpisode = ((itemNewEpisode) ? (nextTitle.getResources().getString(R.string.continue_watch_new_episode)) : (nextTitle.getResources().getString(R.string.continue_watch_next_episode)));
                // read item.upcomingEpisode ? View.GONE : View.VISIBLE
                itemUpcomingEpisodeViewGoneViewVisible = ((itemUpcomingEpisode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.upcomingEpisode ? View.VISIBLE : View.GONE
                itemUpcomingEpisodeViewVisibleViewGone = ((itemUpcomingEpisode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null caption sets 0x8000, which selects the fallback caption built from season and
            // episode; a non-null caption sets 0x4000 and is shown as it is.
            if ((dirtyFlags & 0x3L) != 0) {
                    if(captionJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8000L) != 0) {

                // Season and episode are read only when the caption is null, because they feed
                // nothing but the fallback caption string. For a null item both stay null and are
                // passed to getString as the format arguments.
                if (item != null) {
                    // read item.season
                    itemSeason = item.getSeason();
                    // read item.episode
                    itemEpisode = item.getEpisode();
                }


                // read caption.getResources().getString(R.string.start_series_caption, item.season, item.episode)
                captionAndroidStringStartSeriesCaptionSeasonEpisode = caption.getResources().getString(R.string.start_series_caption, itemSeason, itemEpisode);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.nextEpisode ? true : item.upcomingEpisode
                itemNextEpisodeItemUpcomingEpisode = ((itemNextEpisode) ? (true) : (itemUpcomingEpisode));
            // True when the item is a next episode or an upcoming episode. Below, it is combined
            // with newEpisode to choose between the two labels.
            if ((dirtyFlags & 0x3L) != 0) {
                    if(itemNextEpisodeItemUpcomingEpisode) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read caption ?? caption.getResources().getString(R.string.start_series_caption, item.season, item.episode)
                captionJavaLangObjectNullCaptionException = ((captionJavaLangObjectNull) ? (captionAndroidStringStartSeriesCaptionSeasonEpisode) : (captionJavaLangObjectNullCaptionException));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read (item.nextEpisode ? true : item.upcomingEpisode) ? true : item.newEpisode
                itemNextEpisodeItemUpcomingEpisodeItemNewEpisode = ((itemNextEpisodeItemUpcomingEpisode) ? (true) : (itemNewEpisode));
            if ((dirtyFlags & 0x3L) != 0) {
                    // Example: nextEpisode false, upcomingEpisode false and newEpisode true give
                    // true here. If all three are false, the result is false.
                    if(itemNextEpisodeItemUpcomingEpisodeItemNewEpisode) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
            }


                // the next-title label is shown for upcoming, next or new episodes; the play label otherwise
                nextTitleViewVisibleViewGone = ((itemNextEpisodeItemUpcomingEpisodeItemNewEpisode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // mboundView4 always takes the opposite visibility of nextTitle. With newEpisode
                // alone true, nextTitle is visible with continue_watch_new_episode and mboundView4
                // is gone. With all three flags false, nextTitle is gone and mboundView4 is
                // visible.
                mboundView4ViewGoneViewVisible = ((itemNextEpisodeItemUpcomingEpisodeItemNewEpisode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // read caption.setText(caption ?? caption.getResources().getString(R.string.start_series_caption, item.season, item.episode))
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, captionJavaLangObjectNullCaptionException);
            // read ImageLoadHelper.loadNoRoundedImage(image, item.imageUrl, getDrawableFromResource(image, R.drawable.placeholder_16_9))
            ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl, getDrawableFromResource(this.image, R.drawable.placeholder_16_9));
            // A click anywhere on the card plays and a long click is forwarded to the item. With a
            // null item both listeners are null, which replaces any listener left from an earlier
            // item.
            this.mboundView0.setOnClickListener(itemOnPlayAndroidViewViewOnClickListener);
            this.mboundView0.setOnLongClickListener(itemOnLongClickAndroidViewViewOnLongClickListener);
            this.mboundView10.setOnClickListener(itemOnInfoAndroidViewViewOnClickListener);
            // upcomingEpisode true hides the info area and the regular mask and shows nextCaption
            // and upcomingMask; when it is false the four views are switched the other way.
            this.mboundView10.setVisibility(itemUpcomingEpisodeViewGoneViewVisible);
            this.mboundView4.setVisibility(mboundView4ViewGoneViewVisible);
            this.nextCaption.setVisibility(itemUpcomingEpisodeViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextTitle, titleNewEpisodeAndroidStringContinueWatchNewEpisodeAndroidStringContinueWatchNextEpisode);
            this.nextTitle.setVisibility(nextTitleViewVisibleViewGone);
            // The percentage is applied on every pass, but the bar is visible only when
            // nextEpisode is false.
            this.progress.setProgress(itemPercentage);
            this.progress.setVisibility(itemNextEpisodeViewVisibleViewGone);
            this.regularMask.setVisibility(itemUpcomingEpisodeViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            this.upcomingMask.setVisibility(itemUpcomingEpisodeViewVisibleViewGone);
            // The descriptions are applied only when the build SDK is at least 4, although the
            // strings are computed above on every pass.
            if(getBuildSdkInt() >= 4) {
                this.mboundView4.setContentDescription(mboundView4AndroidStringAccessibilityPlayItemTitle);
                this.nextCaption.setContentDescription(itemNextCaptionAndroidStringAccessibilityPlayItemTitle);
                this.nextTitle.setContentDescription(nextTitleAndroidStringAccessibilityPlayItemTitle);
            }
        }
    }
    // Listener Stub Implementations
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        /**
         * The item the current click is forwarded to; it is replaced by each call to setValue.
         */
        private se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget value;
        /**
         * Returns this listener for a non-null item and null otherwise, so executeBindings
         * attaches no listener when there is no item.
         */
        public final PlayClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's onPlay.
            this.value.onPlay(arg0); 
        }
    }
    public static final class InfoClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget value;
        public final InfoClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view to the item's onInfo for the info area.
            this.value.onInfo(arg0); 
        }
    }
    public static final class LongClickListener implements android.view.View.OnLongClickListener{
        private se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget value;
        public final LongClickListener setValue(se.pelviren.bonnier.viewmodel.carousel.CarouselContinueWatchTarget value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public final boolean onLongClick(android.view.View arg0) {
            // Returns the item's result, so the item decides whether the long click is consumed.
            return this.value.onLongClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
