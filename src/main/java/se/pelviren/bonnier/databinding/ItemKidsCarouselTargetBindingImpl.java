/*
 * Binds a kids carousel target item to a frame that holds an image and a play button. setItem
 * stores and observes the model and sets dirty bit 0x1. invalidateAll sets bit 0x2. Both request a
 * rebind. executeBindings takes and clears those bits under the lock, reads the image URL, title
 * and movie flag, loads the image, sets the play button's visibility, puts one shared click
 * listener on both the frame and the button, and uses the title as the frame's content
 * description.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import se.pelviren.bonnier.R;

public class ItemKidsCarouselTargetBindingImpl extends ItemKidsCarouselTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table; the constructor takes the frame, the image and the play button
        // from slots 0, 1 and 2 of the three-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Created once, on the first bind with a non-null item, and retargeted by setValue after that.
     */
    private KidsClickListener mItemOnKidsClickAndroidViewViewOnClickListener;

    public ItemKidsCarouselTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKidsCarouselTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (se.pelviren.bonnier.ui.view.PlayButton) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from setItem or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the item variable
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget Item) {
        // Observes the new item as local field 0, the single slot passed to the superclass, so its
        // change callbacks reach onChangeItem below.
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget Item, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Only a change reported for all properties (field 0) refreshes the views; other field
            // ids return false.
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
            // Bits that arrive during the pass set fresh flags and cause another pass, rather than
            // being cleared without being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemImageUrl = null;
        se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget item = mItem;
        int itemIsMovieViewGONEViewVISIBLE = 0;
        java.lang.String itemTitle = null;
        boolean itemIsMovie = false;
        KidsClickListener itemOnKidsClickAndroidViewViewOnClickListener = null;

        // Either bit recomputes every value. A null item keeps the defaults: null URL and title,
        // and not a movie.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the listener stays null, which removes the click handlers
                // below.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isMovie
                    itemIsMovie = item.isMovie();


                    // read item::onKidsClick
                    itemOnKidsClickAndroidViewViewOnClickListener = (((mItemOnKidsClickAndroidViewViewOnClickListener == null) ? (mItemOnKidsClickAndroidViewViewOnClickListener = new KidsClickListener()) : mItemOnKidsClickAndroidViewViewOnClickListener).setValue(item));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsMovie) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isMovie ? View.VISIBLE : View.GONE
                itemIsMovieViewGONEViewVISIBLE = ((itemIsMovie) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(itemOnKidsClickAndroidViewViewOnClickListener);
            // Example: a movie item shows the play button and sends taps on the frame or the
            // button to item.onKidsClick. A non-movie item hides the button with GONE, so it takes
            // no space.
            se.pelviren.bonnier.util.ImageLoadHelper.loadKidsCarouselImage(this.mboundView1, itemImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.placeholder_7_10_rounded));
            this.playButton.setOnClickListener(itemOnKidsClickAndroidViewViewOnClickListener);
            this.playButton.setVisibility(itemIsMovieViewGONEViewVISIBLE);
            // The content description is set only when getBuildSdkInt reports 4 or higher. The
            // title is used nowhere else in this binding.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(itemTitle);
            }
        }
    }
    // Listener Stub Implementations
    public static final class KidsClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget value;
        public final KidsClickListener setValue(se.pelviren.bonnier.viewmodel.kids.KidsCarouselTarget value) {
            this.value = value;
            // A null model gives a null listener, so no view is left with a handler that would
            // fail on click.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            this.value.onKidsClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
