/*
 * Binds the episode-list layout to a SeasonViewModel. setItem registers the model as observable
 * field 0, marks it dirty and requests a rebind, and onChangeItem sets bits when the model reports
 * a change. executeBindings snapshots and clears the bits under the lock, then sets the checked
 * text view's text from selectedSeason. When the item itself changed, it also installs a reused
 * click listener that forwards clicks to the item's onSeasonClick. The bits are 0x1 for item
 * replaced, 0x2 for selectedSeason changed and 0x4 for full invalidation.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.detail.SeasonViewModel;

public class FragmentCdpEpisodeListBindingImpl extends FragmentCdpEpisodeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler view has an entry here; slot 1 is absent from this table, and the cast
        // of bindings[1] below relies on mapBindings having filled that slot. With the root at 0,
        // three slots are needed.
        sViewsWithIds.put(R.id.episode_list_recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private SeasonClickListener mItemOnSeasonClickAndroidViewViewOnClickListener;

    public FragmentCdpEpisodeListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCdpEpisodeListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives item observable slot 0, which setItem registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the tag on the text view after its slot has been mapped.
        this.seasonsRadioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Both masks tested in executeBindings (0x7 and 0x5) include this
                // bit, so a full invalidation reruns every binding.
                mDirtyFlags = 0x4L;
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
        // 16 is the id of the "item" variable
        if (16 == variableId) {
            setItem((SeasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SeasonViewModel Item) {
        // Registers Item as observable slot 0 so that its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that item changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SeasonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SeasonViewModel Item, int fieldId) {
        // 0 means every property of the item changed, 37 the selected season
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing under the lock means a change that arrives during the
        // rebind sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.pelviren.bonnier.viewmodel.detail.SeasonViewModel item = mItem;
        FragmentCdpEpisodeListBindingImpl.SeasonClickListener itemOnSeasonClickAndroidViewViewOnClickListener = null;
        java.lang.String itemSelectedSeason = null;

        // For example, flags 0x2 pass this test and refresh the text, while 0x2 & 0x5 is 0, so the
        // listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.selectedSeason
                    itemSelectedSeason = item.getSelectedSeason();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // reuse the click listener and point it at the current item
                        itemOnSeasonClickAndroidViewViewOnClickListener = (((mItemOnSeasonClickAndroidViewViewOnClickListener == null) ? (mItemOnSeasonClickAndroidViewViewOnClickListener = new SeasonClickListener()) : mItemOnSeasonClickAndroidViewViewOnClickListener).setValue(item));
                    }
            }
        }
        // With a null item the local listener stays null, so any earlier click listener is
        // removed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.seasonsRadioGroup.setOnClickListener(itemOnSeasonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item leaves itemSelectedSeason null, so null is passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seasonsRadioGroup, itemSelectedSeason);
        }
    }
    // Listener Stub Implementations
    public static final class SeasonClickListener implements android.view.View.OnClickListener{
        private SeasonViewModel value;
        /**
         * Returns null for a null value, so the caller installs no listener rather than one that
         * would call onSeasonClick on null.
         */
        public final SeasonClickListener setValue(SeasonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Each click goes to whichever item setValue stored last.
            this.value.onSeasonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selectedSeason
        flag 2 (0x4L): null
    flag mapping end*/
}
