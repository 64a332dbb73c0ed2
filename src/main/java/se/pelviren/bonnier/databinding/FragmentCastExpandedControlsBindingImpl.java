/*
 * Concrete binding for the cast expanded-controls layout. Fourteen child views are located by id
 * through a static slot table and handed, with the root, to the abstract parent. One variable,
 * item, is accepted, but no view expressions read it, so executeBindings only clears the dirty
 * flags. Dirty state lives in mDirtyFlags, which is accessed only under the instance lock; bit 0x1
 * marks an item change and bit 0x2 a full invalidation.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.viewmodel.target.TargetViewModel;

public class FragmentCastExpandedControlsBindingImpl extends FragmentCastExpandedControlsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Children take slots 1 to 14 and the root takes slot 0, which gives the 15-entry array
        // requested below.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.controllers, 2);
        sViewsWithIds.put(R.id.playback_controls, 3);
        sViewsWithIds.put(R.id.button_voice_language, 4);
        sViewsWithIds.put(R.id.button_rewind, 5);
        sViewsWithIds.put(R.id.play_pause_button, 6);
        sViewsWithIds.put(R.id.button_forward, 7);
        sViewsWithIds.put(R.id.button_subtitle, 8);
        sViewsWithIds.put(R.id.seekbar_controls, 9);
        sViewsWithIds.put(R.id.start_text, 10);
        sViewsWithIds.put(R.id.end_text, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.subtitle_textview, 13);
        sViewsWithIds.put(R.id.loading_indicator, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCastExpandedControlsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must equal the highest slot number plus one, or the array reads in the constructor
        // would go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCastExpandedControlsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for item, which onFieldChange dispatches
        // on. The view arguments are pulled from slots in the parent's parameter order; for
        // example, buttonForward comes from slot 7.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit from the mapping below, dropping any item bit
                // already pending.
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
        // Unknown variable ids give false, so a caller can tell that the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 16 is the id of the "item" variable
        if (16 == variableId) {
            setItem((TargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TargetViewModel Item) {
        // Stores the reference that getItem returns.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0 (item) is tracked; any other slot yields false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TargetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TargetViewModel Item, int fieldId) {
        // 0 means every property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads the flags before they are cleared, because no view depends on item.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
