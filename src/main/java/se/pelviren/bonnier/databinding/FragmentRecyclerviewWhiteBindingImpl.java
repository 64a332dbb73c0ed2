/*
 * Binds the white recycler-view fragment layout, which has no includes and no expressions. The
 * public constructor has mapBindings fill a five-slot array by view id, and the private
 * constructor passes the four id views to the superclass. Its only state is one dirty bit for a
 * full refresh, which invalidateAll sets and executeBindings clears, so a rebind does no view
 * work.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public class FragmentRecyclerviewWhiteBindingImpl extends FragmentRecyclerviewWhiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts here, so mapBindings gets null and only the id table below.
        sIncludes = null;
        // Slots by view id: retry container 1, retry button 2, progress bar 3, recycler view 4;
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.retry_view, 1);
        sViewsWithIds.put(R.id.retry_button, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRecyclerviewWhiteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent1, @NonNull View root0) {
        this(bindingComponent1, root0, mapBindings(bindingComponent1, root0, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRecyclerviewWhiteBindingImpl(android.databinding.DataBindingComponent bindingComponent1, View root0, Object[] bindings) {
        // 0 observed local fields, so nothing is registered for change tracking and onFieldChange
        // never has a field to report.
        super(bindingComponent1, root0, 0
                , (android.widget.ProgressBar) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.widget.Button) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after capture; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single full-refresh bit, the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding has no includes, so pending work is only its own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does, since the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
