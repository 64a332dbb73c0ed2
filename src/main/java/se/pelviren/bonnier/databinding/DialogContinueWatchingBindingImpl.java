/*
 * Binds a ContinueWatchDialogItem to the continue-watching dialog. It fills in the title, caption,
 * image, progress bar and play label, and sets four click listeners that forward clicks to the
 * item. setItem and item change events set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits, reads the item's values once, adds further bits to choose which
 * strings to load, and then writes every bound view. The listener objects stay in fields and are
 * reused across binds; only their target item changes.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class DialogContinueWatchingBindingImpl extends DialogContinueWatchingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // image_layout and regular_mask are found by id into slots 10 and 11; the constructor
        // reads all slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 10);
        sViewsWithIds.put(R.id.regular_mask, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private DialogContinueWatchingBindingImpl.PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;
    @Nullable
    private DialogContinueWatchingBindingImpl.MoreInfoClickListener mItemOnMoreInfoAndroidViewViewOnClickListener;
    @Nullable
    private DialogContinueWatchingBindingImpl.DeleteClickListener mItemOnDeleteAndroidViewViewOnClickListener;
    @Nullable
    private DialogContinueWatchingBindingImpl.MarkAsSeenClickListener mItemOnMarkAsSeenAndroidViewViewOnClickListener;

    public DialogContinueWatchingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, the highest slot (11) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogContinueWatchingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed slot: slot 0 holds the item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (se.pelviren.bonnier.ui.view.PlayButton) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the bound views are set to null once they have been mapped into slots.
        this.caption.setTag(null);
        this.deleteContinueWatch.setTag(null);
        this.image.setTag(null);
        this.markAsSeen.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.moreInfo.setTag(null);
        this.playButton.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes each 0x3 test in executeBindings, so every view is rewritten even
                // if the item is unchanged.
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
        // 16 is the id for the item variable, the same one passed to notifyPropertyChanged below.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem Item) {
        // Observes the new item in slot 0, so its change events reach onChangeItem.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem Item, int fieldId) {
        // Only fieldId 0, a change of the whole item, marks it dirty; any other field id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change during binding
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem item = mItem;
        java.lang.String itemImageUrl = null;
        int itemPercentage = 0;
        boolean itemNewEpisode = false;
        boolean itemNextEpisode = false;
        java.lang.String itemTitle = null;
        java.lang.String itemCaption = null;
        boolean itemCaptionIsNull = false;
        java.lang.String accessibilityPlayItemTitle = null;
        android.view.View.OnClickListener itemOnPlayAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemOnMoreInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemOnDeleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemOnMarkAsSeenAndroidViewViewOnClickListener = null;

        // 0x3 means the item changed (0x1) or everything was invalidated (0x2); all values below
        // are derived only in this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default: null strings and listeners,
                // percentage 0, and false flags. The views are cleared and their click listeners
                // removed. Each listener is created on first use and then reused.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.percentage
                    itemPercentage = item.getPercentage();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.onMarkAsSeen
                    itemOnMarkAsSeenAndroidViewViewOnClickListener = ((mItemOnMarkAsSeenAndroidViewViewOnClickListener == null) ? (mItemOnMarkAsSeenAndroidViewViewOnClickListener = new DialogContinueWatchingBindingImpl.MarkAsSeenClickListener()) : mItemOnMarkAsSeenAndroidViewViewOnClickListener).setValue(item);
                    // read item.onDelete
                    itemOnDeleteAndroidViewViewOnClickListener = ((mItemOnDeleteAndroidViewViewOnClickListener == null) ? (mItemOnDeleteAndroidViewViewOnClickListener = new DialogContinueWatchingBindingImpl.DeleteClickListener()) : mItemOnDeleteAndroidViewViewOnClickListener).setValue(item);
                    // read item.onMoreInfo
                    itemOnMoreInfoAndroidViewViewOnClickListener = ((mItemOnMoreInfoAndroidViewViewOnClickListener == null) ? (mItemOnMoreInfoAndroidViewViewOnClickListener = new DialogContinueWatchingBindingImpl.MoreInfoClickListener()) : mItemOnMoreInfoAndroidViewViewOnClickListener).setValue(item);
                    // read item.onPlay
                    itemOnPlayAndroidViewViewOnClickListener = ((mItemOnPlayAndroidViewViewOnClickListener == null) ? (mItemOnPlayAndroidViewViewOnClickListener = new DialogContinueWatchingBindingImpl.PlayClickListener()) : mItemOnPlayAndroidViewViewOnClickListener).setValue(item);
                    // read item.newEpisode
                    itemNewEpisode = item.getNewEpisode();
                    // read item.nextEpisode
                    itemNextEpisode = item.getNextEpisode();
                }
                // Bit 0x400 is set when newEpisode is false, and only then is
                // nextEpisodeOrStartText loaded further down, because a new episode has its own
                // label.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemNewEpisode) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemNextEpisode) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (itemNextEpisode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read mboundView3.getResources().getString(R.string.accessibility_play_databinding, item.title)
                    accessibilityPlayItemTitle = mboundView3.getResources().getString(R.string.accessibility_play_databinding, itemTitle);
                    // read item.caption == null
                    itemCaptionIsNull = (itemCaption) == (null);

                // Bit 0x8 marks a null caption, so the season and episode caption string is built
                // only when it is needed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemCaptionIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        int progressVisibility = 0;
        // Either episode flag hides the progress bar. For example, nextEpisode false and
        // newEpisode true gives GONE; both false gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // item.nextEpisode ? true : item.newEpisode
            boolean itemNextOrNewEpisode = (itemNextEpisode) ? (true) : (itemNewEpisode);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNextOrNewEpisode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            progressVisibility = (itemNextOrNewEpisode) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        java.lang.String nextEpisodeOrStartText = null;
        // Picks the label for an item that is not a new episode: continue_watch_next_episode if
        // nextEpisode is true, otherwise start_continue_watch.
        if ((dirtyFlags & 0x400L) != 0) {
            nextEpisodeOrStartText = (itemNextEpisode) ? mboundView3.getResources().getString(R.string.continue_watch_next_episode) : mboundView3.getResources().getString(R.string.start_continue_watch);
        }
        java.lang.String seriesCaption = null;
        if ((dirtyFlags & 0x8L) != 0) {
            java.lang.Integer itemSeason = null;
            java.lang.Integer itemEpisode = null;
            // The item can be null here: a null item leaves the caption null, which sets 0x8, so
            // season and episode stay null.
            if (item != null) {
                // read item.season
                itemSeason = item.getSeason();
                // read item.episode
                itemEpisode = item.getEpisode();
            }
            // read caption.getResources().getString(R.string.start_series_caption, item.season, item.episode)
            seriesCaption = this.caption.getResources().getString(R.string.start_series_caption, itemSeason, itemEpisode);
        }
        java.lang.String captionText = null;
        java.lang.String playText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null caption falls back to the season and episode string. The label comes out as
            // continue_watch_new_episode when newEpisode is true, and otherwise takes the string
            // picked at the 0x400 step.
            captionText = (itemCaptionIsNull) ? seriesCaption : itemCaption;
            playText = (itemNewEpisode) ? mboundView3.getResources().getString(R.string.continue_watch_new_episode) : nextEpisodeOrStartText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caption, captionText);
            this.deleteContinueWatch.setOnClickListener(itemOnDeleteAndroidViewViewOnClickListener);
            // Passes the image URL and the placeholder_continue_watch_dialog drawable to
            // ImageLoadHelper.
            ImageLoadHelper.loadTopRoundedImage(this.image, itemImageUrl, getDrawableFromResource(image, R.drawable.placeholder_continue_watch_dialog));
            this.markAsSeen.setOnClickListener(itemOnMarkAsSeenAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, playText);
            this.moreInfo.setOnClickListener(itemOnMoreInfoAndroidViewViewOnClickListener);
            this.playButton.setOnClickListener(itemOnPlayAndroidViewViewOnClickListener);
            // The percentage goes to setProgress unchanged, so its scale depends on the bar's
            // maximum.
            this.progress.setProgress(itemPercentage);
            this.progress.setVisibility(progressVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            // setContentDescription is called only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(accessibilityPlayItemTitle);
            }
        }
    }
    // Listener Stub Implementations
    public static final class MarkAsSeenClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value;
        /**
         * Returns null for a null item, so the view gets no listener; otherwise it returns this
         * same listener, now pointing at the new item.
         */
        public final DialogContinueWatchingBindingImpl.MarkAsSeenClickListener setValue(se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the item that setValue stored last.
            this.value.onMarkAsSeen(arg0);
        }
    }
    /**
     * Works like MarkAsSeenClickListener, but forwards clicks to the item's onDelete.
     */
    public static final class DeleteClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value;
        public final DialogContinueWatchingBindingImpl.DeleteClickListener setValue(se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onDelete(arg0);
        }
    }
    /**
     * Works like MarkAsSeenClickListener, but forwards clicks to the item's onMoreInfo.
     */
    public static final class MoreInfoClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value;
        public final DialogContinueWatchingBindingImpl.MoreInfoClickListener setValue(se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onMoreInfo(arg0);
        }
    }
    /**
     * Works like MarkAsSeenClickListener, but forwards clicks to the item's onPlay.
     */
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value;
        public final DialogContinueWatchingBindingImpl.PlayClickListener setValue(se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onPlay(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
