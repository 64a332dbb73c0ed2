/*
 * Binds a BaseDetailViewModel held in mItem to the views of a detail tab layout: titles, captions,
 * descriptions, IMDb rating, metadata rows, favorite and share controls, and resume-play progress.
 * Property change notifications from the model arrive through onFieldChange and onChangeItem,
 * which set one bit per property in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits under the lock, reads only the model getters whose bits are set, and
 * pushes the results into the matching views. Bit 0x1 means the whole item changed, and bit
 * 0x100000 (set by invalidateAll) means everything must be rebound, so every view-update group
 * also tests both of these bits. Click handling goes through three small listener classes that are
 * cached per binding and re-pointed at the current item on each full rebind.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

/**
 * Generated-style binding implementation; the typed view fields (title, caption, metaLayout and so
 * on) are declared in the ItemDetailContentTabBinding superclass and filled by the private
 * constructor from the bindings array.
 */
public class ItemDetailContentTabBindingImpl extends ItemDetailContentTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, so mapBindings still stores them in a known slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views land in slots 21 to 24; the private constructor reads share_icon from
        // 21, imdb_image from 22, arrow_button from 23 and end_guideline from 24, so the numbers
        // here and there must stay in step.
        sViewsWithIds.put(R.id.share_icon, 21);
        sViewsWithIds.put(R.id.imdb_image, 22);
        sViewsWithIds.put(R.id.arrow_button, 23);
        sViewsWithIds.put(R.id.end_guideline, 24);
    }
    // listeners
    private ItemDetailContentTabBindingImpl.FavoriteClickListener mItemOnFavoriteAndroidViewViewOnClickListener;
    /**
     * The three listener fields start as null and are created lazily in executeBindings, then kept
     * and reused, so each later rebind only re-points them at the current item instead of
     * allocating new objects.
     */
    private ItemDetailContentTabBindingImpl.ShareClickListener mItemOnShareAndroidViewViewOnClickListener;
    private ItemDetailContentTabBindingImpl.ImdbClickListener mItemOnImdbClickAndroidViewViewOnClickListener;

    public ItemDetailContentTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 25 is the size of the bindings array that mapBindings fills from the layout; it must be
        // one more than the highest slot index used, which is 24 for end_guideline.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 25, sIncludes, sViewsWithIds));
    }
    private ItemDetailContentTabBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 passed to the superclass is the count of observable local fields; only the item,
        // registered under local id 0 in setItem, is tracked.
        super(bindingComponent, roots[0], 1
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[7]
            , (android.support.constraint.Guideline) bindings[24]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tags the inflated layout carried on these bound views, since the views have
        // now been located and stored in fields.
        this.broadcastingInfo.setTag(null);
        this.caption.setTag(null);
        this.description.setTag(null);
        this.descriptionLayout.setTag(null);
        this.divider.setTag(null);
        this.favorite.setTag(null);
        this.imdbDivider.setTag(null);
        this.imdbLayout.setTag(null);
        this.imdbNumberOfRates.setTag(null);
        this.imdbRating.setTag(null);
        this.metaAvailability.setTag(null);
        this.metaLayout.setTag(null);
        this.metaLayoutSecondRow.setTag(null);
        this.percentageLayout.setTag(null);
        this.percentageMeta.setTag(null);
        this.progress.setTag(null);
        this.share.setTag(null);
        this.shareLayout.setTag(null);
        this.socialLayout.setTag(null);
        this.timeLeft.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding object, which the data binding library uses to find
        // the binding again from the view.
        setRootTag(roots);
        // Schedules a first full bind, so the views get their initial values even before setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x100000 alone is enough because every update block
                // in executeBindings includes that bit in its mask, so all views are rebound,
                // including the divider setup that only runs on this bit.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setItem or a property change, means
            // executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the "item" variable
        if (16 == variableId) {
            setItem((BaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BaseDetailViewModel Item) {
        // Registers this binding as an observer of the new item under local field id 0, which is
        // the id that onFieldChange later switches on; passing null drops observation of the
        // previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the whole item as changed; every read block in executeBindings tests
            // it, so a new item refreshes all item-driven views.
            mDirtyFlags |= 0x1L;
        }
        // 16 is the same id setVariable accepts for the item variable, so observers of this
        // binding learn that the item was replaced.
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the item, is observed, so every other id yields false and
            // triggers no rebind.
            case 0 :
                return onChangeItem((BaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BaseDetailViewModel Item, int fieldId) {
        switch (fieldId) {
            // Property id 0 means the model reported that all its properties changed, which is
            // handled like a new item by setting bit 0x1.
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each case maps one model property id to its own bit; for example a change of
            // property 34 (title) sets 0x2, and executeBindings then refreshes only the title view
            // because its block mask is 0x100003.
            case 34: { // title
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 52: { // broadcastingInfo
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 25: { // loggedIn
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 11: { // shareText
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 28: { // isFavorite
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 27: { // favoriteText
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 4: { // caption
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 56: { // resumePlay
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 6: { // episodeTimeLeft
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 43: { // percentageMeta
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 9: { // percentage
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 53: { // hasImdbRating
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 5: { // imdbRating
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 39: { // imdbRatingCount
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 33: { // description
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 23: { // meta
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 21: { // metaSecond
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 3: { // available
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 26: { // isMovie
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        // Unknown property ids set no bits and return false, so changes to properties this layout
        // does not show cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means changes arriving while the views are
        // updated set fresh bits and get their own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemResumePlay = false;
        java.lang.String itemBroadcastingInfo = null;
        int itemPercentage = 0;
        android.view.View.OnClickListener itemOnFavoriteAndroidViewViewOnClickListener = null;
        java.lang.CharSequence itemCaption = null;
        boolean itemIsMovie = false;
        java.lang.String shareText = null;
        java.lang.String itemFavoriteText = null;
        java.lang.String itemAvailable = null;
        boolean itemLoggedIn = false;
        boolean itemIsFavorite = false;
        int itemResumePlayViewGONEViewVISIBLE = 0;
        int itemResumePlayViewVISIBLEViewGONE = 0;
        java.util.List itemMeta = null;
        boolean itemIsMetaEmpty = false;
        int itemIsMetaEmptyItemMetaViewGONEViewVISIBLE = 0;
        java.util.List itemMetaSecond = null;
        boolean itemIsMetaSecondEmpty = false;
        int itemIsMetaSecondEmptyItemMetaSecondViewGONEViewVISIBLE = 0;
        boolean itemHasBroadcastingInfo = false;
        int itemBroadcastingInfoVisibleViewGONEViewVISIBLE = 0;
        java.lang.String itemPercentageMeta = null;
        int itemIsMovieViewGONEViewVISIBLE = 0;
        java.lang.String itemImdbRating = null;
        boolean itemHasImdbRating = false;
        int itemHasImdbRatingItemImdbRatingViewGONEViewVISIBLE = 0;
        java.lang.String itemEpisodeTimeLeft = null;
        java.lang.CharSequence itemDescription = null;
        int itemLoggedInViewGONEViewVISIBLE = 0;
        // The item is read once into a local, so the whole pass uses one consistent model even if
        // setItem runs meanwhile; when it is null, every value below keeps its default of null,
        // false or 0.
        BaseDetailViewModel item = mItem;
        java.lang.String itemImdbRatingCount = null;
        android.view.View.OnClickListener itemOnImdbClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemOnShareAndroidViewViewOnClickListener = null;
        java.lang.CharSequence itemTitle = null;

        // 0x1fffff covers bits 0x1 through 0x100000, that is every flag setItem, onChangeItem or
        // invalidateAll can set, so reads are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each mask joins bit 0x100000 (full invalidate), bit 0x1 (new item) and the one
            // property bit; here 0x100 is resumePlay, so the value is read only when one of these
            // three changed.
            if ((dirtyFlags & 0x100101L) != 0) {
                    if (item != null) {
                        // read item.resumePlay
                        itemResumePlay = item.getIsResumePlay();
                    }
                if((dirtyFlags & 0x100101L) != 0) {
                    // The extra high bits set here go into the local dirtyFlags copy only and are
                    // not stored back into mDirtyFlags.
                    if(itemResumePlay) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read item.resumePlay? View.GONE : View.VISIBLE
                    itemResumePlayViewGONEViewVISIBLE = ((itemResumePlay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read item.resumePlay? View.VISIBLE : View.GONE
                    itemResumePlayViewVISIBLEViewGONE = ((itemResumePlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x100801L) != 0) {

                    if (item != null) {
                        // read item.percentage
                        itemPercentage = item.getPercentage();
                    }
            }
            // This block runs only when the whole item changed (0x1) or all bindings were
            // invalidated (0x100000), because the broadcasting-info flag and the three click
            // handlers have no own property bit and depend only on which item is bound.
            if ((dirtyFlags & 0x100001L) != 0) {


                    if (item != null) {
                        // read item.hasBroadcastingInfo
                        itemHasBroadcastingInfo = item.hasBroadcastingInfo();
                    }
                if((dirtyFlags & 0x100001L) != 0) {
                    if(itemHasBroadcastingInfo) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read item.hasBroadcastingInfo? View.VISIBLE : View.GONE
                    itemBroadcastingInfoVisibleViewGONEViewVISIBLE = ((itemHasBroadcastingInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    if (item != null) {
                        // read item::onFavorite

                        {
                            // The listener is created once and kept in the field; later passes
                            // reuse the same object and only change which item it calls.
                            ItemDetailContentTabBindingImpl.FavoriteClickListener value = this.mItemOnFavoriteAndroidViewViewOnClickListener;
                            if (value == null) {
                                value = new ItemDetailContentTabBindingImpl.FavoriteClickListener();
                                this.mItemOnFavoriteAndroidViewViewOnClickListener = value;
                            }

                            // setValue returns null when the item is null, so no click listener is
                            // installed for a null item; otherwise it returns the listener itself,
                            // now pointing at this item.
                            itemOnFavoriteAndroidViewViewOnClickListener = value.setValue(item);
                        }
                    }


                    if (item != null) {
                        // read item::onImdbClick

                        {
                            ItemDetailContentTabBindingImpl.ImdbClickListener value = this.mItemOnImdbClickAndroidViewViewOnClickListener;
                            if (value == null) {
                                value = new ItemDetailContentTabBindingImpl.ImdbClickListener();
                                this.mItemOnImdbClickAndroidViewViewOnClickListener = value;
                            }

                            itemOnImdbClickAndroidViewViewOnClickListener = value.setValue(item);
                        }
                    }


                    if (item != null) {
                        // read item::onShare

                        {
                            ItemDetailContentTabBindingImpl.ShareClickListener value = this.mItemOnShareAndroidViewViewOnClickListener;
                            if (value == null) {
                                value = new ItemDetailContentTabBindingImpl.ShareClickListener();
                                this.mItemOnShareAndroidViewViewOnClickListener = value;
                            }

                            itemOnShareAndroidViewViewOnClickListener = value.setValue(item);
                        }
                    }
            }
            if ((dirtyFlags & 0x100081L) != 0) {

                    if (item != null) {
                        // read item.caption
                        itemCaption = item.getCaption();
                    }
            }
            // The description bit is 0x8000, so the mask 0x108001 refreshes the description on a
            // description change, a new item or a full invalidate.
            if ((dirtyFlags & 0x108001L) != 0) {

                    if (item != null) {
                        // read item.description
                        itemDescription = item.getDescription();
                    }
            }
            if ((dirtyFlags & 0x100401L) != 0) {

                    if (item != null) {
                        // read item.percentageMeta
                        itemPercentageMeta = item.getPercentageMeta();
                    }
            }
            if ((dirtyFlags & 0x102001L) != 0) {

                    if (item != null) {
                        // read item.imdbRating
                        itemImdbRating = item.getImdbRating();
                    }
            }
            if ((dirtyFlags & 0x101001L) != 0) {

                    if (item != null) {
                        // read item.hasImdbRating
                        itemHasImdbRating = item.getHasImdbRating();
                    }
                if((dirtyFlags & 0x101001L) != 0) {
                    if(itemHasImdbRating) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read item.hasImdbRating? View.VISIBLE : View.GONE
                    itemHasImdbRatingItemImdbRatingViewGONEViewVISIBLE = ((itemHasImdbRating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x100201L) != 0) {

                    if (item != null) {
                        // read item.episodeTimeLeft
                        itemEpisodeTimeLeft = item.getEpisodeTimeLeft();
                    }
            }
            // Worked case: after onChangeItem sets only 0x2 for title, dirtyFlags is 0x2; 0x2 &
            // 0x100003 is non-zero so the title is read here, while a mask such as 0x100005 gives
            // 0x2 & 0x100005 = 0 and that block is skipped.
            if ((dirtyFlags & 0x100003L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x100011L) != 0) {

                    if (item != null) {
                        // read item.shareText
                        shareText = item.getShareText();
                    }
            }
            if ((dirtyFlags & 0x104001L) != 0) {

                    if (item != null) {
                        // read item.imdbRatingCount
                        itemImdbRatingCount = item.getImdbRatingCount();
                    }
            }
            if ((dirtyFlags & 0x120001L) != 0) {


                    if (item != null) {
                        // read item.metaSecond
                        itemMetaSecond = item.getMetaSecond();
                    }


                    // With a null item or a null list, itemIsMetaSecondEmpty stays false, so the
                    // second row is made VISIBLE; it is hidden only when a non-null list is empty.
                    if (itemMetaSecond != null) {
                        // read item.metaSecond.empty
                        itemIsMetaSecondEmpty = itemMetaSecond.isEmpty();
                    }

                if((dirtyFlags & 0x120001L) != 0) {
                    if(itemIsMetaSecondEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read item.metaSecond.empty? View.GONE : View.VISIBLE
                    itemIsMetaSecondEmptyItemMetaSecondViewGONEViewVISIBLE = ((itemIsMetaSecondEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x100041L) != 0) {

                    if (item != null) {
                        // read item.favoriteText
                        itemFavoriteText = item.getFavoriteText();
                    }
            }
            if ((dirtyFlags & 0x100005L) != 0) {

                    if (item != null) {
                        // read item.broadcastingInfo
                        itemBroadcastingInfo = item.getBroadcastingInfo();
                    }
            }
            if ((dirtyFlags & 0x100021L) != 0) {

                    if (item != null) {
                        // read item.isFavorite
                        itemIsFavorite = item.getIsFavorite();
                    }
            }
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (item != null) {
                        // read item.isMovie
                        itemIsMovie = item.getIsMovie();
                    }
                // isMovie (bit 0x80000) only sets the visibility of the availability text; that
                // text comes from the available property, bit 0x40000, in the block with mask
                // 0x140001.
                if((dirtyFlags & 0x180001L) != 0) {
                    if(itemIsMovie) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read item.isMovie? View.VISIBLE : View.GONE
                    itemIsMovieViewGONEViewVISIBLE = ((itemIsMovie) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x100009L) != 0) {

                    if (item != null) {
                        // read item.loggedIn
                        itemLoggedIn = item.getIsLoggedIn();
                    }
                if((dirtyFlags & 0x100009L) != 0) {
                    if(itemLoggedIn) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read item.loggedIn? View.VISIBLE : View.GONE
                    itemLoggedInViewGONEViewVISIBLE = ((itemLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x140001L) != 0) {

                    if (item != null) {
                        // read item.available
                        itemAvailable = item.getAvailable();
                    }
            }
            if ((dirtyFlags & 0x110001L) != 0) {


                    if (item != null) {
                        // read item.meta
                        itemMeta = item.getMeta();
                    }


                    // As with the second row, a null meta list counts as not empty, so metaLayout
                    // stays VISIBLE and setTabItems receives null.
                    if (itemMeta != null) {
                        // read item.meta.empty
                        itemIsMetaEmpty = itemMeta.isEmpty();
                    }

                if((dirtyFlags & 0x110001L) != 0) {
                    if(itemIsMetaEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read item.meta.empty? View.GONE : View.VISIBLE
                    itemIsMetaEmptyItemMetaViewGONEViewVISIBLE = ((itemIsMetaEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // From here on the computed values are applied to views; each block reuses the exact mask
        // from the read phase, so a view is only touched when its value was just recomputed.
        if ((dirtyFlags & 0x100005L) != 0) {

            TextViewBindingAdapter.setText(this.broadcastingInfo, itemBroadcastingInfo);
        }
        // The three click listeners are set here even when null, which removes the previous item's
        // handlers when the bound item becomes null.
        if ((dirtyFlags & 0x100001L) != 0) {

            this.broadcastingInfo.setVisibility(itemBroadcastingInfoVisibleViewGONEViewVISIBLE);
            this.favorite.setOnClickListener(itemOnFavoriteAndroidViewViewOnClickListener);
            this.imdbLayout.setOnClickListener(itemOnImdbClickAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(itemOnShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x100081L) != 0) {

            TextViewBindingAdapter.setText(this.caption, itemCaption);
        }
        if ((dirtyFlags & 0x108001L) != 0) {

            TextViewBindingAdapter.setText(this.description, itemDescription);
        }
        if ((dirtyFlags & 0x100101L) != 0) {

            this.divider.setVisibility(itemResumePlayViewGONEViewVISIBLE);
            // Both visibilities come from resumePlay, so divider and percentage layout always
            // switch together in opposite states.
            this.percentageLayout.setVisibility(itemResumePlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100021L) != 0) {

            this.favorite.setChecked(itemIsFavorite);
        }
        if ((dirtyFlags & 0x100041L) != 0) {

            TextViewBindingAdapter.setText(this.favorite, itemFavoriteText);
        }
        if ((dirtyFlags & 0x101001L) != 0) {

            this.imdbDivider.setVisibility(itemHasImdbRatingItemImdbRatingViewGONEViewVISIBLE);
            this.imdbLayout.setVisibility(itemHasImdbRatingItemImdbRatingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x104001L) != 0) {

            TextViewBindingAdapter.setText(this.imdbNumberOfRates, itemImdbRatingCount);
        }
        if ((dirtyFlags & 0x102001L) != 0) {

            TextViewBindingAdapter.setText(this.imdbRating, itemImdbRating);
        }
        if ((dirtyFlags & 0x140001L) != 0) {

            TextViewBindingAdapter.setText(this.metaAvailability, itemAvailable);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            this.metaAvailability.setVisibility(itemIsMovieViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x110001L) != 0) {

            this.metaLayout.setVisibility(itemIsMetaEmptyItemMetaViewGONEViewVISIBLE);
            // The list is handed to the static BaseDetailViewModel.setTabItems together with the
            // layout, after the visibility was set from the same list.
            BaseDetailViewModel.setTabItems(this.metaLayout, itemMeta);
        }
        // Only a full invalidate carries 0x100000 without any item bit, so this block runs on the
        // first bind and after invalidateAll, not on setItem or property changes.
        if ((dirtyFlags & 0x100000L) != 0) {

            // The spacing is read from the cdp_text_vertical_spacing dimension resource of each
            // layout's own Resources and passed as a float to ViewLayoutHelper.setDivider for both
            // metadata rows.
            ViewLayoutHelper.setDivider(this.metaLayout, this.metaLayout.getResources().getDimension(R.dimen.cdp_text_vertical_spacing));
            ViewLayoutHelper.setDivider(this.metaLayoutSecondRow, this.metaLayoutSecondRow.getResources().getDimension(R.dimen.cdp_text_vertical_spacing));
        }
        if ((dirtyFlags & 0x120001L) != 0) {

            this.metaLayoutSecondRow.setVisibility(itemIsMetaSecondEmptyItemMetaSecondViewGONEViewVISIBLE);
            BaseDetailViewModel.setSecondRowTabItems(this.metaLayoutSecondRow, itemMetaSecond);
        }
        if ((dirtyFlags & 0x100401L) != 0) {

            TextViewBindingAdapter.setText(this.percentageMeta, itemPercentageMeta);
        }
        if ((dirtyFlags & 0x100801L) != 0) {

            // Progress gets the percentage value, which is 0 when the item is null.
            this.progress.setProgress(itemPercentage);
        }
        if ((dirtyFlags & 0x100011L) != 0) {

            TextViewBindingAdapter.setText(this.share, shareText);
        }
        if ((dirtyFlags & 0x100009L) != 0) {

            this.socialLayout.setVisibility(itemLoggedInViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100201L) != 0) {

            TextViewBindingAdapter.setText(this.timeLeft, itemEpisodeTimeLeft);
        }
        if ((dirtyFlags & 0x100003L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listener Stub Implementations
    public static final class FavoriteClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the item that clicks are forwarded to; it is replaced on each full rebind through
         * setValue.
         */
        private BaseDetailViewModel value;
        public final ItemDetailContentTabBindingImpl.FavoriteClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            // Returning null for a null item lets executeBindings pass the result straight to
            // setOnClickListener, clearing the handler rather than installing one that points at
            // nothing.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the item's onFavorite method.
            this.value.onFavorite(view); 
        }
    }
    public static final class ShareClickListener implements android.view.View.OnClickListener{
        private BaseDetailViewModel value;
        public final ItemDetailContentTabBindingImpl.ShareClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Forwards the share click and the clicked view to the item's onShare method.
            this.value.onShare(view); 
        }
    }
    public static final class ImdbClickListener implements android.view.View.OnClickListener{
        private BaseDetailViewModel value;
        public final ItemDetailContentTabBindingImpl.ImdbClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            // Same contract as the other listeners: returns this for a real item and null for a
            // null one, so the IMDb layout loses its handler when no item is bound.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Forwards the click on the IMDb layout to the item's onImdbClick method.
            this.value.onImdbClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
