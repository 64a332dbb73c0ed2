/*
 * Fills an upcoming-episode row from an EpisodeOfSeasonViewModel: landscape image, release date,
 * title and duration, plus a title-layout bottom margin chosen by whether the percentage is zero.
 * Two things are observed: the item in slot 0 and its images map in slot 1. Each reported change
 * sets its own dirty bit. executeBindings reads and clears the bits under the lock, re-reads only
 * the item properties whose bits are set, and updates only the views that depend on them.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class ItemCdpEpisodeComingItemBindingImpl extends ItemCdpEpisodeComingItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // images and next_episode_title are found by id at array slots 6 and 7. The views at slots
        // 0 to 5 are found by binding tag, which makes eight slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.images, 6);
        sViewsWithIds.put(R.id.next_episode_title, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemCdpEpisodeComingItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCdpEpisodeComingItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the item and 1 for its images map.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.duration.setTag(null);
        this.episodeItemLayout.setTag(null);
        // The ImageView at slot 1 has no public field; only executeBindings writes to it.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nextEpisodeDate.setTag(null);
        this.title.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask tested in executeBindings includes it,
                // so all views are refreshed.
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
        // 16 is this binding's item id; other ids return false.
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel Item) {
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel) object, fieldId);
            case 1 :
                return onChangeItemImages((android.databinding.ObservableMap<java.lang.String, java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel Item, int fieldId) {
        // Each recognized field id sets one bit named in the flag mapping below. For example, id
        // 17 sets 0x2 for item.images and id 34 sets 0x20 for item.title. An unknown id returns
        // false and nothing is rebound.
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
        else if (fieldId == 47) {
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
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImages(android.databinding.ObservableMap<java.lang.String, java.lang.String> ItemImages, int fieldId) {
        // A change inside the images map sets the same 0x2 bit as replacing the map, so a new
        // landscape entry reloads the image.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemReleaseDate = null;
        java.lang.CharSequence itemDuration = null;
        se.pelviren.bonnier.viewmodel.detail.EpisodeOfSeasonViewModel item = mItem;
        java.lang.CharSequence itemTitle = null;
        int itemPercentage = 0;
        boolean zero = false;
        java.lang.String itemImagesLandscape = null;
        android.databinding.ObservableMap<java.lang.String, java.lang.String> itemImages = null;

        // 0x7f is the union of all seven bits, so any pending bit reaches the reads below.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask combines the invalidate-all bit 0x40, the item bit 0x1 and one property
            // bit; 0x45 adds the releaseDate bit 0x4. For example, a title change sets 0x20. That
            // passes 0x61 but fails 0x45, 0x49, 0x43 and 0x51, so only the title text is reset.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (item != null) {
                        // read item.releaseDate
                        itemReleaseDate = item.getReleaseDate();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.percentage
                        itemPercentage = item.getPercentage();
                    }


                    // read item.percentage == 0
                    zero = (itemPercentage) == (0);
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (item != null) {
                        // read item.images
                        itemImages = item.getImages();
                    }
                    // Re-registering slot 1 with the map just read means later edits to that map
                    // reach onChangeItemImages, even after item.images has been replaced.
                    updateRegistration(1, itemImages);


                    if (itemImages != null) {
                        // read item.images["landscape"]
                        itemImagesLandscape = itemImages.get("landscape");
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.duration
                        itemDuration = item.getDuration();
                    }
            }
        }

        // Views are written only after all reads, and each uses the same mask as the value it
        // shows.
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.duration, itemDuration);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            se.pelviren.bonnier.util.ImageLoadHelper.loadNoRoundedImage(this.mboundView1, itemImagesLandscape, getDrawableFromResource(mboundView1, R.drawable.placeholder_16_9));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeDate, itemReleaseDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            se.pelviren.bonnier.databinding.ViewLayoutHelper.setBottomMarginForItemCdpList(this.titleLayout, zero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.images
        flag 2 (0x4L): item.releaseDate
        flag 3 (0x8L): item.percentage
        flag 4 (0x10L): item.duration
        flag 5 (0x20L): item.title
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
