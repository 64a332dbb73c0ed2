/*
 * Binds one PersonalizedContinueTargetItem to a continue-watching list row. The constructor maps
 * the inflated views into a slot array, passes them to the base class and marks everything dirty.
 * setItem (or setVariable with id 16) stores the item, registers for its change events and sets
 * bit 0x1 in mDirtyFlags. The framework later runs executeBindings, which takes and clears the
 * flags, reads the item's getters and pushes text, visibility, progress, image, click listeners
 * and content descriptions onto the views. Each read or write of mDirtyFlags inside the methods
 * holds the lock on this, because setters and the binding pass may run on different threads.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class ItemListContinueWatchAssetBindingImpl extends ItemListContinueWatchAssetBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to the slots 10 to 15 that the constructor reads from the bindings array;
        // slots 0 to 9 are found by mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_guideline, 10);
        sViewsWithIds.put(R.id.image_constraint_layout, 11);
        sViewsWithIds.put(R.id.text_constraints_layout, 12);
        sViewsWithIds.put(R.id.text_guideline, 13);
        sViewsWithIds.put(R.id.checkbox_layout, 14);
        sViewsWithIds.put(R.id.info_icon, 15);
    }
    // listeners
    private ItemListContinueWatchAssetBindingImpl.ClickListener mItemOnClickAndroidViewViewOnClickListener;
    /**
     * The three listener fields start null, are each created on the first pass with a non-null
     * item, and are then reused: each pass only repoints them at the current item through
     * setValue.
     */
    private ItemListContinueWatchAssetBindingImpl.InfoClickListener mItemOnInfoAndroidViewViewOnClickListener;
    private ItemListContinueWatchAssetBindingImpl.LongClickListener mItemOnLongClickAndroidViewViewOnLongClickListener;

    public ItemListContinueWatchAssetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, so slots 0 to 15 are valid, which covers the
        // highest slot, 15, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemListContinueWatchAssetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the item, exists. The
        // arguments follow the base constructor's order, and the two Guideline arguments passed as
        // null have no view in this layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.support.constraint.Guideline) null
            , (android.support.constraint.Guideline) null
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.Guideline) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // The inflated views carry tags that mapBindings used to locate them; once they are
        // mapped, the tags are cleared so the views' tag slot is free.
        this.caption.setTag(null);
        this.checkbox.setTag(null);
        this.image.setTag(null);
        this.itemListContinueWatch.setTag(null);
        this.moreInfoLayout.setTag(null);
        this.nextCaption.setTag(null);
        this.nextEpisodeText.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        this.upcomingMask.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Forces a first full pass, so the views are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Plain assignment is enough, because
                // executeBindings treats 0x1 and 0x2 alike through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1 and 0x2 reach the field after construction, because the branch bits
            // 0x4 and up are set only on executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the item variable, the same id later passed to notifyPropertyChanged.
        // Any other id returns false and leaves the binding untouched.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem Item) {
        // Moves the change registration for local field 0 onto the new item, so that its later
        // notifications arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty. A notification for a single
        // property id returns false, and the views keep their old values until some other change
        // triggers a pass.
        if (fieldId == se.pelviren.bonnier.BR._all) {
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
        // The flags are copied and cleared in one locked step. A setItem that arrives during the
        // pass sets 0x1 again and causes another pass, rather than being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContentDescription = null;
        java.lang.String caption = null;
        java.lang.String itemImageUrl = null;
        boolean itemChecked = false;
        ItemListContinueWatchAssetBindingImpl.ClickListener itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String androidStringContinueWatchNewEpisodeItemNewEpisodeNextEpisodeText = null;
        java.lang.String itemNextEpisodeCaptionItemReleaseDateText = null;
        java.lang.String descriptionTarget = null;
        int itemProgress = 0;
        boolean itemNewEpisode = false;
        boolean itemSeriesNewOrNextEpisode = false;
        int itemSeriesNewOrNextEpisodeViewGONEViewVISIBLE = 0;
        java.lang.String androidStringAccessibilityPlayDatabindingItemTitle = null;
        boolean itemUpcomingEpisode = false;
        se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem item = mItem;
        int itemSeriesNewOrNextEpisodeViewVISIBLEViewGONE = 0;
        int itemUpcomingEpisodeViewVISIBLEViewGONE = 0;
        ItemListContinueWatchAssetBindingImpl.LongClickListener itemOnLongClickAndroidViewViewOnLongClickListener = null;
        java.lang.String itemTitle = null;
        ItemListContinueWatchAssetBindingImpl.InfoClickListener itemOnInfoAndroidViewViewOnClickListener = null;

        // 0x3 is true when the item changed (0x1) or everything was invalidated (0x2); if neither
        // is set, the whole pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all locals keep their defaults. For example, the texts are
                // null, the checkbox is unchecked, the progress bar shows 0, the next-episode
                // label is hidden, the upcoming caption and mask are hidden, and null listeners
                // detach the clicks.
                if (item != null) {
                    // read item.contentDescription
                    itemContentDescription = item.getContentDescription();
                    // read item.caption
                    caption = item.getCaption();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.checked
                    itemChecked = item.isChecked();
                    // read item.newEpisode
                    itemNewEpisode = item.getNewEpisode();
                    // read item.seriesNextOrNewEpisode
                    itemSeriesNewOrNextEpisode = item.isSeriesNextOrNewEpisode();
                    // read item.releaseDateText
                    itemNextEpisodeCaptionItemReleaseDateText = item.getReleaseDateText();
                    // read item.contentDescriptionCDP
                    descriptionTarget = item.getContentDescriptionCDP();
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.upcomingEpisode
                    itemUpcomingEpisode = item.getUpcomingEpisode();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read (item)::onClick
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new ItemListContinueWatchAssetBindingImpl.ClickListener()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read (item)::onInfo
                    itemOnInfoAndroidViewViewOnClickListener = (((mItemOnInfoAndroidViewViewOnClickListener == null) ? (mItemOnInfoAndroidViewViewOnClickListener = new ItemListContinueWatchAssetBindingImpl.InfoClickListener()) : mItemOnInfoAndroidViewViewOnClickListener).setValue(item));
                    // read (item)::onLongClick
                    itemOnLongClickAndroidViewViewOnLongClickListener = (((mItemOnLongClickAndroidViewViewOnLongClickListener == null) ? (mItemOnLongClickAndroidViewViewOnLongClickListener = new ItemListContinueWatchAssetBindingImpl.LongClickListener()) : mItemOnLongClickAndroidViewViewOnLongClickListener).setValue(item));
                }
            // The bits set here go only into the local copy and record which branch each later
            // ternary takes: 0x8 and 0x20 or 0x4 and 0x10 for a new or next series episode, 0x80
            // or 0x40 for a new episode, and 0x200 or 0x100 for an upcoming one.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSeriesNewOrNextEpisode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNewEpisode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The strings and visibilities derived after this check are computed even when the
            // item is null. In that case the formatted accessibility text is built with a null
            // title, and the label falls back to continue_watch_next_episode.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUpcomingEpisode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read @string/accessibility_play_databinding formatted with item.title
            androidStringAccessibilityPlayDatabindingItemTitle = nextCaption.getResources().getString(R.string.accessibility_play_databinding, itemTitle);
            // read itemSeriesNewOrNextEpisode ? View.VISIBLE : View.GONE
            itemSeriesNewOrNextEpisodeViewVISIBLEViewGONE = itemSeriesNewOrNextEpisode ? View.VISIBLE : View.GONE;
            // read itemSeriesNewOrNextEpisode ? View.GONE : View.VISIBLE
            itemSeriesNewOrNextEpisodeViewGONEViewVISIBLE = itemSeriesNewOrNextEpisode ? View.GONE : View.VISIBLE;
            // read itemNewEpisode ? @string/continue_watch_new_episode : @string/continue_watch_next_episode
            androidStringContinueWatchNewEpisodeItemNewEpisodeNextEpisodeText = itemNewEpisode ? nextEpisodeText.getResources().getString(R.string.continue_watch_new_episode) : nextEpisodeText.getResources().getString(R.string.continue_watch_next_episode);
            // read itemUpcomingEpisode ? View.VISIBLE : View.GONE
            itemUpcomingEpisodeViewVISIBLEViewGONE = itemUpcomingEpisode ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All writes are gated on the same 0x3 test, so a pass updates either every view or
            // none of them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, caption);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, itemChecked);
            // The placeholder drawable is resolved again on each pass and handed to
            // ImageLoadHelper together with the possibly null URL.
            ImageLoadHelper.loadNoRoundedImage(this.image, itemImageUrl, getDrawableFromResource(this.image, R.drawable.placeholder_7_10));
            // Setting a null listener, as happens when the item is null, removes any earlier
            // handler from the row.
            this.itemListContinueWatch.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
            this.itemListContinueWatch.setOnLongClickListener(itemOnLongClickAndroidViewViewOnLongClickListener);
            this.moreInfoLayout.setOnClickListener(itemOnInfoAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextCaption, itemNextEpisodeCaptionItemReleaseDateText);
            // nextCaption and upcomingMask share one visibility, so both appear only for an
            // upcoming episode.
            this.nextCaption.setVisibility(itemUpcomingEpisodeViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeText, androidStringContinueWatchNewEpisodeItemNewEpisodeNextEpisodeText);
            // The label and the progress bar are complementary. For example, with
            // seriesNextOrNewEpisode true and progress 40, the label is VISIBLE and the bar,
            // though set to 40, is GONE.
            this.nextEpisodeText.setVisibility(itemSeriesNewOrNextEpisodeViewVISIBLEViewGONE);
            this.progressBar.setProgress(itemProgress);
            this.progressBar.setVisibility(itemSeriesNewOrNextEpisodeViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            this.upcomingMask.setVisibility(itemUpcomingEpisodeViewVISIBLEViewGONE);
            // View.setContentDescription exists only from API level 4, so older platforms skip
            // these three writes.
            if(getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemContentDescription);
                this.itemListContinueWatch.setContentDescription(descriptionTarget);
                this.nextCaption.setContentDescription((androidStringAccessibilityPlayDatabindingItemTitle));
            }
        }
    }
    // Listener Stub Implementations
    public static final class ClickListener implements android.view.View.OnClickListener{
        /**
         * value is the item whose onClick handles row clicks; it is replaced on each binding pass.
         */
        private se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem value;
        /**
         * A null item returns null, so the view receives no listener instead of one that would
         * dereference null in onClick.
         */
        public final ItemListContinueWatchAssetBindingImpl.ClickListener setValue(se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    /**
     * Same pattern as ClickListener, but used for moreInfoLayout and forwarding to the item's
     * onInfo.
     */
    public static final class InfoClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem value;
        public final ItemListContinueWatchAssetBindingImpl.InfoClickListener setValue(se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            this.value.onInfo(view);
        }
    }
    /**
     * Long-press counterpart of ClickListener. The item's onLongClick result becomes the consumed
     * flag returned to the view.
     */
    public static final class LongClickListener implements android.view.View.OnLongClickListener{
        private se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem value;
        public final ItemListContinueWatchAssetBindingImpl.LongClickListener setValue(se.pelviren.bonnier.viewmodel.personalized.PersonalizedContinueTargetItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final boolean onLongClick(android.view.View view) {
            return this.value.onLongClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
