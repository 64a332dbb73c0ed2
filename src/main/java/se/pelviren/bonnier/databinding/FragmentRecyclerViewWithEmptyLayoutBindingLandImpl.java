/*
 * Binds the landscape fragment layout, whose root is a ConstraintLayout with start and end
 * guidelines, an included empty-state layout, an included light retry-state layout, a progress bar
 * and a recycler view. The public constructor has mapBindings fill a seven-slot array from the
 * static tables, and the private constructor passes each slot to the shared superclass, including
 * the guidelines the portrait binding leaves null. The class keeps only dirty flags for a full
 * refresh and for changes reported by either include. Every call that invalidates, checks pending
 * work, sets the lifecycle owner or executes bindings is passed on to both included bindings.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class FragmentRecyclerViewWithEmptyLayoutBindingLandImpl extends FragmentRecyclerViewWithEmptyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: root 0, empty-state include 1, retry-state include 2, then four id views;
        // setIncludes on slot 0 fixes the include order as empty state first, retry state second.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_empty_state", "layout_retry_state_light"},
                new int[]{1, 2}, new int[]{R.layout.layout_empty_state, R.layout.layout_retry_state_light});
        // Fixed slot numbers for id-only views: start guideline 3, end guideline 4, progress bar
        // 5, recycler view 6; these must agree with the indexes cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentRecyclerViewWithEmptyLayoutBindingLandImpl(@Nullable android.databinding.DataBindingComponent bindingComponent1,
                                                              @NonNull View root0) {
        // 7 must equal the highest slot used plus one, here recycler view 6 plus one.
        this(bindingComponent1, root0, mapBindings(bindingComponent1, root0, 7, sIncludes,
                sViewsWithIds));
    }

    private FragmentRecyclerViewWithEmptyLayoutBindingLandImpl(android.databinding.DataBindingComponent bindingComponent1, View root0,
                                                               Object[] bindings) {
        // 2 observed local fields (0 retry view, 1 empty state); note the superclass takes the end
        // guideline from slot 4 before the start guideline from slot 3, following its parameter
        // order.
        super(bindingComponent1, root0, 2
                , (se.pelviren.bonnier.databinding.LayoutEmptyStateBinding) bindings[1]
                , (android.support.constraint.Guideline) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (se.pelviren.bonnier.databinding.LayoutRetryStateLightBinding) bindings[2]
                , (android.support.constraint.Guideline) bindings[3]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after capture, and setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // Starts with the full-refresh bit set and a rebind scheduled, so both includes bind on
        // their first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces, rather than adds to, any include bits, because a full
            // refresh already rebinds both includes.
            mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        retryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if this binding's flags are nonzero or if either include reports
        // pending work; the includes are queried outside this object's lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (retryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as the parent, so their observation starts and
        // stops together with it.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        retryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the retry view and 1 the empty state, the same numbering as the
        // superclass call's field count of 2; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeRetryView((se.pelviren.bonnier.databinding.LayoutRetryStateLightBinding) object, fieldId);
            case 1:
                return onChangeEmptyState((se.pelviren.bonnier.databinding.LayoutEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryView(se.pelviren.bonnier.databinding.LayoutRetryStateLightBinding RetryView, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the retry bit; other field ids return false
        // and request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(se.pelviren.bonnier.databinding.LayoutEmptyStateBinding EmptyState, int fieldId) {
        // Same rule as the retry view but sets bit 0x2, the empty-state flag.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing here reads the flags before clearing them, because the only work is delegating
        // to the two includes, each of which checks its own state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyState);
        executeBindingsOn(retryView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RetryView
        flag 1 (0x2L): EmptyState
        flag 2 (0x4L): null
    flag mapping end*/
}
