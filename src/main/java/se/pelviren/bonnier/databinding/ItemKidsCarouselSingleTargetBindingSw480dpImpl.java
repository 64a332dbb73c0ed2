/*
 * Binds a kids carousel single-target item to a layout with an image, a title, a play button and
 * two guidelines. setItem or setVariable stores the model, observes it and sets dirty bit 0x1.
 * invalidateAll sets bit 0x2. Both then request a rebind. executeBindings later takes and clears
 * the bits under the object's lock, reads the model's image URL, description and movie flag, and
 * pushes them to the views together with one reused click listener. mDirtyFlags is the state
 * shared by the setters, the change callbacks and the binding pass.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import se.pelviren.bonnier.R;

public class ItemKidsCarouselSingleTargetBindingSw480dpImpl extends ItemKidsCarouselSingleTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the two guideline view ids at slots 4 and 5 of the bindings array; the constructor
        // reads those slots back as Guidelines.
        sViewsWithIds.put(R.id.gradient_guideline, 4);
        sViewsWithIds.put(R.id.text_guideline, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first bind that has a non-null item and retargeted on later binds, so
     * rebinding does not allocate a new listener.
     */
    private KidsClickListener mItemOnKidsClickAndroidViewViewOnClickListener;

    public ItemKidsCarouselSingleTargetBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, because the constructor reads indices 0 to 5 of the array: root, image, play
        // button, title and the two guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemKidsCarouselSingleTargetBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.Guideline) bindings[4]
            , (android.view.View) bindings[1]
            , (se.pelviren.bonnier.ui.view.PlayButton) bindings[2]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view, then setRootTag ties the root to this binding, and
        // invalidateAll schedules the first full bind.
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is dropped and only bit
                // 0x2, a full refresh, stays pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by invalidateAll, counts as pending until
            // executeBindings zeroes the flags.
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
            setItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget Item) {
        // Local field 0 is the single observed slot declared by the 1 passed to the superclass,
        // and onFieldChange routes its callbacks to onChangeItem. Registering first means later
        // changes to the new item mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // The rebind is only requested here, so several setItem calls before the next pass are
        // handled by one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget Item, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Only a whole-object change marks the item dirty; a change reported for any other
            // field id returns false and leaves the views as they are.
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
            // The flags are copied and reset together under the lock, so a setItem or change that
            // arrives while the views update sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemUltraforgeUrl = null;
        String itemDescription = null;
        boolean itemIsMovie = false;
        se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget item = mItem;
        KidsClickListener itemOnKidsClickAndroidViewViewOnClickListener = null;
        int itemIsMovieViewGONEViewVISIBLE = 0;

        // Either bit 0x1 (new or changed item) or 0x2 (invalidateAll) recomputes every value. With
        // a null item the defaults stand: null URL and description, and a movie flag of false.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the listener stays null, so the click handlers below are
                // removed from the root and the play button.
                if (item != null) {
                    // read item.isMovie
                    itemIsMovie = item.isMovie();
                    // read item.ultraforgeUrl
                    itemUltraforgeUrl = item.getUltraforgeUrl();
                    // read item.description
                    itemDescription = item.getDescription();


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

            // Example: for a movie item the play button becomes VISIBLE, and taps on the whole
            // card or on the button call item.onKidsClick. For a non-movie item the button is
            // GONE. The placeholder drawable goes to the image loader along with the URL.
            se.pelviren.bonnier.util.ImageLoadHelper.loadKidsCarouselImage((ImageView) this.image, itemUltraforgeUrl, getDrawableFromResource(this.image, R.drawable.placeholder_16_9_rounded));
            this.mboundView0.setOnClickListener(itemOnKidsClickAndroidViewViewOnClickListener);
            this.playButton.setOnClickListener(itemOnKidsClickAndroidViewViewOnClickListener);
            this.playButton.setVisibility(itemIsMovieViewGONEViewVISIBLE);
            this.title.setText(itemDescription);
        }
    }
    // Listener Stub Implementations
    public static final class KidsClickListener implements android.view.View.OnClickListener{
        private se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget value;
        public final KidsClickListener setValue(se.pelviren.bonnier.viewmodel.kids.KidsCarouselSingleTarget value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no listener rather than one that
            // would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Depends on setValue having received a non-null model; the binding attaches this
            // listener only in that case.
            this.value.onKidsClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
