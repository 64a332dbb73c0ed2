/*
 * Declares the public view fields of the white recycler-view fragment layout, a progress bar, a
 * recycler view, a retry button and its RelativeLayout container, together with static factories
 * that inflate or bind that layout. Each factory without a component argument passes
 * DataBindingUtil's default component to the matching overload that takes one. That overload calls
 * ViewDataBinding with the layout R.layout.fragment_recyclerview_white and casts the result to
 * this type. The fields are final and are set once by the constructor from views that a subclass
 * has already located.
 */
package se.pelviren.bonnier.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import se.pelviren.bonnier.R;

public abstract class FragmentRecyclerviewWhiteBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final RelativeLayout retryView;

    /**
     * localFieldCount goes straight to ViewDataBinding and tells it how many observed fields to
     * track; the four views are supplied by the subclass from its slot array.
     */
    protected FragmentRecyclerviewWhiteBinding(Object bindingComponent,
                                               View root,
                                               int localFieldCount,
                                               ProgressBar progressBar,
                                               RecyclerView recyclerView,
                                               Button retryButton,
                                               RelativeLayout retryView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.retryView = retryView;
    }

    @NonNull
    public static FragmentRecyclerviewWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecyclerviewWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root is only
        // used for layout parameters.
        return (FragmentRecyclerviewWhiteBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview_white, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecyclerviewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecyclerviewWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means the returned root view is not attached anywhere
        // and has no parent layout parameters.
        return (FragmentRecyclerviewWhiteBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recyclerview_white, null, false, bindingComponent);
    }
    public static FragmentRecyclerviewWhiteBinding bind(@NonNull View view) {
        // For a view that is already inflated: creates the binding over it rather than inflating a
        // new hierarchy.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecyclerviewWhiteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The protected bind of ViewDataBinding is given the layout id, so the binding chosen
        // matches fragment_recyclerview_white; the result is cast to this type.
        return (FragmentRecyclerviewWhiteBinding)bind(bindingComponent, view, R.layout.fragment_recyclerview_white);
    }
}
