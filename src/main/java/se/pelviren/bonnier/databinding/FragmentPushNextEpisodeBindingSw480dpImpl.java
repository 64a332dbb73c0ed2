/*
 * Binds one NextContentAssetViewModel to the sw480dp next-episode screen: image URL, title,
 * caption and description each go to their own view, and onPlay goes to the play view. The
 * constructor maps the view tree and invalidates everything. setItem and whole-object notices from
 * the item set dirty bits and request a rebind, and executeBindings reads and clears those bits
 * under the object's lock before writing all four values and the click listener. mDirtyFlags is
 * the state shared between setters and the binding pass, so each later access to it is
 * synchronized.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.util.ImageLoadHelper;

public class FragmentPushNextEpisodeBindingSw480dpImpl extends FragmentPushNextEpisodeBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for views without binding expressions. Slots 0 to 5 are the six tagged views
     * cleared in the constructor, so numbering here begins at 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.content_detail_app_bar, 7);
        sViewsWithIds.put(R.id.content_detail_toolbar, 8);
        sViewsWithIds.put(R.id.castContainer, 9);
        sViewsWithIds.put(R.id.text_top_guideline, 10);
        sViewsWithIds.put(R.id.circle_view, 11);
        sViewsWithIds.put(R.id.cancel_countdown_text_container, 12);
        sViewsWithIds.put(R.id.cancel_countdown_text_view, 13);
        sViewsWithIds.put(R.id.left_guideline, 14);
        sViewsWithIds.put(R.id.right_guideline, 15);
        sViewsWithIds.put(R.id.play_next_episode_layout, 16);
        sViewsWithIds.put(R.id.next_episode_time_info_text, 17);
    }
    /**
     * The cached click listener, retargeted to each new item rather than recreated.
     */
    private se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw480dpImpl.PlayClickListener mItemOnPlayAndroidViewViewOnClickListener;

    public FragmentPushNextEpisodeBindingSw480dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size, slots 0 to 17, matching the highest index used (17).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPushNextEpisodeBindingSw480dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot (0) is reserved for the item. The nulls stand for base-class view
        // slots this layout does not have, so those fields stay null. Argument order must follow
        // the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (se.pelviren.bonnier.views.CircleView) bindings[11]
            , (android.support.design.widget.AppBarLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , null
            , (android.view.View) bindings[6]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , null
            , (android.support.constraint.Guideline) bindings[15]
            , null
            , (android.support.constraint.Guideline) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the six bound views.
        this.nextEpisodeBgImage.setTag(null);
        this.nextEpisodeCaption.setTag(null);
        this.nextEpisodeDescription.setTag(null);
        this.nextEpisodeLayout.setTag(null);
        this.nextEpisodeTitle.setTag(null);
        this.nextPlayView.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes all six bound views regardless of whether an item has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards a pending item bit, which is harmless since both bits
                // trigger the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a binding pass is still owed.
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
            // Ids other than 16 return false; a wrong type for id 16 throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.pelviren.bonnier.viewmodel.NextContentAssetViewModel Item) {
        // Observation of slot 0 moves to the new item; passing null only drops the old
        // observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // OR so an unconsumed full-invalidation bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Reports a change to variable id 16.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((se.pelviren.bonnier.viewmodel.NextContentAssetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(se.pelviren.bonnier.viewmodel.NextContentAssetViewModel Item, int fieldId) {
        // Only a whole-object notice dirties the binding. Single-property notices return false, so
        // a changed description, for example, stays stale until a whole-object notice or setItem.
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
            // Snapshot and reset together under the lock, so a setItem during the pass sets a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Read once, so all four texts and the listener target match one item.
        se.pelviren.bonnier.viewmodel.NextContentAssetViewModel item = mItem;
        java.lang.String itemImageUrl = null;
        se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw480dpImpl.PlayClickListener itemOnPlayAndroidViewViewOnClickListener = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCaption = null;
        java.lang.String itemDescription = null;

        // 0x3 catches either bit. For example, after invalidateAll and then setItem, the bits are
        // 0x2 | 0x1 = 0x3, which is non-zero, so one pass writes everything.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all four values stay null, so the image gets a null URL,
                // caption, description and title are cleared, and the click listener is removed.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.description
                    itemDescription = item.getDescription();


                    // First use creates the listener; later passes reuse it. setValue returns the
                    // listener itself since the item is non-null.
                    itemOnPlayAndroidViewViewOnClickListener = ((mItemOnPlayAndroidViewViewOnClickListener == null) ? (mItemOnPlayAndroidViewViewOnClickListener = new se.pelviren.bonnier.databinding.FragmentPushNextEpisodeBindingSw480dpImpl.PlayClickListener()) : mItemOnPlayAndroidViewViewOnClickListener).setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoadHelper.loadNoRoundedImage(this.nextEpisodeBgImage, itemImageUrl, getDrawableFromResource(this.nextEpisodeBgImage, R.drawable.placeholder_16_9));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeCaption, itemCaption);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeDescription, itemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextEpisodeTitle, itemTitle);
            // Setting null removes the old listener, so a null item disables the play click.
            this.nextPlayView.setOnClickListener(itemOnPlayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class PlayClickListener implements android.view.View.OnClickListener{
        /**
         * Target item for clicks, overwritten on each pass that has an item.
         */
        private se.pelviren.bonnier.viewmodel.NextContentAssetViewModel value;
        /**
         * Returns null for a null item so the result can clear the view's listener directly.
         */
        public final PlayClickListener setValue(se.pelviren.bonnier.viewmodel.NextContentAssetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View view) {
            // Safe from null only because the listener is attached after a non-null setValue; a
            // later null item detaches it but leaves value as it was.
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
