/*
 * Binds the portrait fragment layout, whose root RelativeLayout holds an included empty-state
 * layout, an included light retry-state layout, a progress bar and a recycler view. The public
 * constructor has mapBindings fill a five-slot view array using the static tables, and the private
 * constructor hands those slots to the superclass. The binding declares no variables of its own.
 * Its dirty flags only record that either include changed or that a full refresh is pending.
 * Invalidation, pending-work checks, lifecycle owner and rebinding are all forwarded to the two
 * included bindings, so they stay in step with this parent.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class FragmentRecyclerViewWithEmptyLayoutBindingImpl extends FragmentRecyclerViewWithEmptyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 5 matches the slot count given to mapBindings; setIncludes on root slot 0
        // places the empty-state include in slot 1 and the retry-state include in slot 2, in that
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_empty_state", "layout_retry_state_light"},
                new int[]{1, 2}, new int[]{R.layout.layout_empty_state, R.layout.layout_retry_state_light});
        // Views that carry ids but no expressions still get fixed slots (progress bar 3, recycler
        // view 4), so the constructor can pick them out of the array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRecyclerViewWithEmptyLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent1,
                                                          @NonNull View root0) {
        // The slot count 5 is the root (0), two includes (1–2) and two id views (3–4); a new view
        // or include in the layout needs this count and the tables kept in agreement.
        this(bindingComponent1, root0, mapBindings(bindingComponent1, root0, 5, sIncludes,
                sViewsWithIds));
    }

    private FragmentRecyclerViewWithEmptyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent1, View root0,
                                                           Object[] bindings) {
        // 2 is the number of observed local fields: field 0 is the retry view and field 1 the
        // empty state, matching onFieldChange; the two nulls fill the positions the landscape
        // binding fills with guidelines, which this layout lacks.
        super(bindingComponent1, root0, 2
                , (se.pelviren.bonnier.databinding.LayoutEmptyStateBinding) bindings[1]
                , null
                , (android.widget.ProgressBar) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (se.pelviren.bonnier.databinding.LayoutRetryStateLightBinding) bindings[2]
                , null
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the view has been captured, and setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root0);
        // Marks everything dirty and schedules the first rebind, so the includes are bound even if
        // no change is ever reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; plain assignment drops any per-include bits, since a
            // full refresh covers them.
            mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        retryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, but the includes are asked outside it, each guarding
        // its own state; any single pending source makes the result true.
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
        // The owner is pushed down to both includes so their observation follows the same
        // lifecycle as this parent.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        retryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include (0 retry view, 1 empty state); any other id returns
        // false, and a true result tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeRetryView((se.pelviren.bonnier.databinding.LayoutRetryStateLightBinding) object, fieldId);
            case 1:
                return onChangeEmptyState((se.pelviren.bonnier.databinding.LayoutEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryView(se.pelviren.bonnier.databinding.LayoutRetryStateLightBinding RetryView, int fieldId) {
        // Only fieldId 0 sets the bit; a change to any other field of the include returns false
        // and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(se.pelviren.bonnier.databinding.LayoutEmptyStateBinding EmptyState, int fieldId) {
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
        synchronized (this) {
            // Flags are cleared first, then each include runs its own pending bindings; this
            // layout has no expressions of its own to evaluate.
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
