/*
 * Binds an episode view model to a kids episode list item: title, duration, progress bar,
 * landscape image, play button click handler and content description. setItem and property-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of
 * those bits, clears them under the lock, and updates only the views whose bits are set. The model
 * is observed in slot 0 and its images map in slot 1, so changes to either one mark the matching
 * bits. One reusable PlayClickListener forwards clicks on the image and on the play button to the
 * model's onPlay.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCdpEpisodeItemKidsBindingImpl extends ItemCdpEpisodeItemKidsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View IDs with fixed positions in the bindings array; mapBindings puts title_layout at index
     * 7 and division_guideline at index 8, and the private constructor reads them from there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.division_guideline, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final se.pelviren.bonnier.ui.view.PlayButton mboundView3;
    // variables
    private se.pelviren.bonnier.databinding.ItemCdpEpisodeItemKidsBindingImpl.PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;

    public ItemCdpEpisodeItemKidsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 9-slot array (indices 0–8) that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCdpEpisodeItemKidsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for the item and slot 1 for its images map,
        // matching the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            );
        // Clears the tags that view mapping relied on, now that the views are held in fields.
        this.duration.setTag(null);
        this.episodeItemLayout.setTag(null);
        this.images.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (se.pelviren.bonnier.ui.view.PlayButton) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a full first bind so every view gets a value even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every section mask in executeBindings (0x41, 0x43, 0x45,
                // 0x49, 0x51, 0x61), so the next pass refreshes all views.
                mDirtyFlags = 0x40L;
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
        // 16 is the variable id that setItem also reports; any other id returns false so the
        // caller knows it was not handled here.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel Item) {
        // Registers the model in slot 0 so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 appears in every section mask, so replacing the item refreshes all bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel) object, fieldId);
            case 1 :
                return onChangeItemImages((android.databinding.ObservableMap<java.lang.String, java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one section bit. 0 (all properties) gives 0x1, 17 gives 0x2
     * (images), 38 gives 0x4 (content description), 9 gives 0x8 (percentage), 34 gives 0x10
     * (title) and 36 gives 0x20 (duration). Unknown ids return false, so no rebind is done.
     */
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel Item, int fieldId) {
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
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImages(android.databinding.ObservableMap<java.lang.String, java.lang.String> ItemImages, int fieldId) {
        // A change in the map's contents sets the same 0x2 bit as replacing the map, so the
        // landscape URL is read again.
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
        // Takes the snapshot and clears the flags under the lock, so changes that arrive during
        // binding set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemPercentage = 0;
        se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel item = mItem;
        java.lang.String itemContentDescription = null;
        boolean percentageZeroJavaLangIntegerZero = false;
        int itemPercentage = 0;
        java.lang.String imagesLandscapeInItemImages = null;
        java.lang.CharSequence itemTitle = null;
        java.lang.CharSequence itemDuration = null;
        android.databinding.ObservableMap<java.lang.String, java.lang.String> itemImages = null;
        se.pelviren.bonnier.databinding.ItemCdpEpisodeItemKidsBindingImpl.PlayClickListener itemOnPlayAndroidViewViewOnClickListener = null;

        // 0x7f covers bits 0x1 through 0x40; if none is set, no model values are read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (item != null) {
                        // read item.contentDescription
                        itemContentDescription = item.getContentDescription();
                    }
            }
            // A percentage of 0 hides the progress bar (GONE) and sets 0x100; 35, for example,
            // gives VISIBLE and sets 0x80. With a null item the percentage stays 0, so the bar is
            // hidden.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.percentage
                        itemPercentage = item.getPercentage();
                    }


                    // read percentage == 0
                    percentageZeroJavaLangIntegerZero = (itemPercentage) == (0);
                // Bits 0x80 and 0x100 are set only in the local copy and record which branch of
                // the ternary was taken.
                if((dirtyFlags & 0x49L) != 0) {
                    if(percentageZeroJavaLangIntegerZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read percentage == 0 ? View.GONE : View.VISIBLE
                    ItemPercentage = ((percentageZeroJavaLangIntegerZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x41L) != 0) {

                    if (item != null) {
                        // read item::onPlay
                        if (mItemOnPlayAndroidViewViewOnClickListener == null) {
                            mItemOnPlayAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.ItemCdpEpisodeItemKidsBindingImpl.PlayClickListener();
                        }
                        itemOnPlayAndroidViewViewOnClickListener = mItemOnPlayAndroidViewViewOnClickListener.setValue(item);
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (item != null) {
                        // read item.images
                        itemImages = item.getImages();
                    }
                    // Moves slot 1 to whichever map the current item returns, so only that map's
                    // changes trigger onChangeItemImages.
                    updateRegistration(1, itemImages);


                    if (itemImages != null) {
                        // read item.images.get("landscape")
                        imagesLandscapeInItemImages = itemImages.get("landscape");
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.duration
                        itemDuration = item.getDuration();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.duration, itemDuration);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.images.setOnClickListener(itemOnPlayAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(itemOnPlayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Passes the placeholder_16_9 drawable with the URL, which is null when the item or
            // its map is null or has no landscape entry.
            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.mboundView2, imagesLandscapeInItemImages, getDrawableFromResource(mboundView2, R.drawable.placeholder_16_9));
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mboundView3.setContentDescription(itemContentDescription);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Sets the raw percentage (itemPercentage) here; the capitalised ItemPercentage on the
            // next line holds the visibility value.
            this.progress.setProgress(itemPercentage);
            this.progress.setVisibility(ItemPercentage);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // callback impls
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel value;
        /**
         * Returns null for a null model so the view gets no listener, rather than one whose
         * onClick would dereference null.
         */
        public final PlayClickListener setValue(se.pelviren.bonnier.viewmodel.detail.EpisodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // value is non-null here because setValue returns this only when it stored a non-null
            // model.
            this.value.onPlay(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
