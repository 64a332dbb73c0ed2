/*
 * Binds one NextContentAssetViewModel to the default next-episode screen: its image URL, title and
 * caption go to three views, and its onPlay handler goes to the play view. The constructor maps
 * the inflated view tree into the base-class fields and calls invalidateAll. After that, setItem
 * or a whole-object change notice from the item sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock and writes the values
 * into the views. mDirtyFlags is the only state shared between the setters and the binding pass,
 * so each later read or write of it is synchronized.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class FragmentPushNextEpisodeBindingImpl extends FragmentPushNextEpisodeBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array.
     * Slots 0 to 4 belong to the five tagged views cleared in the constructor, so the numbers here
     * start at 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.content_detail_app_bar, 6);
        sViewsWithIds.put(R.id.content_detail_toolbar, 7);
        sViewsWithIds.put(R.id.castContainer, 8);
        sViewsWithIds.put(R.id.text_top_guideline, 9);
        sViewsWithIds.put(R.id.circle_view, 10);
        sViewsWithIds.put(R.id.cancel_countdown_text_container, 11);
        sViewsWithIds.put(R.id.cancel_countdown_text_view, 12);
        sViewsWithIds.put(R.id.play_next_suggested_content_layout, 13);
        sViewsWithIds.put(R.id.start_guideline, 14);
        sViewsWithIds.put(R.id.end_guideline, 15);
        sViewsWithIds.put(R.id.next_episode_time_info_text, 16);
    }
    /**
     * A single listener is cached for the life of the binding and pointed at the current item on
     * each pass, so a rebind does not allocate a new one.
     */
    private se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingImpl.PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;

    public FragmentPushNextEpisodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 through 16, which matches the highest
        // index used below (16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPushNextEpisodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed slot 0 for the item. Each null fills a base-class
        // view slot that this layout has no view for, so that field stays null here. Argument
        // order must match the base constructor exactly.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (se.pelviren.bonnier.views.CircleView) bindings[10]
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.view.View) bindings[5]
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , null
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , null
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , null
            , (android.support.constraint.Guideline) bindings[14]
            , (android.support.constraint.Guideline) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view, so they no longer remain
        // on the views after mapping.
        this.nextEpisodeBgImage.setTag(null);
        this.nextEpisodeCaption.setTag(null);
        this.nextEpisodeLayout.setTag(null);
        this.nextEpisodeTitle.setTag(null);
        this.nextPlayView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every bound view even if no item has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending item bit is dropped. That loses nothing,
                // because executeBindings handles 0x1 and 0x2 identically.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether item or full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding variable id of item
        if (16 == variableId) {
            setItem((se.pelviren.bonnier.viewmodel.NextContentAssetViewModel) variable);
        }
        else {
            // Unknown ids report false so the caller knows this binding ignored the variable. A
            // known id with the wrong type throws ClassCastException instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.NextContentAssetViewModel Item) {
        // Moves observation slot 0 from the old item to the new one; a null item simply stops
        // observing.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a full-invalidation bit that may still be pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 16, the item, changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.NextContentAssetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.NextContentAssetViewModel Item, int fieldId) {
        // Only a whole-object notice marks the binding dirty. A notice for a single property
        // returns false and leaves the views unchanged, so per-property changes do not reach this
        // screen until a whole-object notice or a new setItem.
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
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A setItem that arrives during the pass
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        // Reads the field once, so every value in this pass comes from the same item.
        se.pelviren.bonnier.viewmodel.NextContentAssetViewModel item = mItem;
        se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingImpl.PlayClickListener itemOnPlayAndroidViewViewOnClickListener = null;
        java.lang.String itemCaption = null;
        java.lang.String itemTitle = null;

        // Mask 0x3 covers both the item bit (0x1) and full invalidation (0x2). After
        // invalidateAll, for example, 0x2 & 0x3 = 2, which is non-zero, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local stays null: the image gets a null URL, both texts
                // are cleared, and the play view loses its click listener.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.caption
                    itemCaption = item.getCaption();


                    // Creates the cached listener on first use and points it at the item. setValue
                    // returns the listener itself here because the item is known to be non-null.
                    itemOnPlayAndroidViewViewOnClickListener = ((mItemOnPlayAndroidViewViewOnClickListener == null) ? (mItemOnPlayAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingImpl.PlayClickListener()) : mItemOnPlayAndroidViewViewOnClickListener).setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoadHelper.loadNoRoundedImage(this.nextEpisodeBgImage, itemImageUrl, getDrawableFromResource(this.nextEpisodeBgImage, R.drawable.placeholder_16_9));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeCaption, itemCaption);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeTitle, itemTitle);
            // A null argument removes any earlier listener, so clearing the item also disables the
            // play click.
            this.nextPlayView.setOnClickListener(itemOnPlayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; it is replaced on every binding pass that has an
         * item.
         */
        private se.pelviren.bonnier.viewmodel.NextContentAssetViewModel value;
        /**
         * Returns null for a null item, so the result can be passed straight to setOnClickListener
         * to clear the click.
         */
        public final PlayClickListener setValue(se.pelviren.bonnier.viewmodel.NextContentAssetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // value cannot be null here, because the listener is attached only after setValue
            // receives a non-null item. A later null item detaches the listener rather than
            // clearing value.
            this.value.onPlay(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
