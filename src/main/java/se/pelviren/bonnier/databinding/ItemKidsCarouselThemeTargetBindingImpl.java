/*
 * Binds a KidsCarouselThemeTarget to a card: the image URL is loaded into an ImageView with a
 * rounded placeholder, the title is written, and the play button is shown only for movies. One
 * click listener, attached to both the image container and the play button, forwards clicks to the
 * item's onKidsClick. setItem and item field changes set flag 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears them under the lock. The constructor maps seven views, three of
 * them guidelines found by resource id, and triggers the first bind. The listener object is
 * created once and then reused for each later item.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;
import se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget;

public class ItemKidsCarouselThemeTargetBindingImpl extends ItemKidsCarouselThemeTargetBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Places the three guidelines at binding indices 4, 5 and 6, which the constructor casts
        // and hands to the base class.
        sViewsWithIds.put(R.id.play_guideline, 4);
        sViewsWithIds.put(R.id.gradient_guideline, 5);
        sViewsWithIds.put(R.id.text_guideline, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView boundImage;
    // listeners
    private OnKidsClickListener mOnKidsClickListener;

    public ItemKidsCarouselThemeTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 is the ConstraintLayout root used as `image`, 1 the ImageView, 2
        // the play button, 3 the title and 4 to 6 the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemKidsCarouselThemeTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not index order, so the
        // gradient guideline is index 5, the play guideline 4 and the text guideline 6.
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (se.pelviren.bonnier.ui.view.PlayButton) bindings[2]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        // The ImageView at index 1 has no public field in the base class, so it is kept here for
        // the image loader.
        this.boundImage = (android.widget.ImageView) bindings[1];
        this.boundImage.setTag(null);
        this.playButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment that replaces pending flags with 0x2, which passes the 0x3
                // mask and rebinds every view.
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
        // 16 is the binding id of "item"
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget Item) {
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
                return onChangeItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // not a property id of Item
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String itemImageUrl = null;
        boolean itemMovie = false;
        int visibleCaseMediumPlayButtonVisibleGone = 0;
        se.pelviren.bonnier.viewmodel.kids.KidsCarouselThemeTarget Item = mItem;
        // Stays null unless the item is non-null, so binding a null item removes the click
        // listener from both views.
        OnKidsClickListener itemOnKidsClickListener = null;
        java.lang.String itemTitle = null;
        // executing the main body
        if ((dirtyFlags & 0x3L) != 0) {

            if (Item != null) {
                // read item.imageUrl
                itemImageUrl = Item.getImageUrl();
                // read item.title
                itemTitle = Item.getTitle();
                // read item.isMovie
                itemMovie = Item.isMovie();
                // read item::onKidsClick
                if (this.mOnKidsClickListener == null) {
                    // Created lazily on the first non-null item; after that, setValue only
                    // retargets the same instance.
                    this.mOnKidsClickListener = new OnKidsClickListener();
                }
                // setValue returns the listener itself for a non-null item, so this is the shared
                // instance now pointing at Item.
                itemOnKidsClickListener = this.mOnKidsClickListener.setValue(Item);
            }
        // Records in the local flags which branch of the isMovie choice was taken: 0x8 for a movie
        // and 0x4 otherwise.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemMovie) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read item.isMovie ? View.VISIBLE : View.GONE
                visibleCaseMediumPlayButtonVisibleGone = ((itemMovie) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a movie item gives VISIBLE for the play button; a null item leaves
        // itemMovie false, so the button is GONE and the URL, title and listener are all null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setOnClickListener(itemOnKidsClickListener);
            // The placeholder drawable is resolved from the ImageView's own resources and passed
            // to the helper along with the URL.
            ImageLoadHelper.loadKidsCarouselImage(this.boundImage, itemImageUrl, getDrawableFromResource(this.boundImage, R.drawable.placeholder_16_9_rounded));
            // The same listener instance is on both views, so a click on either calls onKidsClick
            // with the clicked view.
            this.playButton.setOnClickListener(itemOnKidsClickListener);
            this.playButton.setVisibility(visibleCaseMediumPlayButtonVisibleGone);
            this.title.setText(itemTitle);
        }
    }
    // Listener Stub Implementations
    public static final class OnKidsClickListener implements android.view.View.OnClickListener{
        private KidsCarouselThemeTarget value;
        public final OnKidsClickListener setValue(KidsCarouselThemeTarget value) {
            this.value = value;
            // Returning null for a null value keeps this instance from being attached when there
            // is no item to forward to.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // This is reached only through views that were given this instance by setValue, which
            // hands it out only for a non-null value.
            this.value.onKidsClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isMovie ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.isMovie ? View.VISIBLE : View.GONE
    flag mapping end*/
}
