/*
 * Binds a KidsCarouselSingleTarget view model to a carousel tile with an image, a play button and
 * a caption. setItem, or a change the item reports, marks it dirty and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads the image URL, title,
 * description and movie flag, and pushes them to the views. The play button is visible only for
 * movies. The title becomes the root view's content description while the description fills the
 * text view, and one reused listener routes clicks on the tile and the play button to onKidsClick.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget;

public class ItemKidsCarouselSingleTargetBindingImpl extends ItemKidsCarouselSingleTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 hold the two guidelines, which have ids but no bound values, so they can
        // still be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient_guideline, 4);
        sViewsWithIds.put(R.id.text_guideline, 5);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    /**
     * Created on the first bind with a non-null item and reused afterwards, with setValue
     * repointing it at the current item.
     */
    private ItemKidsCarouselSingleTargetBindingImpl.SingleTargetClickListener mItemOnKidsClickAndroidViewViewOnClickListener;
    // 0x1: item changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ItemKidsCarouselSingleTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, 0 to 5, which covers the highest guideline slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemKidsCarouselSingleTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item. Slot 0, the root view, is passed as the image field,
        // and the picture's ImageView in slot 1 is kept privately.
        super(bindingComponent, root, 1
                , (android.support.constraint.Guideline) bindings[4]
                , (android.view.View) bindings[0]
                , (se.pelviren.bonnier.ui.view.PlayButton) bindings[2]
                , (android.support.constraint.Guideline) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags mapBindings used to find the bound views, before the root tag is set and
        // the first bind is queued.
        this.image.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.playButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a full bind so the tile reflects the item, or the null defaults, without waiting
        // for setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 is enough, because executeBindings only ever tests the bits through mask
        // 0x3.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted and maps to setItem. Any other id returns false.
        if (16 == variableId) {
            setItem((KidsCarouselSingleTarget) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable KidsCarouselSingleTarget Item) {
        // Registering the item in slot 0 makes its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((KidsCarouselSingleTarget) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the item bit and returns true. Any other field id is ignored.
     */
    private boolean onChangeItem(KidsCarouselSingleTarget Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // The flags are snapshotted and reset under the lock, so updates that arrive during
        // binding are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KidsCarouselSingleTarget item = mItem;

        java.lang.String ItemImageUrl = null;
        java.lang.String ItemTitle = null;
        boolean ItemIsMovie = false;
        int itemIsMovieViewGONEViewVISIBLE = 0;
        java.lang.String ItemDescription = null;
        ItemKidsCarouselSingleTargetBindingImpl.SingleTargetClickListener ItemOnKidsClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every local keeps its default: null strings, isMovie false and a
            // null listener. The tile then loses its click listener and its play button is GONE.
            if (item != null) {
                // read item.imageUrl
                ItemImageUrl = item.getImageUrl();
                // read item.title
                ItemTitle = item.getTitle();
                // read item.isMovie
                ItemIsMovie = item.isMovie();
                // read item.description
                ItemDescription = item.getDescription();
                // read (item != null) ? item.onKidsClick(:value) : null
                ItemOnKidsClickAndroidViewViewOnClickListener = ((mItemOnKidsClickAndroidViewViewOnClickListener == null) ? (mItemOnKidsClickAndroidViewViewOnClickListener = new ItemKidsCarouselSingleTargetBindingImpl.SingleTargetClickListener()) : mItemOnKidsClickAndroidViewViewOnClickListener).setValue(item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (ItemIsMovie) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // the play button is only shown for movies
            itemIsMovieViewGONEViewVISIBLE = ItemIsMovie ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root tile gets the title as its content description, while the visible text view
            // shows the description.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(ItemTitle);
            }
            // The image field is the root view, so the whole tile and the play button share the
            // listener and call onKidsClick on the current item.
            this.image.setOnClickListener(ItemOnKidsClickAndroidViewViewOnClickListener);
            // The picture is loaded into the inner ImageView at slot 1, with the rounded 16:9
            // placeholder drawable passed to the helper.
            ImageLoadHelper.loadKidsCarouselImage(mboundView1, ItemImageUrl, ViewDataBinding.getDrawableFromResource(mboundView1, R.drawable.placeholder_16_9_rounded));
            this.playButton.setOnClickListener(ItemOnKidsClickAndroidViewViewOnClickListener);
            // Example: isMovie true gives VISIBLE. false, or a null item, gives GONE, which also
            // removes the button from layout.
            this.playButton.setVisibility(itemIsMovieViewGONEViewVISIBLE);
            // The title TextView receives the item's description, not its title.
            this.title.setText(ItemDescription);
        }
    }

    /**
     * Holds the bound item. setValue returns this listener for a non-null item and null otherwise,
     * so binding a null item detaches the click listener from both views.
     */
    public static final class SingleTargetClickListener implements android.view.View.OnClickListener {
        private KidsCarouselSingleTarget value;

        public final ItemKidsCarouselSingleTargetBindingImpl.SingleTargetClickListener setValue(KidsCarouselSingleTarget value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            this.value.onKidsClick(view); }
    }
}
