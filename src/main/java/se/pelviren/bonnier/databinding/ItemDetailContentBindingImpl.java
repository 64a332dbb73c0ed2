/*
 * Binds one observable BaseDetailViewModel to a detail-content layout, filling texts,
 * visibilities, checked state, progress and click handlers from the model's getters. setItem
 * registers the model as local field 0 and marks it dirty. Property callbacks arrive through
 * onFieldChange and onChangeItem, which turn each property id into one bit of mDirtyFlags.
 * executeBindings later takes and clears those bits and writes only the views whose masks
 * intersect them, so a property change touches only the views that depend on it. Three nested
 * listener classes hold the current model and forward clicks to it, and reads and writes of
 * mDirtyFlags are made under the object's monitor.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;

/**
 * Concrete binding whose view fields, declared by ItemDetailContentBinding, are filled through the
 * super constructor from the mapped bindings array.
 */
public class ItemDetailContentBindingImpl extends ItemDetailContentBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get the fixed slots 19 to 21 in the
        // bindings array, after the tagged views at 0 to 18, so the constructor can pass them to
        // the superclass by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_icon, 19);
        sViewsWithIds.put(R.id.imdb_image, 20);
        sViewsWithIds.put(R.id.arrow_button, 21);
    }
    /**
     * Each listener is created lazily on the first bind with a non-null item and then reused;
     * later binds only swap its target model through setValue.
     */
    private ItemDetailContentBindingImpl.FavoriteClickListener mItemOnFavoriteAndroidViewViewOnClickListener;
    private ItemDetailContentBindingImpl.ImdbClickListener mItemOnImdbClickAndroidViewViewOnClickListener;
    private ItemDetailContentBindingImpl.ShareClickListener mItemOnShareAndroidViewViewOnClickListener;

    public ItemDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 22 is the total slot count: the 19 tagged views at indices 0 to 18 plus the three
        // id-only views registered above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 22, sIncludes, sViewsWithIds));
    }
    private ItemDetailContentBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the number of observable local fields; only id 0, the item, is ever registered.
        super(bindingComponent, roots[0], 1
            , (ImageView) bindings[21]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (View) bindings[7]
            , (CheckedTextView) bindings[9]
            , (ImageView) bindings[20]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[11]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[0]
            );
        // Clears the tags the bound views carried from inflation once they have been mapped to
        // fields.
        this.broadcastingInfo.setTag(null);
        this.caption.setTag(null);
        this.description.setTag(null);
        this.dynamicPadding.setTag(null);
        this.favorite.setTag(null);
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
        // setRootTag links the roots to this binding; invalidateAll then schedules the first full
        // bind, so views receive values before any item property changes.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of OR-ing. Only flag 20 remains, and that bit is in every view mask
        // of executeBindings, so the next pass refreshes every view, including the dividers that
        // depend on that flag alone.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Schedules a later executeBindings pass rather than binding inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still unconsumed, including the all-ones initial value of the
        // field.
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
        // 16 is the variable id of item, the same id passed to notifyPropertyChanged in setItem;
        // any other id is reported unhandled with false and its value is ignored.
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
        // Registers the model as observable local field 0, replacing whatever was registered for
        // the previous model, so its property notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every view mask of executeBindings, so a new model rebinds every view
            // except the dividers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that item changed, then requests a rebind pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BaseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BaseDetailViewModel Item, int fieldId) {
        // Field id 0 signals that any property may have changed, so it sets the item bit that all
        // view masks include. Each other id maps to one property bit, as listed in the flag
        // mapping at the end of the class.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller a rebind is needed; an unrecognised field id falls
            // through to false and schedules nothing.
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are taken and the field is reset in one locked step. Changes that
        // arrive while the views are being updated set fresh bits and are bound on a later pass
        // rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works on one reference even if setItem runs
        // meanwhile.
        BaseDetailViewModel item = mItem;
        // Every local starts at null, false or 0; when item is null these defaults are what the
        // views receive.
        List itemMeta = null;
        List itemMetaSecond = null;
        ItemDetailContentBindingImpl.ShareClickListener itemOnShareAndroidViewViewOnClickListener = null;
        ItemDetailContentBindingImpl.ImdbClickListener itemOnImdbClickAndroidViewViewOnClickListener = null;
        ItemDetailContentBindingImpl.FavoriteClickListener itemOnFavoriteAndroidViewViewOnClickListener = null;
        CharSequence itemCaption = null;
        CharSequence itemDescription = null;
        CharSequence itemTitle = null;
        String itemPercentageMeta = null;
        String itemImdbRating = null;
        String itemEpisodeTimeLeft = null;
        String itemShareText = null;
        String itemImdbRatingCount = null;
        String itemFavoriteText = null;
        String itemBroadcastingInfo = null;
        String itemAvailable = null;
        boolean itemIsResumePlay = false;
        boolean itemHasBroadcastingInfo = false;
        boolean itemHasImdbRating = false;
        boolean itemIsLoggedIn = false;
        boolean itemIsFavorite = false;
        boolean itemIsMovie = false;
        boolean itemMetaEmpty = false;
        boolean itemMetaSecondEmpty = false;
        int itemPercentage = 0;
        int percentageLayoutVisibility = 0;
        int broadcastingInfoVisibility = 0;
        int imdbLayoutVisibility = 0;
        int metaLayoutSecondRowVisibility = 0;
        int metaAvailabilityVisibility = 0;
        int socialLayoutVisibility = 0;
        int metaLayoutVisibility = 0;
        int dynamicPaddingVisibility = 0;

        // Flags 0 to 20 cover the item, each property and the full-invalidate bit. Higher bits are
        // never stored in mDirtyFlags and are only added to the local copy during this pass.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each mask combines the full-invalidate bit 0x100000, the item bit 0x1 and the bit of
            // the property read inside; for example, 0x100011 adds 0x10 for isResumePlay.
            if ((dirtyFlags & 0x100011L) != 0) {

                    // read item.isResumePlay
                    itemIsResumePlay = (item != null) ? item.getIsResumePlay() : false;
                // The branch bits added here and in the similar blocks record, in the local copy
                // only, which side of a conditional was taken; they never flow back into
                // mDirtyFlags.
                if((dirtyFlags & 0x100011L) != 0) {
                    if(itemIsResumePlay) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read item.isResumePlay ? View.VISIBLE : View.GONE
                    percentageLayoutVisibility = ((itemIsResumePlay) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x100081L) != 0) {

                    // read item.percentage
                    itemPercentage = (item != null) ? item.getPercentage() : 0;
            }
            if ((dirtyFlags & 0x100001L) != 0) {

                if (item != null) {
                        // read item.hasBroadcastingInfo
                        itemHasBroadcastingInfo = item.hasBroadcastingInfo();

                        // Each listener is created on first use and retargeted to the current
                        // item. Because this sits inside the null check, a null item leaves all
                        // three listener locals null and the views get no click handler.
                        itemOnFavoriteAndroidViewViewOnClickListener = ((mItemOnFavoriteAndroidViewViewOnClickListener == null) ? (mItemOnFavoriteAndroidViewViewOnClickListener = new ItemDetailContentBindingImpl.FavoriteClickListener()) : mItemOnFavoriteAndroidViewViewOnClickListener).setValue(item);

                        itemOnShareAndroidViewViewOnClickListener = ((mItemOnShareAndroidViewViewOnClickListener == null) ? (mItemOnShareAndroidViewViewOnClickListener = new ItemDetailContentBindingImpl.ShareClickListener()) : mItemOnShareAndroidViewViewOnClickListener).setValue(item);

                        itemOnImdbClickAndroidViewViewOnClickListener = ((mItemOnImdbClickAndroidViewViewOnClickListener == null) ? (mItemOnImdbClickAndroidViewViewOnClickListener = new ItemDetailContentBindingImpl.ImdbClickListener()) : mItemOnImdbClickAndroidViewViewOnClickListener).setValue(item);
                }
                // With a null item, itemHasBroadcastingInfo stays false, so broadcastingInfo is
                // hidden. hasBroadcastingInfo has no bit of its own, so it is re-read only for a
                // new item, a field-id-0 notification or a full invalidate.
                if((dirtyFlags & 0x100001L) != 0) {
                    if(itemHasBroadcastingInfo) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read item.hasBroadcastingInfo ? View.VISIBLE : View.GONE
                    broadcastingInfoVisibility = ((itemHasBroadcastingInfo) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x100009L) != 0) {

                    // read item.caption
                    itemCaption = (item != null) ? item.getCaption() : null;
            }
            if ((dirtyFlags & 0x108001L) != 0) {

                    // read item.description
                    itemDescription = (item != null) ? item.getDescription() : null;
            }
            if ((dirtyFlags & 0x100041L) != 0) {

                    // read item.percentageMeta
                    itemPercentageMeta = (item != null) ? item.getPercentageMeta() : null;
            }
            if ((dirtyFlags & 0x102001L) != 0) {

                    // read item.imdbRating
                    itemImdbRating = (item != null) ? item.getImdbRating() : null;
            }
            // hasImdbRating feeds two outputs: imdbLayout visibility here and, together with
            // isLoggedIn, the dynamicPadding visibility further down.
            if ((dirtyFlags & 0x100201L) != 0) {

                    // read item.hasImdbRating
                    itemHasImdbRating = (item != null) ? item.getHasImdbRating() : false;
                if((dirtyFlags & 0x100201L) != 0) {
                    if(itemHasImdbRating) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read item.hasImdbRating ? View.VISIBLE : View.GONE
                    imdbLayoutVisibility = ((itemHasImdbRating) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x100021L) != 0) {

                    // read item.episodeTimeLeft
                    itemEpisodeTimeLeft = (item != null) ? item.getEpisodeTimeLeft() : null;
            }
            // Title is the only property read under bit 0x2, matching the title notification
            // handled in onChangeItem.
            if ((dirtyFlags & 0x100003L) != 0) {

                    // read item.title
                    itemTitle = (item != null) ? item.getTitle() : null;
            }
            if ((dirtyFlags & 0x101001L) != 0) {

                    // read item.shareText
                    itemShareText = (item != null) ? item.getShareText() : null;
            }
            if ((dirtyFlags & 0x104001L) != 0) {

                    // read item.imdbRatingCount
                    itemImdbRatingCount = (item != null) ? item.getImdbRatingCount() : null;
            }
            // A null metaSecond list counts as not empty, so the second row stays VISIBLE; only a
            // non-null empty list hides it.
            if ((dirtyFlags & 0x120001L) != 0) {

                    // read item.metaSecond
                    itemMetaSecond = (item != null) ? item.getMetaSecond() : null;


                    // read item.metaSecond.empty
                    itemMetaSecondEmpty = ((itemMetaSecond) != null ? itemMetaSecond.isEmpty() : false);
                if((dirtyFlags & 0x120001L) != 0) {
                    if(itemMetaSecondEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read item.metaSecond.empty ? View.GONE : View.VISIBLE
                    metaLayoutSecondRowVisibility = ((itemMetaSecondEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x100801L) != 0) {

                    // read item.favoriteText
                    itemFavoriteText = (item != null) ? item.getFavoriteText() : null;
            }
            if ((dirtyFlags & 0x100005L) != 0) {

                    // read item.broadcastingInfo
                    itemBroadcastingInfo = (item != null) ? item.getBroadcastingInfo() : null;
            }
            if ((dirtyFlags & 0x100401L) != 0) {

                    // read item.isFavorite
                    itemIsFavorite = (item != null) ? item.getIsFavorite() : false;
            }
            // Availability text is shown only for movies; its text is read separately under
            // 0x40000, so either can change without the other.
            if ((dirtyFlags & 0x180001L) != 0) {

                    // read item.isMovie
                    itemIsMovie = (item != null) ? item.getIsMovie() : false;
                if((dirtyFlags & 0x180001L) != 0) {
                    if(itemIsMovie) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read item.isMovie ? View.VISIBLE : View.GONE
                    metaAvailabilityVisibility = ((itemIsMovie) ? (View.VISIBLE) : (View.GONE));
            }
            // Entered for an isLoggedIn (0x100) or hasImdbRating (0x200) change because both
            // decide dynamicPadding. The narrower mask 0x100101 limits socialLayout to isLoggedIn
            // changes.
            if ((dirtyFlags & 0x100301L) != 0) {

                    // read item.isLoggedIn
                    itemIsLoggedIn = (item != null) ? item.getIsLoggedIn() : false;
                // socialLayoutVisibility becomes GONE only when that narrower mask is dirty and
                // the user is logged out. If only hasImdbRating changed it stays VISIBLE, but the
                // socialLayout write further down checks the same mask and skips it.
                if((dirtyFlags & 0x100101L) != 0) {
                    if(itemIsLoggedIn) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // A logged-out result sets 0x80000000 in the local copy, which the block after the
                // property reads tests to fetch hasImdbRating.
                if((dirtyFlags & 0x100301L) != 0) {
                    if(itemIsLoggedIn) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read item.isLoggedIn ? View.VISIBLE : View.GONE
                    socialLayoutVisibility = (((dirtyFlags & 0x100101L) != 0 && !itemIsLoggedIn) ? (View.GONE) : (View.VISIBLE));
            }
            // A null item leaves itemAvailable null, which is then set as the availability text.
            if ((dirtyFlags & 0x140001L) != 0) {

                    // read item.available
                    itemAvailable = (item != null) ? item.getAvailable() : null;
            }
            // As with metaSecond, a null meta list counts as not empty and keeps metaLayout
            // VISIBLE.
            if ((dirtyFlags & 0x110001L) != 0) {

                    // read item.meta
                    itemMeta = (item != null) ? item.getMeta() : null;


                    // read item.meta.empty
                    itemMetaEmpty = ((itemMeta) != null ? itemMeta.isEmpty() : false);
                if((dirtyFlags & 0x110001L) != 0) {
                    if(itemMetaEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read item.meta.empty ? View.GONE : View.VISIBLE
                    metaLayoutVisibility = ((itemMetaEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // item.hasImdbRating is needed when the user is not logged in
        if ((dirtyFlags & 0x80000000L) != 0) {

                // If only isLoggedIn changed, the hasImdbRating block above did not run and the
                // local would still be false. For example, with dirty 0x100, logged out and a
                // rating present, this read returns true and the padding becomes VISIBLE.
                if (item != null) {
                        itemHasImdbRating = item.getHasImdbRating();
                }
            if((dirtyFlags & 0x100201L) != 0) {
                if(itemHasImdbRating) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // dynamicPadding is GONE only when the user is logged out and the model has no rating;
        // logged in, or logged out with a rating, gives VISIBLE.
        if ((dirtyFlags & 0x100301L) != 0) {

                // read item.isLoggedIn ? true : item.hasImdbRating
                boolean itemIsLoggedInOrHasImdbRating = (itemIsLoggedIn) ? (true) : (itemHasImdbRating);
            if((dirtyFlags & 0x100301L) != 0) {
                if(itemIsLoggedInOrHasImdbRating) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

                dynamicPaddingVisibility = ((itemIsLoggedInOrHasImdbRating) ? (View.VISIBLE) : (View.GONE));
        }
        // Each write below repeats the mask of its matching read above, so a view is written only
        // in passes where its value was computed; otherwise the defaults would overwrite current
        // values.
        if ((dirtyFlags & 0x100005L) != 0) {

            TextViewBindingAdapter.setText(this.broadcastingInfo, itemBroadcastingInfo);
        }
        // Visibility and the three click listeners depend only on the item bit and the
        // full-invalidate bit, so ordinary property notifications never reattach listeners.
        if ((dirtyFlags & 0x100001L) != 0) {

            this.broadcastingInfo.setVisibility(broadcastingInfoVisibility);
            this.favorite.setOnClickListener(itemOnFavoriteAndroidViewViewOnClickListener);
            this.imdbLayout.setOnClickListener(itemOnImdbClickAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(itemOnShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x100009L) != 0) {

            TextViewBindingAdapter.setText(this.caption, itemCaption);
        }
        if ((dirtyFlags & 0x108001L) != 0) {

            TextViewBindingAdapter.setText(this.description, itemDescription);
        }
        if ((dirtyFlags & 0x100301L) != 0) {

            this.dynamicPadding.setVisibility(dynamicPaddingVisibility);
        }
        if ((dirtyFlags & 0x100401L) != 0) {

            // Both the checked and selected states follow isFavorite, so after a bind they always
            // agree.
            this.favorite.setChecked(itemIsFavorite);
            this.favorite.setSelected(itemIsFavorite);
        }
        if ((dirtyFlags & 0x100801L) != 0) {

            TextViewBindingAdapter.setText(this.favorite, itemFavoriteText);
        }
        if ((dirtyFlags & 0x100201L) != 0) {

            this.imdbLayout.setVisibility(imdbLayoutVisibility);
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

            this.metaAvailability.setVisibility(metaAvailabilityVisibility);
        }
        // Visibility is set first, then the list goes to BaseDetailViewModel.setItems together
        // with the layout; a null list is passed through as is.
        if ((dirtyFlags & 0x110001L) != 0) {

            this.metaLayout.setVisibility(metaLayoutVisibility);
            BaseDetailViewModel.setItems(this.metaLayout, itemMeta);
        }
        // Runs only with the full-invalidate bit, that is on the first bind and after
        // invalidateAll, since the spacing comes from a dimension resource rather than from the
        // model.
        if ((dirtyFlags & 0x100000L) != 0) {

            ViewLayoutHelper.setDivider(this.metaLayout, this.metaLayout.getResources().getDimension(R.dimen.cdp_text_vertical_spacing));
            ViewLayoutHelper.setDivider(this.metaLayoutSecondRow, this.metaLayoutSecondRow.getResources().getDimension(R.dimen.cdp_text_vertical_spacing));
        }
        // The second row follows the same order as the first: visibility, then the list handed to
        // BaseDetailViewModel.setSecondRowItems.
        if ((dirtyFlags & 0x120001L) != 0) {

            this.metaLayoutSecondRow.setVisibility(metaLayoutSecondRowVisibility);
            BaseDetailViewModel.setSecondRowItems(this.metaLayoutSecondRow, itemMetaSecond);
        }
        // The progress row is shown only while isResumePlay is true.
        if ((dirtyFlags & 0x100011L) != 0) {

            this.percentageLayout.setVisibility(percentageLayoutVisibility);
        }
        if ((dirtyFlags & 0x100041L) != 0) {

            TextViewBindingAdapter.setText(this.percentageMeta, itemPercentageMeta);
        }
        // itemPercentage is 0 for a null item, which resets the bar to zero.
        if ((dirtyFlags & 0x100081L) != 0) {

            this.progress.setProgress(itemPercentage);
        }
        if ((dirtyFlags & 0x101001L) != 0) {

            TextViewBindingAdapter.setText(this.share, itemShareText);
        }
        // Applied only for isLoggedIn, item or full-invalidate changes, matching the mask that
        // computed socialLayoutVisibility.
        if ((dirtyFlags & 0x100101L) != 0) {

            this.socialLayout.setVisibility(socialLayoutVisibility);
        }
        if ((dirtyFlags & 0x100021L) != 0) {

            TextViewBindingAdapter.setText(this.timeLeft, itemEpisodeTimeLeft);
        }
        if ((dirtyFlags & 0x100003L) != 0) {

            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listener Stub Implementations
    public static final class ShareClickListener implements View.OnClickListener{
        /**
         * Keeps one model reference and forwards clicks to it. setValue returns null for a null
         * model, so the caller installs no listener at all rather than one without a target.
         */
        private BaseDetailViewModel value;
        public final ItemDetailContentBindingImpl.ShareClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(View view) {
            // Installed on a view only after setValue received a non-null model, since the binding
            // calls setValue inside its null check.
            this.value.onShare(view); 
        }
    }
    /**
     * Same pattern as ShareClickListener, forwarding clicks on imdbLayout to onImdbClick.
     */
    public static final class ImdbClickListener implements View.OnClickListener{
        private BaseDetailViewModel value;
        public final ItemDetailContentBindingImpl.ImdbClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(View view) {
            this.value.onImdbClick(view); 
        }
    }
    /**
     * Same pattern again, forwarding clicks on the favorite view to onFavorite.
     */
    public static final class FavoriteClickListener implements View.OnClickListener{
        private BaseDetailViewModel value;
        public final ItemDetailContentBindingImpl.FavoriteClickListener setValue(BaseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(View view) {
            this.value.onFavorite(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.broadcastingInfo
        flag 3 (0x8L): item.caption
        flag 4 (0x10L): item.isResumePlay
        flag 5 (0x20L): item.episodeTimeLeft
        flag 6 (0x40L): item.percentageMeta
        flag 7 (0x80L): item.percentage
        flag 8 (0x100L): item.isLoggedIn
        flag 9 (0x200L): item.hasImdbRating
        flag 10 (0x400L): item.isFavorite
        flag 11 (0x800L): item.favoriteText
        flag 12 (0x1000L): item.shareText
        flag 13 (0x2000L): item.imdbRating
        flag 14 (0x4000L): item.imdbRatingCount
        flag 15 (0x8000L): item.description
        flag 16 (0x10000L): item.meta
        flag 17 (0x20000L): item.metaSecond
        flag 18 (0x40000L): item.available
        flag 19 (0x80000L): item.isMovie
        flag 20 (0x100000L): null
        flag 21 (0x200000L): item.isResumePlay false
        flag 22 (0x400000L): item.isResumePlay true
        flag 23 (0x800000L): item.isLoggedIn false (social layout)
        flag 24 (0x1000000L): item.isLoggedIn true (social layout)
        flag 25 (0x2000000L): item.hasImdbRating false
        flag 26 (0x4000000L): item.hasImdbRating true
        flag 27 (0x8000000L): item.isMovie false
        flag 28 (0x10000000L): item.isMovie true
        flag 29 (0x20000000L): item.hasBroadcastingInfo false
        flag 30 (0x40000000L): item.hasBroadcastingInfo true
        flag 31 (0x80000000L): item.isLoggedIn false (dynamic padding)
        flag 32 (0x100000000L): item.isLoggedIn true (dynamic padding)
        flag 33 (0x200000000L): item.meta.empty false
        flag 34 (0x400000000L): item.meta.empty true
        flag 35 (0x800000000L): item.metaSecond.empty false
        flag 36 (0x1000000000L): item.metaSecond.empty true
        flag 37 (0x2000000000L): item.isLoggedIn || item.hasImdbRating false
        flag 38 (0x4000000000L): item.isLoggedIn || item.hasImdbRating true
    flag mapping end*/
}
