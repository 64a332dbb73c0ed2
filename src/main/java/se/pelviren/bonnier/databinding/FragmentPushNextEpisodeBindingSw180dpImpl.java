/*
 * Binds one NextContentAssetViewModel to the sw180dp next-episode screen: only its image URL and
 * title reach views, and its onPlay handler reaches the play view. The caption is neither read nor
 * shown in this variant. The constructor maps the view tree and invalidates everything. setItem
 * and whole-object notices from the item set dirty bits and request a rebind, and executeBindings
 * consumes those bits under the object's lock to update the views. mDirtyFlags is shared between
 * setters and the binding pass, so each later access to it is synchronized.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class FragmentPushNextEpisodeBindingSw180dpImpl extends FragmentPushNextEpisodeBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids without binding expressions to bindings-array slots. Slots 0 to 3 are the four
     * tagged views cleared in the constructor, so this table starts at 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradient, 4);
        sViewsWithIds.put(R.id.content_detail_app_bar, 5);
        sViewsWithIds.put(R.id.content_detail_toolbar, 6);
        sViewsWithIds.put(R.id.castContainer, 7);
        sViewsWithIds.put(R.id.text_top_guideline, 8);
        sViewsWithIds.put(R.id.circle_view, 9);
        sViewsWithIds.put(R.id.cancel_countdown_text_container, 10);
        sViewsWithIds.put(R.id.cancel_countdown_text_view, 11);
        sViewsWithIds.put(R.id.play_next_suggested_content_layout, 12);
        sViewsWithIds.put(R.id.next_episode_time_info_text, 13);
        sViewsWithIds.put(R.id.left_guideline, 14);
        sViewsWithIds.put(R.id.right_guideline, 15);
    }
    /**
     * One listener is reused across passes and retargeted to the current item instead of being
     * rebuilt.
     */
    private se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw180dpImpl.PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;

    public FragmentPushNextEpisodeBindingSw180dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, slots 0 to 15, matching the highest slot used (15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPushNextEpisodeBindingSw180dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is reserved for observing the item. The nulls fill base-class slots for views
        // absent from this layout, including the caption text view, so those fields remain null.
        // Argument order must match the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (se.pelviren.bonnier.views.CircleView) bindings[9]
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , null
            , (android.view.View) bindings[4]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , null
            , null
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , null
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.Guideline) bindings[15]
            , null
            , (android.support.constraint.Guideline) bindings[8]
            );
        // Removes the tags mapBindings used to locate the bound views; there is no caption view to
        // clear here.
        this.nextEpisodeBgImage.setTag(null);
        this.nextEpisodeLayout.setTag(null);
        this.nextEpisodeTitle.setTag(null);
        this.nextPlayView.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every bound view even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending item bit, which is harmless because the binding
                // pass treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either the item bit or the full-invalidation bit counts as pending work.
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
            // Any other id is rejected with false; a matching id with a non-matching type throws
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.NextContentAssetViewModel Item) {
        // Re-registers slot 0 on the new item and releases the old one; null stops observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a full-invalidation bit that has not yet been consumed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so other ids yield false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.NextContentAssetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.NextContentAssetViewModel Item, int fieldId) {
        // Only a whole-object notice sets the item bit. A single-property notice returns false, so
        // the title and image are not refreshed until a whole-object notice or a new setItem.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together under the lock means a concurrent setItem
            // leaves a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // Captured once, so the URL, title and listener target all come from one item.
        se.pelviren.bonnier.viewmodel.NextContentAssetViewModel item = mItem;
        java.lang.String itemImageUrl = null;
        se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw180dpImpl.PlayClickListener itemOnPlayAndroidViewViewOnClickListener = null;
        java.lang.String itemTitle = null;

        // 0x3 tests both bits at once; for example, dirtyFlags of 0x1 after setItem gives 0x1 &
        // 0x3 = 1, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the image gets a null URL, the title is cleared and the play
                // view's listener is removed.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();


                    // Lazily builds the cached listener and points it at this item; because the
                    // item is non-null, setValue returns the listener rather than null.
                    itemOnPlayAndroidViewViewOnClickListener = ((mItemOnPlayAndroidViewViewOnClickListener == null) ? (mItemOnPlayAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw180dpImpl.PlayClickListener()) : mItemOnPlayAndroidViewViewOnClickListener).setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoadHelper.loadNoRoundedImage(this.nextEpisodeBgImage, itemImageUrl, getDrawableFromResource(this.nextEpisodeBgImage, R.drawable.placeholder_16_9));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeTitle, itemTitle);
            // A null listener detaches any previous one, disabling the play click.
            this.nextPlayView.setOnClickListener(itemOnPlayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        /**
         * The item whose onPlay is called on click.
         */
        private se.pelviren.bonnier.viewmodel.NextContentAssetViewModel value;
        /**
         * A null item yields a null return, which clears the click when passed to
         * setOnClickListener.
         */
        public final PlayClickListener setValue(se.pelviren.bonnier.viewmodel.NextContentAssetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Not null-checked: the listener is attached only after a non-null setValue, and a
            // later null item detaches it without resetting value.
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
