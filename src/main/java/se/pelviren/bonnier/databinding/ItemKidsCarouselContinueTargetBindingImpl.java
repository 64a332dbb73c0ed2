/*
 * Binds a KidsCarouselContinueTarget view model to a carousel item made of an image, a play
 * button, a progress bar and a title, using the Android data binding ViewDataBinding machinery.
 * Calling setItem, or a change the item reports, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, then copies the item's image
 * URL, percentage and title onto the views. One reused click listener forwards clicks on the root
 * layout and the play button to the item's onKidsClick. The constructor must map all eight views
 * before invalidateAll queues the first full bind.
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

public class ItemKidsCarouselContinueTargetBindingImpl extends ItemKidsCarouselContinueTargetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three guidelines have ids but no bound expressions, so they are given the fixed
        // slots 5, 6 and 7 here and still reach the base constructor as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_guideline, 5);
        sViewsWithIds.put(R.id.gradient_guideline, 6);
        sViewsWithIds.put(R.id.progress_guideline, 7);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    /**
     * Created on the first bind with a non-null item and then kept, so each later rebind only
     * repoints it at the current item instead of allocating a new listener.
     */
    private ItemKidsCarouselContinueTargetBindingImpl.ContinueTargetClickListener mItemOnKidsClickAndroidViewViewOnClickListener;
    // 0x1: item changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ItemKidsCarouselContinueTargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, which covers the highest slot, 7, put
        // into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemKidsCarouselContinueTargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the item at field 0.
        // Each bindings slot is cast to the view type the base constructor expects in that
        // position, and slot 0 (the root ConstraintLayout) becomes the image field.
        super(bindingComponent, root, 1
                , (android.support.constraint.Guideline) bindings[6]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (se.pelviren.bonnier.ui.view.PlayButton) bindings[2]
                , (android.support.constraint.Guideline) bindings[5]
                , (android.widget.ProgressBar) bindings[4]
                , (android.support.constraint.Guideline) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tag each view carried so that mapBindings could locate it, which leaves the
        // views' tags free after mapping.
        this.image.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.playButton.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings with the full-rebind bit, so the views get the item's
        // values, or the null defaults when no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, because executeBindings tests both
            // bits together with mask 0x3 and any earlier item bit makes no difference.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidation or item change until executeBindings resets the flags to
     * 0.
     */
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
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget Item) {
        // Puts the new item in observed slot 0, so that its later change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the item variable changed, and then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the item dirty and returns true. Any other field id returns false and
     * leaves the views as they are.
     */
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget Item, int fieldId) {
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
        // The flags are read and reset inside the lock, so a change that arrives while binding
        // sets fresh bits and gets bound on the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget item = mItem;

        java.lang.String ItemImageUrl = null;
        int ItemPercentage = 0;
        java.lang.String ItemTitle = null;
        ItemKidsCarouselContinueTargetBindingImpl.ContinueTargetClickListener ItemOnKidsClickAndroidViewViewOnClickListener = null;

        // Example: after setItem on an already bound view, the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the values are read again. With a null item the locals keep null, 0 and
        // null, so the title and progress are cleared and the click listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {


            // setValue returns the shared listener only for a non-null item, so this branch is the
            // only place a listener gets attached.
            if (item != null) {
                // read item.imageUrl
                ItemImageUrl = item.getImageUrl();
                // read item.percentage
                ItemPercentage = item.getPercentage();
                // read item.title
                ItemTitle = item.getTitle();
                // read (item != null) ? item.onKidsClick(:value) : null
                ItemOnKidsClickAndroidViewViewOnClickListener = ((mItemOnKidsClickAndroidViewViewOnClickListener == null) ? (mItemOnKidsClickAndroidViewViewOnClickListener = new ItemKidsCarouselContinueTargetBindingImpl.ContinueTargetClickListener()) : mItemOnKidsClickAndroidViewViewOnClickListener).setValue(item);
            }
        }
        // The image field is the root ConstraintLayout, so the whole item and the play button
        // share one listener, and each calls onKidsClick on the current item with the clicked
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setOnClickListener(ItemOnKidsClickAndroidViewViewOnClickListener);
            // The picture goes into the inner ImageView at slot 1, not the image field. The helper
            // receives the rounded 16:9 placeholder drawable along with the possibly null URL.
            ImageLoadHelper.loadKidsCarouselImage(mboundView1, ItemImageUrl, ViewDataBinding.getDrawableFromResource(mboundView1, R.drawable.placeholder_16_9_rounded));
            this.playButton.setOnClickListener(ItemOnKidsClickAndroidViewViewOnClickListener);
            // The percentage is passed to the ProgressBar unchanged, and the bar reads it against
            // its own max.
            this.progress.setProgress(ItemPercentage);
            this.title.setText(ItemTitle);
        }
    }

    /**
     * Holds the item that the views are bound to. setValue returns this listener for a non-null
     * item and null otherwise, so a null item leaves the views with no click listener.
     */
    public static final class ContinueTargetClickListener implements android.view.View.OnClickListener {
        private se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget value;

        public final ItemKidsCarouselContinueTargetBindingImpl.ContinueTargetClickListener setValue(se.pelviren.bonnier.viewmodel.kids.KidsCarouselContinueTarget value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(android.view.View view) {
            this.value.onKidsClick(view); }
    }
}
