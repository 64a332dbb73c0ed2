/*
 * Holds the views of the recycler-view-with-empty-state layout and provides static factories that
 * either inflate that layout or attach to an already inflated view tree. The empty-state and retry
 * layouts are included bindings, registered as contained bindings so their pending work runs
 * together with this binding's. The two guidelines are marked @Nullable, so callers must check
 * them before use. Subclasses pass the mapped views in through the protected constructor.
 */
package se.pelviren.bonnier.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import se.pelviren.bonnier.R;

public abstract class FragmentRecyclerViewWithEmptyLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LayoutEmptyStateBinding emptyState;
    @Nullable
    public final android.support.constraint.Guideline endGuideline;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final LayoutRetryStateLightBinding retryView;
    @Nullable
    public final android.support.constraint.Guideline startGuideline;


    protected FragmentRecyclerViewWithEmptyLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , LayoutEmptyStateBinding emptyState
        , android.support.constraint.Guideline endGuideline
        , android.widget.ProgressBar progressBar
        , android.support.v7.widget.RecyclerView recyclerView
        , LayoutRetryStateLightBinding retryView
        , android.support.constraint.Guideline startGuideline
        ) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        // Makes the included binding a child of this one, so executing this binding also executes
        // its pending bindings.
        setContainedBinding(this.emptyState);
        this.endGuideline = endGuideline;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.retryView = retryView;
        setContainedBinding(this.retryView);
        this.startGuideline = startGuideline;
    }


    @NonNull
    public static FragmentRecyclerViewWithEmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecyclerViewWithEmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout id. As with LayoutInflater, attachToRoot false uses root only for
        // layout params and does not add the view to it.
        return (FragmentRecyclerViewWithEmptyLayoutBinding)android.databinding.ViewDataBinding.<FragmentRecyclerViewWithEmptyLayoutBinding>inflateInternal(inflater, R.layout.fragment_recycler_view_with_empty_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecyclerViewWithEmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecyclerViewWithEmptyLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false creates the view tree detached and without parent
        // layout params.
        return (FragmentRecyclerViewWithEmptyLayoutBinding)android.databinding.ViewDataBinding.<FragmentRecyclerViewWithEmptyLayoutBinding>inflateInternal(inflater, R.layout.fragment_recycler_view_with_empty_layout, null, false, bindingComponent);
    }
    public static FragmentRecyclerViewWithEmptyLayoutBinding bind(@NonNull android.view.View view) {
        // Binds to a view tree that was already inflated from this layout elsewhere.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecyclerViewWithEmptyLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base class builds the binding for
        // fragment_recycler_view_with_empty_layout; the cast assumes the view came from that
        // layout.
        return (FragmentRecyclerViewWithEmptyLayoutBinding)bind(bindingComponent, view, R.layout.fragment_recycler_view_with_empty_layout);
    }
}
